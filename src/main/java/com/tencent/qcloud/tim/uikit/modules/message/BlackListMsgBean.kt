/*
 * Carries a blacklist message's type and action, both defaulting to zero.
 */
package com.tencent.qcloud.tim.uikit.modules.message

data class BlackListMsgBean(
    var type:Int = 0,
    var action:Int = 0,
)
