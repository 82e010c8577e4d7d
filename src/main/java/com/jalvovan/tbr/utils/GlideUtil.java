package com.jalvovan.tbr.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalvovan.tbr.R;

import java.io.File;
import java.text.DecimalFormat;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Glide loading with the app's default image, plus the size and clearing of Glide's caches.
 */
public class GlideUtil {

    private static final GlideUtil INSTANCE = new GlideUtil();

    public static GlideUtil getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, ImageView imageView, String url, boolean centerCrop) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_images)
                .error(R.mipmap.default_images);
        if (centerCrop) {
            options = options.centerCrop();
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Avatars: no cross-fade, since round image views don't draw transitions.
     */
    public void loadImagehead(Context context, ImageView imageView, String url, boolean centerCrop) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_images)
                .error(R.mipmap.default_images)
                .dontAnimate();
        if (centerCrop) {
            options = options.centerCrop();
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public void loadBlurImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(imageView);
    }

    /**
     * Size of Glide's disk cache, e.g. "12.5MB".
     */
    public String getCacheSize(Context context) {
        return new DecimalFormat("0.##").format(size(Glide.getPhotoCacheDir(context)) / 1024.0 / 1024.0) + "MB";
    }

    public void clearImageAllCache(Context context) {
        Glide glide = Glide.get(context);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
            new Thread(glide::clearDiskCache).start();
        } else {
            glide.clearDiskCache();
        }
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }
}
