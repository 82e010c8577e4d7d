package com.jalvovan.tbr.ui.chat

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs

/**
 * The settings the chat kit is started with (MyApplicationLink.initTIMSDK): the kit's defaults.
 */
class ConfigHelper {
    val configs: TUIKitConfigs
        get() = TUIKitConfigs.getConfigs()
}
