/*
 * Binding adapters for grid items. They show an age from a birth year and an online status label
 * with colour and trailing icon. They also size an item from the screen width.
 */
package com.jalvovan.tbr.ui.binding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.utils.BaseTools

object One2OneBindingAdapter {

    @BindingAdapter(value = ["age"], requireAll = false)
    @JvmStatic
    fun setAge(tv: TextView, birthday_y: String?) {
        // A null or blank year hides the label instead of showing an age.
        if (birthday_y.isNullOrBlank()) {
            tv.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
            // Only a year is bound, so it is padded to a full date, e.g. "1990" becomes
            // "1990-1-1".
            val age = BaseTools.getAgeByDateString("${birthday_y}-1-1")
            tv.text = "${age}岁"
        }
    }

    @BindingAdapter(value = ["onlineStatus"], requireAll = false)
    @JvmStatic
    fun setAnchorOnlineStatus(tv: TextView, onlineStatus: Int?) {
        // Values other than 0, 1 and 2, null included, match no branch and leave the text, colour
        // and icon unchanged.
        when (onlineStatus) {
            0 -> {
                tv.text = "离线"
                tv.setTextColor(tv.resources.getColor(R.color.live_state_lixian))
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    tv.context.getDrawable(R.mipmap.icon_lixian),
                    null
                )
            }
            1 -> {
                tv.text = "空闲"
                tv.setTextColor(tv.resources.getColor(R.color.live_state_kongxian))
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    tv.context.getDrawable(R.mipmap.icon_kongjian),
                    null
                )
            }
            2 -> {
                val color = tv.context.resources.getColor(R.color.live_state_star)
                val end = tv.context.resources.getColor(R.color.live_state_end)
                // This status uses a gradient span between two colours instead of setTextColor.
                val spanString = BaseTools.getRadiusGradientSpan("视频中", color, end)
                tv.text = spanString
                tv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    tv.context.getDrawable(R.mipmap.icon_zaoxian),
                    null
                )
            }
        }
    }

    @BindingAdapter(value = ["isSetSize"], requireAll = false)
    @JvmStatic
    fun setItemSize(rl: RelativeLayout, isSetSize: Boolean?) {
        if (isSetSize == true) {
            // The screen width minus the 6 dp and 12 dp conversions is split between two items.
            // For example, 1080 px minus 18 and 36 px gives 1026, so each item is 513 px wide.
            val width = MyApplicationLink.screenWidth - BaseTools.dip2px(rl.context, 6f) - BaseTools.dip2px(rl.context, 12f)
            val item_width = width / 2
            rl.layoutParams.width = item_width
            // Height is the item width plus 5 dp, so the item is slightly taller than it is wide.
            rl.layoutParams.height = item_width + BaseTools.dip2px(rl.context, 5f)
        }
    }
}
