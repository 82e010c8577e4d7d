package com.jalvovan.tbr.data

import com.jalvovan.tbr.BuildConfig

/**
 * App-wide settings: debug logging, the IM app id, and the device ids the server sees.
 */
object Config {
    /** Debug logging of Logger, JPush, JVerification and Bugly. */
    val IS_DEGUG: Boolean = BuildConfig.DEBUG

    /** Tencent IM / TRTC SDKAppID. */
    val TIM_APPID: Int = BuildConfig.TIM_APP_ID

    /** Push registration id, set once JPush is initialised. */
    var REGISTRATION_ID: String = ""

    /** Settings.Secure.ANDROID_ID, set by MainActivity; sent in the Unique header and visitor calls. */
    var ANDRID_ID: String = ""
}
