/*
 * Reports whether a Context still belongs to an activity that is alive, so work can be skipped
 * once that activity is finishing or destroyed.
 */
package com.jalvovan.tbr.lhdke.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

class ImageLoaderUtils {
    /**
     * 检查当前的 Activity 是否活跃
     *
     * @return 当前的 Activity 是否活跃（如果未 destroy）
     */
    public static boolean assertValidRequest(Context context) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
            return !isDestroy(activity);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext() instanceof Activity) {
                activity = (Activity) wrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        } else if (activity.isFinishing() || activity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }
}
