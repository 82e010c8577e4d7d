/*
 * Fills item_my_recommend for each referral record with the head image through GlideUtil, the
 * nickname, and the money amount as text.
 */
package com.jalvovan.tbr.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.MyRecommendBean
import com.jalvovan.tbr.utils.GlideUtil

///我的推荐记录
class MyRecommendAdapter(data: List<MyRecommendBean>) :
    BaseQuickAdapter<MyRecommendBean, BaseViewHolder>(R.layout.item_my_recommend, data) {
    override fun convert(helper: BaseViewHolder, item: MyRecommendBean) {
        // The !! throws if mContext is null at bind time; the final true is passed through to
        // loadImagehead unchanged.
        GlideUtil.getInstance().loadImagehead(mContext!!, helper.getView<ImageView>(R.id.iv_head), item.head, true)
        helper.setText(R.id.tv_nick, item.nick)
            .setText(R.id.tv_money, item.money.toString())
    }
}
