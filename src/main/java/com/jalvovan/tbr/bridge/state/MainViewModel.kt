/*
 * Holds main-screen state: one live-switch boolean, plus an online code and a status label that
 * are both computed from it on each read, and a LiveData that forwards version config lists from
 * the inherited repository.
 */
package com.jalvovan.tbr.bridge.state

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.VersionBean
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class MainViewModel: BaseRequestViewModel() {

    /**
     * 直播开关是否开启
     */
    val liveSwitcherIsChecked = ObservableBoolean()

    /**
     * 主播在线直播状态
     */
    val anchorLiveOnlineStatus = object : ObservableInt(liveSwitcherIsChecked) {
        // Passing the switch as a dependency makes data binding re-read this getter when it
        // changes: checked gives 1, unchecked 0.
        override fun get(): Int {
            // 在线为1，离线为0
            return if (liveSwitcherIsChecked.get()) 1 else 0
        }
    }

    /**
     * 主播直播状态标签
     */
    val anchorLiveStatusLabel = object : ObservableField<String>(liveSwitcherIsChecked) {
        override fun get(): String {
            return if (liveSwitcherIsChecked.get()) "上线接单" else "离线隐身"
        }
    }

    /**
     * 检查版本信息
     */
    fun requestVersionConfig(): LiveData<List<VersionBean>> = liveData {
        // The flow is collected while the LiveData has active observers; an error is printed and
        // ends the flow, so observers then receive nothing.
        repository.getVersionConfig()
            .catch {
                it.printStackTrace()
            }.collectLatest {
                emit(it)
            }
    }
}
