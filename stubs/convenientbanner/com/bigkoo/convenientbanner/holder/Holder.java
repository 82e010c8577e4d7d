// Stands in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.holder.Holder): not served by any registry.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One banner page: initView runs once on the inflated page, updateUI for each item shown in it. */
public abstract class Holder<T> extends RecyclerView.ViewHolder {
    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
