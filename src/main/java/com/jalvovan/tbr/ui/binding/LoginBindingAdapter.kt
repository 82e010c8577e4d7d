/*
 * Login screen adapters: a boolean fades a view in or out, and a RadioGroup gets its checked
 * listener.
 */
package com.jalvovan.tbr.ui.binding

import android.view.View
import android.widget.RadioGroup

import androidx.databinding.BindingAdapter

object LoginBindingAdapter {

    @BindingAdapter(value = ["checked"], requireAll = false)
    @JvmStatic
    fun isCaptchaLogin(view: View, isCaptcha: Boolean) {
        if (isCaptcha) {
            // Starting from alpha 0 makes the view fade up to 0.8 over 500 ms.
            view.alpha = 0f
            view.animate().alpha(0.8f).duration = 500
            view.visibility = View.VISIBLE
        } else {
            // GONE is set only once the fade ends.
            view.animate().alpha(0f).setDuration(500).withEndAction { view.visibility = View.GONE }
        }
    }

    @BindingAdapter(value = ["bindCheckedListener"], requireAll = false)
    @JvmStatic
    fun bindCheckedListener(radioGroup: RadioGroup, onCheckedChangeListener: RadioGroup.OnCheckedChangeListener?) {
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener)
    }
}
