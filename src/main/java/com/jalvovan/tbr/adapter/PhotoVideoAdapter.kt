/*
 * Binds MediaBean items into square grid tiles, three per row. Each tile shows a placeholder
 * drawable, a Glide-loaded image, or an image with a play overlay, chosen by the item's type. A
 * shared visibilty flag, set through visidelete, shows or hides the delete icon on every tile at
 * once. A delete tap hands the bound item to the OnClickListeners given to setOnClicListener.
 */
package com.jalvovan.tbr.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.MediaBean
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.GlideUtil

class PhotoVideoAdapter : BaseQuickAdapter<MediaBean, BaseViewHolder> {
    var visibilty: Boolean = false
    constructor(data: List<MediaBean>) : super(R.layout.item_photo_and_video, data) {}

    override fun convert(helper: BaseViewHolder, item: MediaBean) {
        val ll_photo: ImageView = helper.getView(R.id.iv_photo)
        helper.addOnClickListener(R.id.iv_photo)
        // Tile side is the screen width minus 15dp and 30dp of margins, split three ways; at 3 px
        // per dp on a 1080px screen that is (1080 - 45 - 90) / 3 = 315px, and the height below
        // copies it to keep the tile square.
        ll_photo.layoutParams.width = (MyApplicationLink.screenWidth - BaseTools.dip2px(mContext, 15f) - BaseTools.dip2px(mContext, 30f)) / 3
        ll_photo.layoutParams.height = ll_photo.layoutParams.width
        // Views are recycled, so the play overlay is hidden first and only types 2 and 4 turn it
        // back on; otherwise a reused tile could keep an earlier row's overlay.
        helper.getView<ImageView>(R.id.iv_plays).visibility = View.GONE
        when (item.type) {
            0 -> {
                ll_photo.setImageDrawable(mContext.resources.getDrawable(R.mipmap.up_image))
            }
            1 -> {
                GlideUtil.getInstance().loadImage(mContext!!, ll_photo, item.url, true)
            }
            2 -> {
                GlideUtil.getInstance().loadImage(mContext!!, ll_photo, item.url, true)
                val iv_play: ImageView = helper.getView(R.id.iv_plays)
                iv_play.visibility = View.VISIBLE
            }
            3 -> {
                // Type 3 picks between two fixed drawables on whether money is positive; zero or a
                // negative amount takes the second one.
                if (item.money > 0) {
                    ll_photo.setImageDrawable(mContext.resources.getDrawable(R.mipmap.shouye_tadexiangce_honbao))
                } else {
                    ll_photo.setImageDrawable(mContext.resources.getDrawable(R.mipmap.shouye_tadexiangce_jifeng))
                }
            }
            4 -> {
                GlideUtil.getInstance().loadImage(mContext!!, ll_photo, item.url, true)
                val iv_play: ImageView = helper.getView(R.id.iv_plays)
                iv_play.visibility = View.VISIBLE
            }
        }

        val tv_delete: ImageView = helper.getView(com.dravetia.dajiang.R.id.r6)
        // The listener must be set before any delete tap, or the forced unwrap throws.
        tv_delete.setOnClickListener { onclik!!.Delete(item) }
        // Read on every bind, so the flag changed by visidelete reaches all tiles when
        // notifyDataSetChanged redraws them.
        if (visibilty) {
            tv_delete.visibility = View.VISIBLE
        } else {
            tv_delete.visibility = View.GONE
        }
    }

    //编辑模式下展示还是不展示删除按钮 为true展示
    fun visidelete(visibilty: Boolean) {
        this.visibilty = visibilty
        notifyDataSetChanged()
    }

    interface OnClickListeners {
        fun Delete(item: MediaBean)
    }

    var onclik: OnClickListeners? = null

    fun setOnClicListener(oncliks: OnClickListeners) {
        this.onclik = oncliks
    }
}
