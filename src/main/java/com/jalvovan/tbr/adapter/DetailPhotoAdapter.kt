/*
 * Binds MediaBean items into square thumbnails sized for three per row. convert sizes each cell
 * from the screen width and hides the play overlay. It then picks what to show: a fixed drawable
 * when state is 1, otherwise a Glide load or a bundled drawable chosen by type.
 * convertIconToString turns a Bitmap into Base64 PNG text and shares no state with convert.
 */
package com.jalvovan.tbr.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.MediaBean
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.GlideUtil
import java.io.ByteArrayOutputStream

class DetailPhotoAdapter(
    data: MutableList<MediaBean>,
    var activity: Activity
) :
    BaseQuickAdapter<MediaBean, BaseViewHolder>(R.layout.item_detailphoto, data) {
    override fun convert(helper: BaseViewHolder, item: MediaBean) {
        // Registered as a child click, so taps on this view go to the adapter's item-child-click
        // listener.
        helper.addOnClickListener(com.dravetia.dajiang.R.id.u1)

        val imageView = helper.getView<ImageView>(R.id.iv_photo)
        val play = helper.getView<ImageView>(R.id.iv_plays)

        // Removes 15dp and 30dp of spacing from the screen width and splits the rest three ways;
        // for example, a 1080px screen where dip2px gives 45 and 90 yields (1080 - 135) / 3 =
        // 315px.
        imageView!!.layoutParams.width =
            (MyApplicationLink.screenWidth - BaseTools.dip2px(mContext, 15f) - BaseTools.dip2px(
                mContext,
                30f
            )) / 3
        // Copying the width makes each cell square.
        imageView!!.layoutParams.height = imageView.layoutParams.width
        // Rows are recycled, so the overlay is hidden first; only types 2 and 4 turn it back on,
        // and the state-1 early return never shows it.
        play.visibility = View.GONE
        if(item.state==1){

            imageView.setImageDrawable(mContext.resources.getDrawable(R.mipmap.xioahui));
            return
        }
        // Types 2 and 4 load the same frame URL, type 3 uses a bundled drawable, and any other
        // type leaves the image view as it was.
        when (item.type) {
            1 -> {//图片
                GlideUtil.getInstance().loadImage(
                    mContext!!, imageView,
                    item.url + "?imageView2/1/w/240/h/240/q/75",
                    true
                )
                play.visibility = View.GONE
            }

            2 -> {//视频

                GlideUtil.getInstance().loadImage(
                    mContext!!, imageView,
                    item.url + "?vframe/jpg/offset/1",
                    true
                )
                play.visibility = View.VISIBLE
            }

            3 -> {//卡劵
                play.visibility = View.GONE
                // A positive money value picks the first drawable; zero or a negative value picks
                // the second.
                if (item.money>0) {
                    imageView.setImageDrawable(mContext.resources.getDrawable(R.mipmap.shouye_tadexiangce_honbao));

                } else {
                    imageView.setImageDrawable(mContext.resources.getDrawable(R.mipmap.shouye_tadexiangce_jifeng));
                }
            }
            4 -> {//视频
                GlideUtil.getInstance().loadImage(
                    mContext!!, imageView,
                    item.url + "?vframe/jpg/offset/1",
                    true
                )
                play.visibility = View.VISIBLE
            }
        }

    }

    fun convertIconToString(bitmap: Bitmap): String {
        var baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        var appicon = baos.toByteArray()
        // DEFAULT flags insert line breaks into the encoded text.
        val encodeToString = Base64.encodeToString(appicon, Base64.DEFAULT)

        return encodeToString
    }

}
