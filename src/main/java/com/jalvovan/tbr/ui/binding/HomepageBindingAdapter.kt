/*
 * Home screen binding adapters. They attach touch and checked-change listeners, restyle a tab
 * RadioButton from its checked flag and move a ViewPager to a bound page index.
 */
package com.jalvovan.tbr.ui.binding

import android.graphics.Typeface
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager

import com.jalvovan.tbr.views.OnDoubleClickListener

object HomepageBindingAdapter {

    @BindingAdapter(value = ["doubleClickListener"], requireAll = false)
    @JvmStatic
    fun bindDoubleClickListener(view: View, listener: OnDoubleClickListener?) {
        // The double-click listener is installed as the view's touch listener, replacing any touch
        // listener set earlier.
        view.setOnTouchListener(listener)
    }

    @BindingAdapter("tabIsChecked")
    @JvmStatic
    fun changeTabStyle(tab: RadioButton, isChecked: Boolean) {
        // A checked tab gets 28 sp bold text and an unchecked one 18 sp regular, since the
        // textSize setter works in sp.
        if (isChecked) {
            tab.textSize = 28f
            tab.typeface = Typeface.DEFAULT_BOLD
        } else {
            tab.textSize = 18f
            tab.typeface = Typeface.DEFAULT
        }
    }

    @BindingAdapter("currentItemIndex")
    @JvmStatic
    fun setViewpagerCurrentItem(viewPager: ViewPager, index: Int) {
        viewPager.currentItem = index
    }

    @BindingAdapter("checkedChangeListener")
    @JvmStatic
    fun bindToggleButtonCheckedListener(btn: CompoundButton, listener: CompoundButton.OnCheckedChangeListener) {
        btn.setOnCheckedChangeListener(listener)
    }
}
