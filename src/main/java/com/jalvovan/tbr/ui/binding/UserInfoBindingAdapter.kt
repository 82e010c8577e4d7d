/*
 * Binding adapter for TextViews: when a user bean is present, a true isMale shows the VIP icon,
 * and anything else shows the isreally value.
 */
package com.jalvovan.tbr.ui.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.jalvovan.tbr.bean.LoginUserBean
import com.jalvovan.tbr.utils.UIUtils
import kotlin.jvm.JvmStatic

object UserInfoBindingAdapter {


    /**
     * Either attribute may be left unset, and an unset isMale arrives as null.
     */
    @BindingAdapter(value = [("isMale"), ("userInfo")], requireAll = false)
    @JvmStatic
    fun userVIPIcon(textView: TextView, isMale: Boolean?, userInfo: LoginUserBean?) {
        if (userInfo == null) return

        if (isMale == true) {
            UIUtils.setVipIcon(textView.context, textView, userInfo.vipdate, userInfo.viplevel)
        } else {
            UIUtils.setisreally(textView.context, textView, userInfo.isreally.toString())
        }

    }


}
