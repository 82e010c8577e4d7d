/*
 * Shared data binding adapters that toggle visibility, load images through Glide and attach text
 * watchers. Generated binding code calls each static method with the attribute values, passing
 * null or false for omitted ones, because requireAll is false.
 */
package com.jalvovan.tbr.ui.binding

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.jalvovan.tbr.GlideApp
import com.jalvovan.tbr.R

import jp.wasabeef.glide.transformations.BlurTransformation

object CommonBindingAdapter {

    @BindingAdapter(value = ["visible"], requireAll = false)
    @JvmStatic
    fun visible(view: View, visible: Boolean) {
        // False maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter(value = ["imageUrl", "isCircle"], requireAll = false)
    @JvmStatic
    fun loadImageUrl(view: ImageView, imageUrl: String?, isCircle: Boolean?) {
        imageUrl?.let {
            // A blank URL returns before any Glide request, so the view keeps whatever image it
            // already shows.
            if (imageUrl.isBlank()) return
            GlideApp.with(view.context).load(imageUrl)
                    .apply {
                        placeholder(R.mipmap.default_images)//占位图
                        error(R.mipmap.default_images)//错误图
                        // Only an explicit true crops to a circle; an omitted attribute (null) or
                        // false loads the image uncropped.
                        if (isCircle == true) apply(RequestOptions.bitmapTransform(CircleCrop()))
                    }
                    .into(view)
        }
    }

    @BindingAdapter(value = ["blurImageUrl"], requireAll = false)
    @JvmStatic
    fun loadBlurImage(view: ImageView, imageUrl: String?) {
        // Unlike loadImageUrl, there is no null or blank check here; the URL is always handed to
        // Glide.
        GlideApp.with(view.context)
                .load(imageUrl)
                .error(R.mipmap.icon_image_default)
                .priority(Priority.NORMAL)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(15, 1)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view)
    }

    @BindingAdapter(value = ["textWatcher"], requireAll = false)
    @JvmStatic
    fun bindTextChangeListener(et: EditText, listener: TextWatcher?) {
        // Watchers accumulate: addTextChangedListener adds to the EditText's list rather than
        // replacing an earlier watcher.
        et.addTextChangedListener(listener)
    }
}
