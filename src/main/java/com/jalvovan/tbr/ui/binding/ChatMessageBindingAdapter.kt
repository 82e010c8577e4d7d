/*
 * Binds an isRead layout attribute to a TextView, writing a read or unread label.
 */
package com.jalvovan.tbr.ui.binding

import android.widget.TextView

import androidx.databinding.BindingAdapter

object ChatMessageBindingAdapter {
    @BindingAdapter("isRead")
    @JvmStatic
    fun setIsReadMsg(textView: TextView, isRead: Boolean) {
        textView.text = if (!isRead) "未读" else "已读"
    }
}
