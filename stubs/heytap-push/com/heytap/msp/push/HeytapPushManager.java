// Stands in for OPPO/HeyTap push (com.heytap.msp.push): needs HeyTap's push service; no-op here.
package com.heytap.msp.push;

import android.content.Context;

public final class HeytapPushManager {
    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    public static void unRegister() {
    }
}
