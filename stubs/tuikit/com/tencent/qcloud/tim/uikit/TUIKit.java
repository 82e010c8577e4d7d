// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the kit's entry point.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/** The kit's entry point; the stand-in's views need neither the context nor the configs the app starts it with. */
public class TUIKit {
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
    }
}
