/*
 * Each function reads the "CHANNEL" entry of the app meta-data through MyApplicationLink and
 * compares it exactly and case-sensitively with one lowercase name, so at most one can be true for
 * a build. The !! throws if appContext is still null.
 */
package com.jalvovan.tbr.utils

import com.jalvovan.tbr.MyApplicationLink

fun isGoogleChannel(): Boolean {
    return MyApplicationLink.getAppMetaData(MyApplicationLink.appContext!!, "CHANNEL") == "google"
}

fun isXiaoMiChannel(): Boolean {
    return MyApplicationLink.getAppMetaData(MyApplicationLink.appContext!!, "CHANNEL") == "xiaomi"
}

fun isVivoChannel(): Boolean {
    return MyApplicationLink.getAppMetaData(MyApplicationLink.appContext!!, "CHANNEL") == "vivo"
}

fun isHuaweiChannel(): Boolean {
    return MyApplicationLink.getAppMetaData(MyApplicationLink.appContext!!, "CHANNEL") == "huawei"
}

fun isOppoChannel(): Boolean {
    return MyApplicationLink.getAppMetaData(MyApplicationLink.appContext!!, "CHANNEL") == "oppo"
}

fun isMeizuChannel(): Boolean {
    return MyApplicationLink.getAppMetaData(MyApplicationLink.appContext!!, "CHANNEL") == "meizu"
}
