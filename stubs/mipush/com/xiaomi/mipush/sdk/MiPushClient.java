// Stands in for Xiaomi push (com.xiaomi.mipush.sdk): registering needs Xiaomi's push service; no-op here.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }
}
