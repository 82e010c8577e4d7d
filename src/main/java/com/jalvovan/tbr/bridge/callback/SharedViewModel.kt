/*
 * Holds state shared across screens: the current user, seeded from the local cache, with a derived
 * anchor flag, plus UnPeekLiveData event channels for login, filter-board removals, unread count
 * and certifications.
 */
package com.jalvovan.tbr.bridge.callback

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableParcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.jalvovan.tbr.bean.FilterUserParam
import com.jalvovan.tbr.bean.UsersBean
import com.jalvovan.tbr.data.SpUtils
import com.kunminx.architecture.bridge.callback.UnPeekLiveData

class SharedViewModel : ViewModel() {
    //当前用户信息，初始值取自本地缓存
    val currentUserInfo = ObservableParcelable<UsersBean>(SpUtils.INSTANCE.userInfo)
    /**
     * Declared dependent on currentUserInfo, so setting a new user also notifies observers of this
     * flag; it is true only when anchor_status equals 3, and false if the user or me is null.
     */
    val isAnchor = object : ObservableBoolean(currentUserInfo) {
        override fun get(): Boolean {
            return currentUserInfo.get()?.me?.anchor_status == 3
        }
    }

    //登录成功
    val loginSuccess: UnPeekLiveData<Boolean> by lazy { UnPeekLiveData<Boolean>() }

    //接收通知，对消板进行删除用户操作
    val filterUserList: UnPeekLiveData<FilterUserParam> by lazy { UnPeekLiveData<FilterUserParam>() }

    //未读数
    val unreadCount: UnPeekLiveData<Int> by lazy { UnPeekLiveData<Int>() }

    //接收通知，对主播认证成功
    val anchorCertificationSuccess: UnPeekLiveData<String> by lazy { UnPeekLiveData<String>() }

    //接收通知，对视频认证成功
    val videoCertificationSuccess: UnPeekLiveData<String> by lazy { UnPeekLiveData<String>() }

    /**
     * Each call builds a new LiveData; if the observable is empty it is refilled from SpUtils
     * first, and if that is still null nothing is emitted.
     */
    fun currentUserInfo(): LiveData<UsersBean> =
        liveData {
            if (currentUserInfo.get() == null) {
                currentUserInfo.set(SpUtils.INSTANCE.userInfo)
            }
            currentUserInfo.get()?.let {
                emit(it)
            }
        }


}
