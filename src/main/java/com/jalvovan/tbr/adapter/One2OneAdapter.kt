/*
 * Binds LiveBean items into item_onetoone through data binding and gives each row a ClickProxy
 * that remembers its list position. A click opens TikTokActivity with that position and the
 * adapter's list, so the list is paged starting from the tapped item.
 */
package com.jalvovan.tbr.adapter

import com.jalvovan.tbr.BR
import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.LiveBean
import com.jalvovan.tbr.live.TikTokActivity
import com.kunminx.architecture.ui.adapter.BaseBindingAdapter
import java.util.ArrayList

class One2OneAdapter(context: Context) : BaseBindingAdapter<LiveBean, ViewDataBinding>(context) {

    override fun onBindItem(
        binding: ViewDataBinding,
        item: LiveBean,
        holder: RecyclerView.ViewHolder
    ) {
        binding.setVariable(BR.item, item)
        // indexOf returns the first equal item, so duplicate entries share one position, and an
        // item not in the list gets -1.
        binding.setVariable(BR.click, ClickProxy(mList.indexOf(item)))
    }

    override fun getLayoutResId(viewType: Int): Int {
        return R.layout.item_onetoone
    }

    inner class ClickProxy(private val position: Int) {
        fun clickItem() {
            TikTokActivity.start(mContext, position, list as ArrayList<LiveBean>?)
        }

    }
}
