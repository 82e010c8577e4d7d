/*
 * Shows EventRecordBean rows with avatar, nick, formatted date, type name and a status label. The
 * label's wording depends on both the record's state and the stored sex value. Row taps and the
 * delete button are passed to a Click_event callback. The host must install that callback through
 * setClick_event before any tap, because both listeners dereference it with !!.
 */
package com.jalvovan.tbr.adapter

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.EventRecordBean
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.utils.GlideUtil
import com.jalvovan.tbr.utils.TimeUtils
import com.jalvovan.tbr.utils.UIUtils

class EevntRecordAdapter(data: MutableList<EventRecordBean>) :

    BaseQuickAdapter<EventRecordBean, BaseViewHolder>(R.layout.item_event_record, data) {

    private var click_event: Click_event? = null
    interface Click_event {
        /**
         * pid is the record id and money is its amount; type is 0 for a state-0 tap by sex 1 and 1
         * for a state -1 tap by sex 2.
         */
        fun OnClick(pid: Int, money: Int, type: Int)
        fun Delete(pid: Int)
    }

    override fun convert(helper: BaseViewHolder, item: EventRecordBean) {

        var imageView: ImageView = helper.getView<ImageView>(com.dravetia.dajiang.R.id.rc)
        GlideUtil.getInstance().loadImagehead(
            mContext!!, imageView, item!!.head,
            true
        )
        helper.setText(R.id.tv_nick, item!!.nick)

            .setText(R.id.tv_time, TimeUtils.handleDate(item!!.cdate))

        val textview = helper.getView<TextView>(R.id.tv_statu)

        // Reset because only some branches add the right-hand arrow; otherwise a recycled row
        // could keep an arrow its state does not call for.
        textview.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        // The stored value is parsed through its string form, so a non-integer value throws here.
        var sex = SpUtils(mContext).sex.toString().toInt()
        // Some branches also set the arrow. For example, state 0 with sex 1 adds icon_right2 and
        // yields 付款成功, while state 0 with any other sex yields 对方已付款 with no arrow. States not
        // listed get empty text.
        var stautus_text = when (item!!.state) {

            -3 -> {
                if (sex == 1) {
                    "申诉不通过(已退款)"
                } else {
                    ""
                }
            }
            -2 -> {
                "客服审核中"
            }
            -1 -> {
                if (sex == 1) {
                    "已拒绝(待对方确认)"
                } else {
                    var drawable = mContext.resources.getDrawable(R.mipmap.icon_right2)
                    textview.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    "对方拒绝打款(待确认)"
                }
            }
            0 -> {
                if (sex == 1) {
                    var drawable = mContext.resources.getDrawable(R.mipmap.icon_right2)
                    textview.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    "付款成功"
                } else{
                    "对方已付款"
                }


            }
            1 -> {
                "交易成功"
            }
            2 -> {
                "交易失败(已退款)"
            }
           3 -> {
               "申诉通过(已打款)"
           }
            else -> {
                ""
            }


        }



        textview.text = stautus_text

        var activity_type = helper.getView<TextView>(R.id.tv_type_name)
        val type=item!!.type

        UIUtils.setEventTypeName(type,activity_type)

        var main= helper.getView<LinearLayout>(R.id.ll_main)
        // A new listener is set on each bind so that it captures this item and the sex read above;
        // any other pairing of state and sex does nothing on tap.
        main.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (item.state == 0&&sex==1) {  //付款更改状态

                    click_event!!.OnClick(item!!.id,item!!.money,0)
                }
                if (item.state == -1&&sex==2) {  //拒绝服务 更改状态



                    click_event!!.OnClick(item!!.id,item!!.money,1)

                }
            }

        })
        var botton= helper.getView<Button>(R.id.btnDelete)
        botton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
               // Delete fires for every row, whatever its state.
               click_event!!.Delete(item.id)

            }

        })

    }
    fun setClick_event(click_event: EevntRecordAdapter.Click_event) {
        this.click_event = click_event
    }

}
