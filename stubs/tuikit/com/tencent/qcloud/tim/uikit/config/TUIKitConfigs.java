// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the kit's settings.
package com.tencent.qcloud.tim.uikit.config;

/** The kit's settings; the stand-in has none to tune, so one shared instance is all there is. */
public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }
}
