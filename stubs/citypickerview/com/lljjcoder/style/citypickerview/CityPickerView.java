// Stands in for CityPickerView (com.lljjcoder.style.citypickerview.CityPickerView): not served by any registry.
package com.lljjcoder.style.citypickerview;

import android.content.Context;

/** The app only prepares the picker (init); it never shows it. */
public class CityPickerView {
    private Context context;

    public CityPickerView() {
    }

    /** Keeps the application context the picker would show its dialog from. */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
