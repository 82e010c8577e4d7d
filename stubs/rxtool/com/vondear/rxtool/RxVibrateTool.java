// Stands in for RxTool's vibration helpers (com.vondear.rxtool.RxVibrateTool): the system Vibrator.
package com.vondear.rxtool;

import android.content.Context;
import android.os.Vibrator;

@SuppressWarnings("deprecation")
public final class RxVibrateTool {
    private static Vibrator vibrator;

    private RxVibrateTool() {
    }

    /** Vibrates in the pattern (off/on ms), repeating from index repeat (-1: once). */
    public static void vibrateComplicated(Context context, long[] pattern, int repeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, repeat);
    }

    public static void vibrateStop() {
        if (vibrator != null) vibrator.cancel();
    }
}
