// Stands in for RxTool (com.vondear.rxtool, JitPack only, not served here): keeps the application context
// the other Rx helpers use.
package com.vondear.rxtool;

import android.content.Context;

public final class RxTool {
    private static Context context;

    private RxTool() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) throw new NullPointerException("RxTool.init(context) was not called");
        return context;
    }
}
