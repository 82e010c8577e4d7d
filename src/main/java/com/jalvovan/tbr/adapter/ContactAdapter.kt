/*
 * Binds contact rows with an avatar, a nickname, a sex-specific description and badges, plus
 * either a last-login time or a follow label. isTime is fixed per adapter and chooses which of
 * those two a row shows. Taps on a_l go to the adapter's child click listener. A tap on the u1
 * container opens UserDetailsActivity for that contact.
 */
package com.jalvovan.tbr.adapter

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.bean.ContactBean
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.GlideUtil
import com.jalvovan.tbr.utils.TimeUtils
import com.jalvovan.tbr.utils.UIUtils

class ContactAdapter(data: List<ContactBean>, var isTime: Boolean) :
    BaseQuickAdapter<ContactBean, BaseViewHolder>(R.layout.item_contanct, data){
    override fun convert(helper: BaseViewHolder, item: ContactBean) {
        val iv_head: ImageView = helper.getView(com.dravetia.dajiang.R.id.rc)
        val tv_nike: TextView = helper.getView(com.dravetia.dajiang.R.id.abf)
        val vip: ImageView = helper.getView(R.id.vip_and_renzheng)

        GlideUtil.getInstance().loadImagehead(mContext!!, iv_head, item.head, true)
        helper.addOnClickListener(com.dravetia.dajiang.R.id.a_l)

        tv_nike.setText(item.nick)

        // Only the view in use has its visibility set here; the other keeps whatever state the
        // layout or a recycled row left.
        if (isTime) {
            val tv_time: TextView = helper.getView(R.id.tv_time)
            tv_time.setVisibility(View.VISIBLE)
            tv_time.setText(TimeUtils.getStandardDate(item.logintime))
        } else {
            val tv_time: TextView = helper.getView(com.dravetia.dajiang.R.id.a_l)
            tv_time.setVisibility(View.VISIBLE)
            // islike 1 shows the followed label in the time colour; any other value shows the
            // plain follow label in black.
            if (item.islike == 1) {
                tv_time.setText("已关注")
                tv_time.setTextColor(mContext!!.resources.getColor(R.color.text_time))
            } else {
                tv_time.setText("关注")
                tv_time.setTextColor(mContext!!.resources.getColor(R.color.black))
            }
        }

        val iv_isAnchor: ImageView = helper.getView(com.dravetia.dajiang.R.id.rg)
        // Sex 0 clears the name icon, description and badges; values other than 0, 1 and 2 leave
        // them as they are.
        when (item.sex) {
            0  -> {
                tv_nike.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                helper.setText(R.id.tv_describe, "")
                vip.visibility = View.GONE
                iv_isAnchor.visibility = View.GONE

            }
            1  -> {
                tv_nike.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext!!.getDrawable(R.mipmap.boy), null)
                // The age and income tags are joined by two spaces even when one of them is blank,
                // so a blank birthday_y with wages "20w" gives "  #年收入20w". The birth year is
                // passed as January 1 of that year.
                helper.setText(R.id.tv_describe, "${if (item.birthday_y.isBlank() ) "" else "#" + BaseTools.getAgeByDateString("${item.birthday_y}-1-1") + "岁"}" + "  " + "${if (!item.wages.isBlank() ) "#年收入" + item.wages else ""}")
                iv_isAnchor.visibility = View.GONE
                // vip is hidden before it is handed to setVipIcon along with vipdate and viplevel.
                vip.visibility = View.GONE
                UIUtils.setVipIcon(mContext!!, vip, item.vipdate, item.viplevel.toInt())
            }
            2  -> {
                tv_nike.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext!!.getDrawable(R.mipmap.girl), null)
                // Female rows use statement instead of income for the second tag, and only when
                // statement is non-empty.
                helper.setText(R.id.tv_describe, "${if (item.birthday_y.isBlank() ) "" else "#" + BaseTools.getAgeByDateString("${item.birthday_y}-1-1") + "岁"}" + "  " + "${if (item.statement.isNotEmpty()) "#" + item.statement else ""}")
                // The badge and the anchor icon are set in both branches, so a recycled row
                // reflects only this contact's isreally and is_anchor.
                if (item.isreally == 1) {
                    val drawable: Drawable = mContext!!.getDrawable(R.mipmap.bt_renzheng)!!
                    vip.visibility = View.VISIBLE
                    vip.setImageDrawable(drawable)
                } else {
                    vip.visibility = View.GONE
                }
                if (item.is_anchor == 1) {
                    iv_isAnchor.visibility = View.VISIBLE
                } else {
                    iv_isAnchor.visibility = View.GONE
                }
            }
        }

        val xlContext = helper.getView<LinearLayout>(com.dravetia.dajiang.R.id.u1)
        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // opens the contact it now shows, passed as the uid extra.
        xlContext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                var intent: Intent? = Intent(mContext, UserDetailsActivity::class.java)
                mContext.startActivity(
                    intent!!.putExtra("uid", item.id)
                )
            }
        })

    }
}
