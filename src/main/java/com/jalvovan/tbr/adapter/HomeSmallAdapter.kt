/*
 * Binds one user profile into each item_home_small row of a list, filling name, body size,
 * location with last-login time, age, statement, avatar and badges that depend on sex. The only
 * state is the holder's views and the row's UserInfoBean, and nothing is kept between binds. Every
 * branch that shows a view must therefore also hide it, or a recycled row keeps its old values.
 * Each bind also sets two click listeners: one opens the profile page, the other opens a
 * one-to-one chat or the login screen.
 */
package com.jalvovan.tbr.adapter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.bean.UserInfoBean
import com.jalvovan.tbr.isLogin
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.GlideUtil
import com.jalvovan.tbr.utils.TimeUtils
import com.jalvovan.tbr.utils.UIUtils
import com.tencent.imsdk.TIMConversationType
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import java.io.Serializable

class HomeSmallAdapter(data: List<UserInfoBean>, var activity: Activity) :
    BaseQuickAdapter<UserInfoBean, BaseViewHolder>(R.layout.item_home_small, data) {
    override fun convert(holder: BaseViewHolder, item: UserInfoBean) {
        val iv_photo = holder.getView<ImageView>(R.id.iv_photo)
        val iv_rengzheng = holder.getView<ImageView>(R.id.iv_rengzheng)
        val iv_vip = holder.getView<ImageView>(R.id.iv_vip)
        val tv_zhiye = holder.getView<TextView>(R.id.tv_zhiye)
        val ll_main = holder.getView<LinearLayout>(R.id.ll_main)
        val tv_chat = holder.getView<TextView>(R.id.tv_chat)


        // Location text is built from city and area: city "A" with area "B" gives "A/B ", and city
        // "A" with no area gives "A ". The trailing space separates it from the login time
        // appended below.
        var province = ""
        var area = ""
        if (!TextUtils.isEmpty(item.city)) {
            province = item.city
        }
        if (!TextUtils.isEmpty(item.area)) {
            area = "/${item.area} "
        } else {
            area = " "
        }
        var locatio = province + area

        val rg = holder.getView<ImageView>(com.dravetia.dajiang.R.id.rg)
        val anchor = item.is_anchor
        // Only is_anchor equal to 1 shows the rg icon; any other value hides it, so recycled rows
        // are reset.
        if (anchor == 1){
            rg.visibility = View.VISIBLE
        }else{
            rg.visibility = View.GONE
        }

       // Blank or null height and weight become 0, and 0 turns into an empty label. So 170 and 60
       // show "170cm 60kg", while two missing values show a single space.
       val height = if (item.height == null || item.height.isBlank()) 0 else Integer.parseInt(item.height)
       val weight = if (item.weight == null || item.weight.isBlank()) 0 else Integer.parseInt(item.weight)
        var heightText = if (height == 0) "" else "${height}cm"
        var weightText = if (weight == 0) "" else "${weight}kg"
        holder.setText(com.dravetia.dajiang.R.id.abf,item.nick)
        holder.setText(com.dravetia.dajiang.R.id.ac_,heightText+" "+weightText)
        holder.setText(com.dravetia.dajiang.R.id.ab6,locatio + TimeUtils.getHomeItemTime(item.logintime.toLong()))
        // The birth year is padded to January 1st, e.g. "1995" becomes "1995-1-1", before
        // BaseTools works out the age. The label is then hidden through setGone when the year is
        // blank.
        holder.setText(R.id.tv_birthday_y,BaseTools.getAgeByDateString(item.birthday_y+"-1-1")+"岁")
        holder.setGone(R.id.tv_birthday_y,item.birthday_y.isNotBlank())
        holder.setText(R.id.tv_waimao,item.statement)
        holder.setGone(R.id.tv_waimao,item.statement.isNotBlank())

        //图片
        GlideUtil.getInstance().loadImage(mContext!!, iv_photo, item.head,true)
        // Sex 0 hides these three views; any value other than 0, 1 or 2 leaves them as a recycled
        // holder last set them.
        when (item.sex) {
            0 -> {
                iv_vip.visibility = View.GONE
                iv_rengzheng.visibility = View.GONE
                tv_zhiye.visibility = View.GONE
            }
            // Sex 2 never shows the VIP icon; the verified badge needs isreally equal to 1, and
            // the occupation line is hidden when it is empty.
            2 -> {
                iv_vip.visibility = View.GONE
                if (item.isreally == 1) {
                    iv_rengzheng.visibility = View.VISIBLE
                } else {
                    iv_rengzheng.visibility = View.GONE
                }
                if (item.occupation.isEmpty()) {
                    tv_zhiye.visibility = View.GONE
                } else {
                    holder.setText(R.id.tv_zhiye, item.occupation)
                    tv_zhiye.visibility = View.VISIBLE
                }
            }
            // Sex 1 shows the VIP icon drawn by UIUtils from vipdate and viplevel and hides the
            // verified badge. Income shows as "年收入" followed by wages, unless wages is empty.
            1 -> {
                iv_vip.visibility = View.VISIBLE
                UIUtils.setVipIcon(mContext!!, iv_vip, item.vipdate, item.viplevel)
                iv_rengzheng.visibility = View.GONE
                if (item.wages.isEmpty()) {
                    tv_zhiye.visibility = View.GONE
                } else {
                    holder.setText(R.id.tv_zhiye, "年收入" + item.wages)
                    tv_zhiye.visibility = View.VISIBLE
                }
            }
        }
        // Listeners are replaced on every bind, so each lambda captures the item now shown in this
        // holder rather than one from an earlier position.
        ll_main.setOnClickListener{
            mContext.startActivity(
                Intent(mContext, UserDetailsActivity::class.java)
                    .putExtra("uid", item.id)
            )
         }
        // The chat screen receives a C2C ChatInfo keyed by the user id and named by the nick, with
        // the avatar passed as a separate extra. Without a login the tap opens LoginActivity
        // instead.
        tv_chat.setOnClickListener{
            if (isLogin()) {
                mContext.startActivity(
                    Intent(mContext, ChatActivity::class.java).putExtra(
                        "chatInfo",
                        ChatInfo().apply {
                            type = TIMConversationType.C2C
                            id = item.id
                            chatName = item.nick
                        } as Serializable
                    ).putExtra("chatAvatar", item.head)
                )
            } else {
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
            }
        }


    }

}
