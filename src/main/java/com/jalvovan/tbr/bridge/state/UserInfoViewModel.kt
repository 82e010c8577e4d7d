/*
 * Holds profile screen state for data binding, with userInfo as the single source for the derived
 * fields. Each derived observable passes its dependency to its constructor and computes its value
 * in get(). Setting userInfo therefore notifies isStreamer, isMale and appearanceIsVisible.
 * isStreamer and isMale in turn notify the visibility and label fields built on them. The three
 * counts and the scroll position are independent fields that callers set directly.
 */
package com.jalvovan.tbr.bridge.state

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableParcelable
import androidx.lifecycle.ViewModel

import com.jalvovan.tbr.activity.WelcomeActivity
import com.jalvovan.tbr.bean.LoginUserBean

class UserInfoViewModel : ViewModel() {
    val visitorCount = ObservableInt()
    val followCount = ObservableInt()
    val fansCount = ObservableInt()
    val userInfo = ObservableParcelable<LoginUserBean>()

    /**
     * True only when anchor_status is 3; a null userInfo yields false.
     */
    val isStreamer = object : ObservableBoolean(userInfo) {
        override fun get(): Boolean {
            val bean = userInfo.get()
            return bean != null && bean.anchor_status == 3
        }
    }

    /**
     * Depends on isStreamer rather than userInfo, so a userInfo change reaches it through
     * isStreamer.
     */
    val isCertificationVisible = object : ObservableInt(isStreamer) {
        override fun get(): Int {
            return if (isStreamer.get()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * True only when sex is 1. A null userInfo counts as not male, so the items shown for women
     * are visible before data loads.
     */
    val isMale = object : ObservableBoolean(userInfo) {
        override fun get(): Boolean {
            val bean = userInfo.get()
            return bean != null && bean.sex == 1
        }
    }
    /**
     * “认证风采”展示（男：隐藏   女：展示）
     */
    val isAuthenticationVisible =
        object : ObservableInt(isMale) {

            override fun get(): Int {
                return if (isMale.get()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

    /**
     * “开通/续费会员”展示（男：展示   女：隐藏）
     */
    val isJoinVIPVisible =
        object : ObservableInt(isMale) {

            override fun get(): Int {
                // boolean_Channel is read on each get() but is not a dependency, so only changes
                // to isMale notify bindings. It shows only for a male user with the flag false.
                return if (isMale.get() && !WelcomeActivity.boolean_Channel) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

    /**
     * “成为主播”展示（男：隐藏   女：展示）
     */
    val isBecomeStreamerVisible =
        object : ObservableInt(isMale) {

            override fun get(): Int {
                return if (isMale.get()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

    /**
     * 显示文字  未认证：成为主播    认证：我是主播
     */
    val becomeStreamerLab =
        object : ObservableField<String>(isStreamer) {
            // Picks the label from isStreamer, so it changes together with isCertificationVisible.
            override fun get(): String {
                return if (isStreamer.get()) {
                    "我是主播"
                } else {
                    "成为主播"
                }
            }
        }
    /**老的滚动位置*/
    val oldScrollPosition = ObservableInt()

    /**是否含有风采*/
    val appearanceIsVisible by lazy {
        // Built lazily on first access and depends on userInfo directly, so later userInfo changes
        // still notify it.
        object : ObservableInt(userInfo) {
            override fun get(): Int {
                // This local name shadows the property. A null bean and a null or blank statement
                // both hide the layout.
                val userInfo = userInfo.get()
                //如果风采没有字符串不显示布局
                if (userInfo?.statement.isNullOrBlank()){
                    return View.GONE
                }else{
                    return View.VISIBLE
                }
            }
        }
    }
}
