/*
 * Values for a burn photo's burned state, compared against MessageInfo.customInt.
 */
@file:JvmName("CustomMessageBeanKt")

package com.jalvovan.tbr.ui.chat.custom.message

const val PHOTO_STATUS_BURNED = 1//已燃烧
const val PHOTO_STATUS_UNBURNED = 0//未燃烧
