package com.jalvovan.tbr.ui.chat.custom.message

/**
 * 自定义消息的数据
 */

data class CustomMessageBean(var partner: String = "", var type: Int = -1, var url: String = "", var status: Int = -1, var money: String = "0.0",
                             var content: String = "") {

}
