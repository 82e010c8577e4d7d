/*
 * String keys for passing chat info and chat avatar values.
 */
package com.jalvovan.tbr.ui.chat

object Constants {
    const val CHAT_INFO = "chatInfo"
    const val CHAT_AVATAR = "chatAvatar"
}
