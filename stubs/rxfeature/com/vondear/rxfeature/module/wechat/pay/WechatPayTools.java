// Stands in for RxFeature's WeChat pay helper (com.vondear.rxfeature.module.wechat.pay.WechatPayTools): no
// payment can be made here, so every order is reported unpaid through the listener's onError.
package com.vondear.rxfeature.module.wechat.pay;

import android.content.Context;

import com.vondear.rxtool.interfaces.OnSuccessAndErrorListener;

public final class WechatPayTools {
    private WechatPayTools() {
    }

    /** Seconds since the epoch, as WeChat pay's timestamp field wants it. */
    public static String getCurrTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static void doWXPay(Context context, String appId, String orderJson, OnSuccessAndErrorListener listener) {
        listener.onError("微信支付未完成");
    }
}
