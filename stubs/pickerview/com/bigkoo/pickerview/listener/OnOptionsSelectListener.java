// Stands in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener): not served by any registry.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the chosen position of each wheel (0 for a wheel not in use) and the confirm button. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
