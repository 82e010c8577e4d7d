/*
 * Computes a dialog width in pixels as a percentage of the screen width.
 */
package com.jalvovan.tbr.lhdke.utils;

import android.content.Context;

public class Utils {

    /**
     * 弹出框宽度：屏幕宽度的 percent%（像素）
     */
    public static int getDialogWidth(Context context, int percent) {
        // Multiplying before dividing keeps integer precision: a 1080 px screen at 75 gives 810.
        return context.getResources().getDisplayMetrics().widthPixels * percent / 100;
    }
}
