/*
 * Lays out up to six picked photos as square tiles, drawing each local file with Glide. Upload
 * progress, completion or error is shown through LoadingImgView according to the item's state. An
 * item with an empty url is drawn as the add-photo placeholder with no delete icon. Taps on the
 * delete icon and on the photo are forwarded to the OnClickListeners given to setOnClicListener,
 * which must be set before any tap.
 */
package com.jalvovan.tbr.adapter

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.UpPhotoBean
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.views.LoadingImgView
import java.io.File

class SeletctPhotoAdapter : BaseQuickAdapter<UpPhotoBean, BaseViewHolder> {

    var onclik: OnClickListeners? = null
    var activity: Activity
    /**
     * Scratch list reused across taps; it is refilled from data each time a photo is tapped, then
     * handed to Opens.
     */
    val photolist: ArrayList<UpPhotoBean> = ArrayList()

    constructor(data: List<UpPhotoBean>, activity: Activity) : super(R.layout.item_seletcphoto, data) {
        this.activity = activity
    }


    /**
     * Caps the visible rows at six; with eight items, only the first six are ever bound.
     */
    override fun getItemCount(): Int {
        return if (data.size >= 6) {
            6
        } else {
            data.size
        }
    }

    override fun convert(helper: BaseViewHolder, item: UpPhotoBean) {

        val photo_icon: LoadingImgView = helper.getView(R.id.image)
        val tv_delete: ImageView = helper.getView(com.dravetia.dajiang.R.id.r6)


        if (item.url != "") {
            Glide.with(activity).load(Uri.fromFile(File(item.url))).into(photo_icon)
            // States -1 and 1 draw the pre progress value and hide delete, which needs pre to be
            // non-null. State 0 marks the tile done and state 2 marks it failed, and both let the
            // user delete. Any other state changes neither view.
            when (item.state) {
                -1 -> {
                    photo_icon.setPer(item.pre!!)
                    tv_delete.visibility = View.GONE
                }
                0 -> {
                    photo_icon.finish()
                    tv_delete.visibility = View.VISIBLE
                }
                1 -> {
                    photo_icon.setPer(item.pre!!)
                    tv_delete.visibility = View.GONE
                }
                2 -> {
                    tv_delete.visibility = View.VISIBLE
                    photo_icon.error()
                }
            }

        } else {
            photo_icon.setImageDrawable(mContext!!.getDrawable(R.mipmap.up_image)!!)
            tv_delete.visibility = View.GONE
            photo_icon.finish()
        }


        tv_delete.setOnClickListener {
            // Layout position is read at tap time rather than bind time, so it reflects the row's
            // current place in the list.
            onclik!!.Delete(helper.layoutPosition)
        }

        photo_icon.setOnClickListener {
            photolist.clear()
            photolist.addAll(data)
            for (i in 0 until photolist.size) {
                if (data[i].url == "") {
                    photolist.removeAt(i)
                }
            }
            onclik!!.Opens(helper.layoutPosition, item.url, photolist)
        }

        // Same three-column sizing as the other grids but with 30dp and 19dp of margins; at 3 px
        // per dp on a 1080px screen that is (1080 - 90 - 57) / 3 = 311px.
        photo_icon.layoutParams.width = (MyApplicationLink.screenWidth - BaseTools.dip2px(mContext, 30f) - BaseTools.dip2px(mContext, 19f)) / 3
        photo_icon.layoutParams.height = photo_icon.layoutParams.width
    }

    interface OnClickListeners {
        fun Delete(position: Int)
        fun Opens(position: Int, item: String, photoList: ArrayList<UpPhotoBean>)
    }

    fun setOnClicListener(oncliks: OnClickListeners) {
        this.onclik = oncliks
    }
}
