/*
 * Maps account and message state to views and text. Membership expiry and level pick a trailing
 * badge on a TextView or the image of an ImageView. Membership, real-name and login flags are read
 * from a fresh SpUtils built from the caller's context. Numeric activity types pick an icon and a
 * label, and a message type code becomes a preview string. Every method is a stateless companion
 * function, so callers must pass the context and views each time.
 */
package com.jalvovan.tbr.utils

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.data.SpUtils

class UIUtils {

    companion object {

        //设置vip图片
        fun setVipIcon(context: Context, tv: TextView, vipdate: Int, viplevel: Int) {
            // vipdate is read as epoch seconds and must be strictly later than now, with now cut
            // to whole seconds; for example, vipdate 1000 against a clock of 999.8 s compares with
            // 999 and counts as active.
            if (vipdate > System.currentTimeMillis() / 1000) {
                // Any level other than 0 to 3 on an active membership matches no branch, so the
                // TextView keeps whatever compound drawables it already had, which matters for
                // recycled views.
                when (viplevel) {
                    0 -> {
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    1 -> {
                        val drawable = context.resources.getDrawable(R.mipmap.bt_vip3)
                        // The third slot is the right-hand drawable, drawn at its intrinsic size,
                        // and the other three sides are cleared.
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                    2 -> {
                        val drawable = context.resources.getDrawable(R.mipmap.bt_vip)
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                    3 -> {
                        val drawable = context.resources.getDrawable(R.mipmap.bt_vip2)
                        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    }
                }
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null) //非会员
            }

        }

        //设置vip图片
        fun setVipIcon(context: Context, tv: ImageView, vipdate: Int, viplevel: Int) {
            // Follows the same expiry and level rules as the TextView overload; an unlisted level
            // leaves the current image in place.
            if (vipdate > System.currentTimeMillis() / 1000) {
                when (viplevel) {
                    0 -> {
                        tv.setImageDrawable(null)
                    }
                    1 -> {
                        val drawable = context.resources.getDrawable(R.mipmap.bt_vip3)
                        tv.setImageDrawable(drawable)
                    }
                    2 -> {
                        val drawable = context.resources.getDrawable(R.mipmap.bt_vip)
                        tv.setImageDrawable(drawable)
                    }
                    3 -> {
                        val drawable = context.resources.getDrawable(R.mipmap.bt_vip2)
                        tv.setImageDrawable(drawable)
                    }
                }
            } else {
                tv.setImageDrawable(null) //非会员
            }

        }


        //判断是否是vip
        fun isVip(context: Context): Boolean {
            // The stored expiry is a string; text that does not parse as an Int becomes 0, which
            // is never later than now, so the result is false.
            return (SpUtils(context).vipdate.toIntOrNull() ?: 0) > System.currentTimeMillis() / 1000
        }


        //判断是否实名
        fun isReally(context: Context): Boolean {
            // Only the exact string "1" counts as verified; "01", "true" and null all return
            // false.
            return SpUtils(context).isreally == "1"
        }

        //判断是否已经登录
        fun isLogint(context: Context): Boolean {
            // Only a stored value of 1 counts as logged in.
            return SpUtils(context).isLogin == 1
        }

        //设置实名图片
        fun setisreally(context: Context, tv: TextView, isreally: String) {
            // Uses the same "1" rule as isReally but takes the flag as a parameter, so it can show
            // any user's status, not only the stored one.
            if (isreally == "1") {
                val drawable = context.resources.getDrawable(R.mipmap.bt_renzheng)
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null) //设置认证图标
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null) //未实名
            }
        }

        //设置活动图片
        fun setEvenImage(type: Int, iv_image: ImageView, context: Context) {
            // Types 1 to 12 each map to one icon; any other type leaves the ImageView's current
            // image unchanged.
            when (type) {
                1 -> {
                    val drawable = context.resources.getDrawable(R.mipmap.wode3_huodong_dianying)
                    iv_image.setImageDrawable(drawable)
                }
                2 -> {
                    val drawable = context.resources.getDrawable(R.mipmap.wode3_huodong_chifian)
                    iv_image.setImageDrawable(drawable)
                }
                3 -> {
                    val drawable = context.resources.getDrawable(R.mipmap.wode3_huodong_youxi)
                    iv_image.setImageDrawable(drawable)
                }
                4 -> {
                    val drawable = context.resources.getDrawable(R.mipmap.wode3_huodong_lvxing)
                    iv_image.setImageDrawable(drawable)
                }
                5 -> {
                    val drawable = context.resources.getDrawable(R.mipmap.wode3_huodong_yundong)
                    iv_image.setImageDrawable(drawable)
                }
                6 -> {
                    val drawable = context.resources.getDrawable(R.mipmap.wode3_huodong_gouwu)
                    iv_image.setImageDrawable(drawable)
                }
                7 -> {
                    val drawable = context.resources.getDrawable(R.mipmap.wode3_huodong_qichuang)
                    iv_image.setImageDrawable(drawable)
                }
                8 -> {
                    val drawable = context.resources.getDrawable(R.mipmap.wode3_huodong_shuijiao)
                    iv_image.setImageDrawable(drawable)
                }
                9 -> {
                    val drawable = context.resources.getDrawable(R.mipmap.wode3_huodong_douwoxiao)
                    iv_image.setImageDrawable(drawable)
                }
                10 -> {
                    val drawable = context.resources.getDrawable(R.mipmap.wode3_huodong_xinli)
                    iv_image.setImageDrawable(drawable)
                }
                11 -> {
                    val drawable = context.resources.getDrawable(R.mipmap.wode3_huodong_jianggushi)
                    iv_image.setImageDrawable(drawable)
                }
                12 ->{
                    val drawable = context.resources.getDrawable(R.mipmap.wode3_huodong_qingghudong)
                    iv_image.setImageDrawable(drawable)
                }
            }
        }

        //设置活动类型名字
        fun setEventTypeName(type: Int, tv: TextView) {
            // Only types 1 to 6 get a label, though setEvenImage has icons up to 12; types 7 to 12
            // and unknown types leave the TextView's previous text in place.
            when (type) {
                1 -> tv.text = "与您一起" + "看电影"
                2 -> tv.text = "与您一起" + "吃饭"
                3 -> tv.text = "与您一起" + "玩游戏"
                4 -> tv.text = "与您一起" + "旅游"
                5 -> tv.text = "与您一起" + "运动"
                6 -> tv.text = "与您一起" + "购物"
            }
        }


        //设置消息内容
        fun setMSgTypeBody(type: Int, mess: String, isSend: Boolean): String {

            // The local copy shadows the parameter so that the branches can reassign it.
            var mess = mess
            // Type 2 passes the text through, listed media types become bracketed placeholders,
            // and 102 to 113 become recall notices worded by isSend; for example, type 105 with
            // isSend true gives "你撤回了一条消息", while types 1, 6 or 200 give "[其他]".
            when (type) {
                2 -> {//保持原内容
                }
                3 -> mess = "[图片]"
                4 -> mess = "[语音]"
                5 -> mess = "[视频]"
                7 -> mess = "[即焚图片]"
                11 -> mess = "[红包图片]"
                else -> if (type in 102..113) {
                    //撤回消息
                    mess = if (isSend) {
                        "你撤回了一条消息"
                    } else {
                        "对方撤回了一条消息"
                    }
                } else {
                    mess = "[其他]"
                }
            }
            return mess
        }
    }
}
