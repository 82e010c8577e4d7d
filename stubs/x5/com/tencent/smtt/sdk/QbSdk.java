// Stands in for Tencent X5 (TBS) browser core setup (com.tencent.smtt.sdk.QbSdk): the X5 core is downloaded
// from Tencent at run time, which can't happen here; the stand-in WebView is Android's own, so the settings
// are only kept.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class QbSdk {
    private static final Map<String, Object> SETTINGS = new HashMap<>();

    private QbSdk() {
    }

    public static synchronized void initTbsSettings(Map<String, Object> settings) {
        SETTINGS.putAll(settings);
    }

    /** Android's own WebView needs no core download: reports at once that the (system) core is ready. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param isX5 whether the X5 core (rather than the system WebView) is in use */
        void onViewInitFinished(boolean isX5);
    }
}
