/*
 * Renders per-minute price rows that are either unlocked and selectable or locked behind a level.
 * A row unlocks only when `show` has a non-empty entry at its position whose integer value equals
 * the row's price. The selected row is tracked in `positions` and copied into `isselectde`, which
 * has one slot per item. convert adopts the first bound row whose price matches `select`, until
 * setArrayBoolean sets the choice and redraws.
 */
package com.jalvovan.tbr.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.PriceConf

class AnchorPriceSetAdapter(
        data: List<PriceConf>,
        var show: List<String>,
        var select: Int
) : BaseQuickAdapter<PriceConf, BaseViewHolder>(R.layout.item_anchor_price, data) {
    private var onStringLinner : OnStringLinner?= null

    /**
     * -1 means nothing is selected; while it stays -1, convert takes the first bound row whose
     * price equals select.
     */
    var positions = -1

    private val isselectde: Array<Boolean?>
    override fun convert(helper: BaseViewHolder, item: PriceConf) {
        val btnName = helper.getView<ImageView>(com.dravetia.dajiang.R.id.abf)
        val llContext = helper.getView<LinearLayout>(com.dravetia.dajiang.R.id.u1)
        val ivIcon = helper.getView<ImageView>(R.id.iv_icon)
        val tvUp = helper.getView<TextView>(R.id.tv_up)


        helper.addOnClickListener(com.dravetia.dajiang.R.id.u1)
        helper.setText(R.id.tv_price, item.price.toString() + "钻石/分钟")

        if (item.price == select && positions == -1) {
            positions = helper.layoutPosition
        }

        // Example: show = ["10", "30"] with prices [10, 30, 60] unlocks rows 0 and 1, while row 2
        // fails the size check and is locked.
        if (show.size - 1 >= helper.layoutPosition && show[helper.layoutPosition].isNotEmpty()) { // 已开放
            if (show[helper.layoutPosition].toInt() == item.price) {
                llContext.isEnabled = true
            } else {
                // A disabled u1 stops touches on it from reaching the child click registered
                // above.
                llContext.isEnabled = false
            }
            ivIcon.setImageDrawable(mContext.getDrawable(R.mipmap.bg_anchor_price1))
            tvUp.text = ""
            tvUp.visibility = View.GONE
        } else { // 未开放
            llContext.isEnabled = false
            ivIcon.setImageDrawable(mContext.getDrawable(R.mipmap.bg_anchor_price2))
            tvUp.text = "到达LV" + item.level.toString() + "后可开放"
            tvUp.visibility = View.VISIBLE
        }

        // This is recomputed on every bind, so a recycled holder never keeps a stale selected
        // state.
        isselectde[helper.layoutPosition] = helper.layoutPosition == positions && positions != -1
        btnName.isSelected = isselectde[helper.layoutPosition]!!

    }

    /**
     * Every slot is cleared and only position is marked, so at most one row is selected; position
     * must be below the original data size.
     */
    fun setArrayBoolean(array: Boolean, position: Int) {
        positions = position
        for (i in isselectde.indices) {
            isselectde[i] = false
        }
        isselectde[position] = array
        notifyDataSetChanged()
    }

    init {
        isselectde = arrayOfNulls(data.size)
    }

    interface OnStringLinner{
        fun ongetString(sttname:String,type:Int)
    }
    fun getStringLinner(onStringLinner: OnStringLinner){
        this.onStringLinner = onStringLinner
    }
}
