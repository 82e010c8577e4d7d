package com.jalvovan.tbr.ui.imagepicker.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

/**
 * How the picker and the image viewer load pictures (the app gives views.GlideLoader).
 */
public interface ImageLoader {

    /** Grid thumbnail. */
    void loadImage(ImageView imageView, String imagePath);

    /** Full image in the viewer. */
    void loadPreImage(ImageView imageView, String imagePath, RequestListener<Drawable> listener);

    void loadBlurImage(ImageView imageView, String imagePath);

    void loadPreBitmap(ImageView imageView, byte[] bitmap);

    void clearMemoryCache();
}
