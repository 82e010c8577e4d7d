// Stands in for JiGuang JCore (cn.jiguang.api), the shared core of JPush/JVerification: its wake-up service
// needs JiGuang's servers, so there is nothing to wake here.
package cn.jiguang.api;

import android.content.Context;

public final class JCoreInterface {
    private JCoreInterface() {
    }

    /** Whether JCore may wake the app from other apps' services: there are none here. */
    public static void setWakeEnable(Context context, boolean enable) {
    }
}
