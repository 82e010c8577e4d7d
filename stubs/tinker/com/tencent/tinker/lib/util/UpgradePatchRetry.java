// Stands in for Tencent Tinker's patch-retry bookkeeping (com.tencent.tinker.lib.util.UpgradePatchRetry):
// Tinker is not served here. One per process; it keeps whether a failed patch may be retried (no patch is
// applied by the stand-in, so nothing is retried).
package com.tencent.tinker.lib.util;

import android.content.Context;

public class UpgradePatchRetry {
    private static UpgradePatchRetry sInstance;

    private boolean isRetryEnable = true;

    public static synchronized UpgradePatchRetry getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UpgradePatchRetry();
        }
        return sInstance;
    }

    public void setRetryEnable(boolean enable) {
        isRetryEnable = enable;
    }
}
