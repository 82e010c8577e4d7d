// Stands in for Tencent X5 (TBS) browser core setup (com.tencent.smtt.sdk.QbSdk): the X5 core is downloaded
// from Tencent at run time, which can't happen here; the stand-in WebView is Android's own, so the settings
// are only kept.
package com.tencent.smtt.sdk;

import java.util.HashMap;
import java.util.Map;

public final class QbSdk {
    private static final Map<String, Object> SETTINGS = new HashMap<>();

    private QbSdk() {
    }

    public static synchronized void initTbsSettings(Map<String, Object> settings) {
        SETTINGS.putAll(settings);
    }
}
