/*
 * Binds each URL string to a rounded, square grid thumbnail and opens it on tap. The constructor's
 * type sets the mode for the whole adapter. With 2, every item is treated as a video: it loads a
 * frame image, shows the play icon and starts VideoPlayActivity on tap. Any other value treats
 * items as photos that open in the ImagePicker viewer at the tapped position.
 */
package com.jalvovan.tbr.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.VideoPlayActivity
import com.jalvovan.tbr.ui.imagepicker.ImagePicker
import com.jalvovan.tbr.utils.BaseTools

class WorldPhotoAdapter(data: List<String>, var activity: Context, var type: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_world_photo, data) {
    override fun convert(helper: BaseViewHolder, item: String) {

        var image = helper.getView<ImageView>(com.dravetia.dajiang.R.id.re)
        var iv_play = helper.getView<ImageView>(R.id.iv_play)
        // Type is fixed per adapter, so every row takes the same branch, but the play icon is
        // still set in both branches because holders are recycled.
        if (type == 2) {
            iv_play.visibility=View.VISIBLE
            // The URL gets a query suffix appended before loading, with a different suffix for
            // each mode.
            Glide.with(mContext!!).load(item+"?vframe/jpg/offset/1")
              .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))

                .into(image)
        } else {
            Glide.with(mContext!!).load(item + "?imageView2/1/w/240/h/240/q/75")
              .apply(RequestOptions.bitmapTransform(RoundedCorners(20)))
                .into(image)
            iv_play.visibility=View.GONE
        }
        image.setOnClickListener {
            if (type==2){
                mContext.startActivity(Intent(mContext!!,VideoPlayActivity::class.java).putExtra("url",item))
            }else{
                // The viewer receives its own ArrayList holding every item, and adapterPosition
                // tells it which one to show first.
                val arrayList = ArrayList<String>()
                data.forEach {
                    arrayList.add(it)
                }
                ImagePicker.getInstance()
                    .setImageSave(true)
                    .setImagelogo(true)
                    .startLiuLang(arrayList, activity, helper.adapterPosition)
            }
        }
        // Example: with screenWidth 1080 and dip2px returning 120 and 12, width is (1080 - 120 -
        // 12) / 3 = 316, and height copies it; integer division drops any remainder.
        image.layoutParams.width = (MyApplicationLink.screenWidth - BaseTools.dip2px(mContext, 40f) - BaseTools.dip2px(mContext, 4f)) / 3
        image.layoutParams.height = image.layoutParams.width
        initPhotoStyle(helper, item)
    }

    private fun initPhotoStyle(helper: BaseViewHolder, item: String) {
        data.size
    }

}
