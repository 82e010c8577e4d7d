/*
 * Shows recharge options as square tiles a third of the screen wide and keeps one of them
 * selected, with positions holding the selected index. Calling setArrayBoolean moves the selection
 * and redraws the list. While binding, the row at positions is marked selected and its paymoney
 * and id are reported to the OnStringLinner set through getStringLinner, so that listener must be
 * set before the first bind.
 */
package com.jalvovan.tbr.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.RechargeBean

class RechargeAdapter : BaseQuickAdapter<RechargeBean, BaseViewHolder> {

    //点击的下标
    var positions: Int = 0
    // 判断当前的item是否被点击
    private var isselectde: Array<Boolean?> = arrayOfNulls(data.size)

    constructor(data: List<RechargeBean>) : super(R.layout.item_recharges, data) {}

    override fun convert(helper: BaseViewHolder, item: RechargeBean) {
        val tv_name: TextView = helper.getView(com.dravetia.dajiang.R.id.abf)
        val priceText = "￥" + item.paymoney
        val priceSpan = SpannableStringBuilder(priceText)
        // Only the first character, the currency sign, gets the 40px absolute size; the amount
        // keeps the TextView's own text size.
        priceSpan.setSpan(AbsoluteSizeSpan(40), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        tv_name.text = priceSpan
        helper.addOnClickListener(com.dravetia.dajiang.R.id.abf)

        // Rows are matched by layout position, so the previously chosen row is cleared on its next
        // bind once positions has moved. The callback fires each time the selected row binds, not
        // only on a tap, so the receiver can get the same amount and id more than once.
        if (helper.layoutPosition == positions) {
            isselectde[helper.layoutPosition] = true

            onStringLinner!!.ongetString(item.paymoney,item.id)

        } else {
            isselectde[helper.layoutPosition] = false
        }

        helper.setText(R.id.tv_zhuanshi,item.money.toString()+"钻石")
        tv_name.isSelected = isselectde[helper.adapterPosition]!!
        tv_name.layoutParams.width = MyApplicationLink.screenWidth / 3
        tv_name.layoutParams.height = tv_name.layoutParams.width
    }


    //在外部写一个方法用来点击item的时候，给每个改变的item设为true（是否被选中），即是否选中了这个位置值。
    fun setArrayBoolean(array: Boolean, position: Int) {
        positions = position
        isselectde[position] = array
        notifyDataSetChanged()
    }

    //这是自定义接口，用来把选中项的金额和id传回界面中。
    interface OnStringLinner {
        fun ongetString(sttname: String,type:Int)
    }

    //这是自定义接口的监听器
    private var onStringLinner: OnStringLinner? = null
    //这就是初始化那个自定义接口，用来传递出去
    fun getStringLinner(onStringLinner: OnStringLinner) {
        this.onStringLinner = onStringLinner
    }

}
