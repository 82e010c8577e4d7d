/*
 * Binds one wallet record per row, with BaseQuickAdapter calling convert for each shown position.
 * Each row gets a formatted time, description texts, a signed amount, the balance after the record
 * and an icon picked by record type. Delete-button taps go to whatever item-child click listener
 * the owner registers on the adapter.
 */
package com.jalvovan.tbr.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.WalletRecordBean
import com.jalvovan.tbr.utils.TimeUtils

///钱包界面记录
class WalletRecordAdapter(data: List<WalletRecordBean>) : BaseQuickAdapter<WalletRecordBean, BaseViewHolder>(R.layout.item_wallet_record, data) {


    override fun convert(helper: BaseViewHolder, item: WalletRecordBean) {

        // The raw time is converted to a Long before formatting, so it must hold a whole number.
        helper.setText(R.id.tv_time, TimeUtils.handleDate(item.time.toLong()))
            .setText(R.id.tv_info, item.info)
        // Amounts already carrying a minus sign are shown unchanged, and only the exact string "0"
        // skips the plus sign, so "12.5" becomes "+12.5" while "0.00" becomes "+0.00".
        if (item.money.contains("-")) {
            helper.setText(com.dravetia.dajiang.R.id.abb, item.money)
        } else if (item.money.equals("0")) {
            helper.setText(com.dravetia.dajiang.R.id.abb, item.money)
        } else {
            helper.setText(com.dravetia.dajiang.R.id.abb, "+" + item.money)
        }
        // Registers the delete button as a child view so its taps reach the adapter's item-child
        // click listener with this position.
        helper.addOnClickListener(R.id.btnDelete)

        helper.setText(R.id.tv_info_detalis, item.m_info)

        helper.setText(R.id.tv_yuer, "余额:￥" + item.aftermoney)

        val icon = helper.getView<ImageView>(R.id.icon)
        // Types 1, 2, 4 to 8, 10 and 11 get the first icon; 3, 9, 21 and 29 get the second; 22 to
        // 28 and every unlisted type get the third.
        when(item.type){
           1,2,4,5,6,7,8,10,11->
               icon.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_wallet1))
            3->
                icon.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_wallet2))
            9->
                icon.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_wallet2))
            21->
                icon.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_wallet2))
            22->
                icon.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_wallet3))
            23->
                icon.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_wallet3))
            24->
                icon.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_wallet3))
            25->
                icon.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_wallet3))
            26->
                icon.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_wallet3))
            27->
                icon.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_wallet3))
            28->
                icon.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_wallet3))
            29->
                icon.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_wallet2))
            else->{
                icon.setImageDrawable(mContext.resources.getDrawable(R.mipmap.icon_wallet3))

            }


        }

    }



}
