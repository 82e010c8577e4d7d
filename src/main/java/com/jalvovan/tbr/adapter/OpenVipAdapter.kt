/*
 * Lists VIP plans; each row shows price, length in months, average price per day, and an icon and
 * open button that depend on the level. Taps on the open button are passed to the adapter's
 * item-child click listener rather than handled here.
 */
package com.jalvovan.tbr.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.OpenVipBean
import com.jalvovan.tbr.utils.BaseTools

class OpenVipAdapter(data: List<OpenVipBean>) :
    BaseQuickAdapter<OpenVipBean, BaseViewHolder>(R.layout.item_open_vip, data) {
    override fun convert(holder: BaseViewHolder, item: OpenVipBean) {
       val vip = holder.getView<ImageView>(R.id.vip)
       val tv_open = holder.getView<TextView>(R.id.tv_open)
        // Days are counted as 30 per month: money "90" with m 3 gives 90 / 90 = 1.0 before
        // formatting. An m of 0 divides a float by zero and yields Infinity.
        holder.setText(com.dravetia.dajiang.R.id.abb,item.money + " 元/")
            .setText(R.id.tv_m,item.m.toString() + "个月")
            .setText(R.id.pingjun,BaseTools.formatTosepara(item.money.toFloat()/ ((item.m *30))) + "元/天")
            .addOnClickListener(R.id.tv_open)

        // Levels 1 to 3 set both the icon and the button background; any other level leaves the
        // drawables a recycled row last had.
        when(item.level){
            1->{
                var ic = mContext.getResources().getDrawable(R.mipmap.icon_vip1)
                var bg = mContext.getResources().getDrawable(R.mipmap.icon_vip_btn1)
                vip.setImageDrawable(ic)
                tv_open.setBackground(bg)
            }
            2->{
                var ic = mContext.getResources().getDrawable(R.mipmap.icon_vip2)
                var bg = mContext.getResources().getDrawable(R.mipmap.icon_vip_btn2)
                tv_open.setBackground(bg)
                vip.setImageDrawable(ic)
            }
            3->{
                var ic = mContext.getResources().getDrawable(R.mipmap.icon_vip3)
                var bg = mContext.getResources().getDrawable(R.mipmap.icon_vip_btn3)
                tv_open.setBackground(bg)
                vip.setImageDrawable(ic)
            }
        }
    }


}
