/*
 * Custom message type codes, read from the bean's type field.
 */
@file:JvmName("ICustomMessageFactoryKt")

package com.jalvovan.tbr.ui.chat.custom.message

/**
 * 自定义消息的类型
 */
const val TYPE_BURN_PHOTO_MESSAGE = 1//燃烧图片消息
const val TYPE_HB_PHOTO_MESSAGE = 2//普通图片消息
const val TYPE_TIPS_MESSAGE = 3//小贴士消息
const val TYPE_BLACK_LIST_MESSAGE = 4//拉黑消息
