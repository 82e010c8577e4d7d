/*
 * Action codes for blacklist messages: 1 means add, 2 means remove.
 */
@file:JvmName("BlackListMsgBeanKt")

package com.tencent.qcloud.tim.uikit.modules.message

const val ACTION_ADD_BLACKLIST = 1    //添加黑名单
const val ACTION_REMOVE_BLACKLIST = 2 //移除黑名单
