// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the kit's connection flag.
package com.tencent.qcloud.tim.uikit.utils;

/** Whether the IM SDK reports itself connected (the app sets it from its SDK listener). */
public class NetWorkUtils {
    public static boolean sIMSDKConnected;
}
