/*
 * Glide-backed implementation of the picker's ImageLoader. Grid images use mOptions: centre crop,
 * RGB_565, a default placeholder and error image, and full disk caching. Previews use mPreOptions,
 * which sets only caching and the error image. Blurred loads build their own options on each call.
 */
package com.jalvovan.tbr.views;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.jalvovan.tbr.MyApplicationLink;
import com.jalvovan.tbr.R;
import com.jalvovan.tbr.ui.imagepicker.utils.ImageLoader;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideLoader implements ImageLoader {
    /**
     * RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, roughly halving grid memory
     * at the cost of alpha and colour depth; a 500x500 thumbnail drops from about 1MB to about
     * 500KB.
     */
    private RequestOptions mOptions = new RequestOptions()
            .centerCrop()
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.mipmap.default_images)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.mipmap.default_images);
    private RequestOptions mPreOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.mipmap.default_images);
    private RequestOptions mPreOptions2 = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .error(R.mipmap.default_images);

    {
        mPreOptions2 = RequestOptions.bitmapTransform(
                new jp.wasabeef.glide.transformations.BlurTransformation());
    }

    @Override
    public void loadImage(ImageView img, String path) {
        Glide.with(img.getContext())
                .load(path)
                .apply(mOptions)
                .into(img);
    }

    @Override
    public void loadPreImage(ImageView img, String path, RequestListener<Drawable> listener) {
        // The listener is told whether the load succeeded or failed; no placeholder is set, only
        // the error image.
        Glide.with(img.getContext())
                .load(path)
                .apply(mPreOptions)
                .listener(listener)
                .into(img);
    }

    @Override
    public void loadBlurImage(ImageView img, String path) {
        // The blur options replace rather than extend the others, so blurred images get no
        // placeholder, no error image and no explicit disk cache setting.
        Glide.with(img.getContext())
                .load(path)
                .apply(RequestOptions.bitmapTransform(
                        new jp.wasabeef.glide.transformations.BlurTransformation()))
                .into(img);
    }

    @Override
    public void loadPreBitmap(ImageView img, byte[] bitmap) {
        Glide.with(img.getContext())
                .load(bitmap)
                .apply(mPreOptions)
                .into(img);
    }

    @Override
    public void clearMemoryCache() {
        // Uses the application context so the call does not depend on any view; Glide requires
        // clearMemory to run on the main thread.
        Glide.get(MyApplicationLink.Companion.getAppContext()).clearMemory();
    }

}
