/*
 * Shows live-room chat lines in three layouts chosen by each message's type: tips, text messages
 * and gift notices. The init block maps type values to layouts before any row is built. convert
 * then formats the tv_text view that each layout contains, and a type other than the three
 * constants gets no text from convert.
 */
package com.jalvovan.tbr.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.jalvovan.tbr.R
import com.jalvovan.tbr.live.bean.LiveMsgBean
import com.vondear.rxtool.RxTextTool

class LiveMsgAdapter (data: List<LiveMsgBean>)
    : BaseQuickAdapter<LiveMsgBean, BaseViewHolder>(data) {

    companion object {

        const val TYPE_TIP = 1 //提醒
        const val TYPE_TEXT = 2 //文字消息
        const val TYPE_GIFT = 3 //礼物

        private val SEND_TIP = R.layout.item_call_tips
        private val SEND_TEXT = R.layout.item_call_text
        private val SEND_GIFT = R.layout.item_call_gift
    }
    init {
        // The delegate reads the message's own type field, so that value decides both the layout
        // and the branch taken in convert.
        multiTypeDelegate = object : MultiTypeDelegate<LiveMsgBean>() {
            override fun getItemType(t: LiveMsgBean): Int {
                return t.type
            }
        }
        multiTypeDelegate.registerItemType(TYPE_TIP, SEND_TIP)
            .registerItemType(TYPE_TEXT, SEND_TEXT)
            .registerItemType(TYPE_GIFT, SEND_GIFT)
    }

    override fun convert(holder: BaseViewHolder, item: LiveMsgBean) {
        val viewType = item.getType()
        when (viewType) {
            TYPE_TIP -> {
                var builder: SpannableStringBuilder = SpannableStringBuilder(item.getText())
                var cs = ForegroundColorSpan(mContext.resources.getColor(R.color.call_text_tips))
                // Only the part before the first ":" is colored, so "abc:def" colors 3 characters.
                // Text without a colon is colored in full, since split then returns the whole
                // string.
                builder.setSpan(cs, 0, item.getText().split(":")[0].length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                holder.setText(R.id.tv_text,builder)
            }
            TYPE_TEXT ->{
                // Sender nick and text are joined with a full-width colon, and the whole line is
                // bold.
                holder.setText(R.id.tv_text,RxTextTool.getBuilder(item.senderNick+"："+ item.text).setBold().create())
            }
            TYPE_GIFT ->{
                holder.setText(R.id.tv_text,RxTextTool.getBuilder(item.text).setBold().create())
            }
        }


    }

}
