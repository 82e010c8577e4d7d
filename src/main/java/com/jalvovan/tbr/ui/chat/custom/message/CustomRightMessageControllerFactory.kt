/*
 * Maps a custom message type to a new controller for messages sent by oneself.
 */
package com.jalvovan.tbr.ui.chat.custom.message

/**
 * 右侧（自己）消息的构造工厂类
 */
class CustomRightMessageControllerFactory : ICustomMessageFactory {

    companion object {
        val INSTANCE: CustomRightMessageControllerFactory by lazy { CustomRightMessageControllerFactory() }
    }

    override fun createController(msgType: Int): ICustomMessageController? {
        return when(msgType) {
            TYPE_BURN_PHOTO_MESSAGE -> {
                CustomRightBurnPhotoMsgController()
            }
            TYPE_HB_PHOTO_MESSAGE -> {
                CustomRightHBPhotoMsgController()
            }
            else -> {
                // Tips, blacklist and unknown types get no controller, so nothing is drawn for
                // them.
                null}
        }
    }

}
