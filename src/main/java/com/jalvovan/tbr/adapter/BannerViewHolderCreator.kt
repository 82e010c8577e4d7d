/*
 * Supplies the banner widget with holders that inflate item_banner_image and load each
 * BannerBean's img through Glide. The widget creates a holder and calls initView to find the image
 * view. updateUI relies on that having run, since imageView is lateinit.
 */
package com.jalvovan.tbr.adapter

import android.view.View
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.jalvovan.tbr.GlideApp
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.BannerBean

class BannerViewHolderCreator : CBViewHolderCreator {

    override fun createHolder(itemView: View?): BannerImageHolderView {
        return BannerImageHolderView(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_banner_image
    }

    class BannerImageHolderView(itemView: View?) : Holder<BannerBean>(itemView) {
        lateinit var imageView: ImageView
        override fun updateUI(data: BannerBean?) {
            // The application context keeps the request from being tied to one activity's
            // lifecycle; the logo shows while loading and on error.
            GlideApp.with(imageView.context.applicationContext)
                    .load(data?.img)
                        .error(R.mipmap.logo_200)
                            .placeholder(R.mipmap.logo_200)
                                .into(imageView)
        }

        override fun initView(itemView: View?) {
            imageView = itemView?.findViewById(R.id.iv_banner)!!
        }
    }
}
