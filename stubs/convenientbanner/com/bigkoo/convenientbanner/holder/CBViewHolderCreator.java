// Stands in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.holder.CBViewHolderCreator): not served by any registry.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/** Makes the page holders: getLayoutId is inflated for each page, createHolder wraps it. */
public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
