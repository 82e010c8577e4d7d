// Stands in for JiGuang JPush's log helper (cn.jpush.android.helper.Logger): writes to the Android log.
package cn.jpush.android.helper;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
