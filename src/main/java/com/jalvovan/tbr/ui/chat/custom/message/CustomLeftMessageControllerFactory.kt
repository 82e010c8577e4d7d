/*
 * Turns a custom message type into a new controller that draws the received form of that message.
 * The lazily created INSTANCE is the shared factory, and any other type returns null.
 */
package com.jalvovan.tbr.ui.chat.custom.message

class CustomLeftMessageControllerFactory : ICustomMessageFactory{

    companion object{
        val INSTANCE:CustomLeftMessageControllerFactory by lazy { CustomLeftMessageControllerFactory() }
    }
    override fun createController(msgType: Int): ICustomMessageController? {
        return when(msgType){
            //阅后即焚
            TYPE_BURN_PHOTO_MESSAGE -> CustomLeftBurnPhotoMsgController()
            //红包
            TYPE_HB_PHOTO_MESSAGE -> CustomLeftHBPhotoMsgController()
            else -> null
        }

    }
}
