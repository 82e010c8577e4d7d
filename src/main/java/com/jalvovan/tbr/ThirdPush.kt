package com.jalvovan.tbr

import android.content.Context
import com.heytap.msp.push.HeytapPushManager
import com.tencent.imsdk.utils.IMFunc
import com.xiaomi.mipush.sdk.MiPushClient

/**
 * Registers the phone with its maker's push service (OPPO or Xiaomi), as MyApplicationLink does at
 * start-up; other brands have none.
 */
fun registerThirdPush(context: Context) {
    if (IMFunc.isBrandOppo()) {
        HeytapPushManager.init(context.applicationContext, false)
    } else if (IMFunc.isBrandXiaoMi()) {
        MiPushClient.registerPush(context.applicationContext, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
    }
}

/** Stops the maker's push service, so no offline push reaches the phone. */
fun unregisterThirdPush(context: Context) {
    if (IMFunc.isBrandOppo()) {
        HeytapPushManager.unRegister()
    } else if (IMFunc.isBrandXiaoMi()) {
        MiPushClient.unregisterPush(context.applicationContext)
    }
}
