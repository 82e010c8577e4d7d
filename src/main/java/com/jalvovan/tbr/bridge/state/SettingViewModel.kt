/*
 * Holds settings screen state as observable fields for data binding: two push-notification flags,
 * the cache size text and the current client version name.
 */
package com.jalvovan.tbr.bridge.state

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

class SettingViewModel : ViewModel() {
    /**是否展示消息推送详情*/
    val isOpenMsgDetail = ObservableBoolean()

    /**是否打开推送功能*/
    val isOpenPushMsg = ObservableBoolean()
    /**缓存大小*/
    val cacheSize = ObservableField<String>()
    /**当前客户端版本*/
    val currentVersionName = ObservableField<String>()
}
