/*
 * Sets a CompoundButton's checked-change listener, or clears it when null; on a RadioGroup, the
 * same attribute resolves to the login adapter by view type.
 */
package com.jalvovan.tbr.ui.binding

import android.widget.CompoundButton

import androidx.databinding.BindingAdapter

object SettingBindingAdapter {

    @BindingAdapter(value = ["bindCheckedListener"], requireAll = false)
    @JvmStatic
    fun bindCheckedListener(cb: CompoundButton, onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?) {
        cb.setOnCheckedChangeListener(onCheckedChangeListener)
    }
}
