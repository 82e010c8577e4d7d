package com.jalvovan.tbr.ui.chat.custom.message

/**
 * 处理自定义消息的总工厂类
 */
interface ICustomMessageFactory {


    /**
     * 根据类型，创建不同的消息构造处理类
     */
    fun createController(msgType: Int): ICustomMessageController?

}
