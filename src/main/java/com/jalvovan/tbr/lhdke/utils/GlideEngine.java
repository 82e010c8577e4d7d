/*
 * Image loader handed to the PictureSelector album; every load goes through Glide into the given
 * ImageView. createGlideEngine creates one instance on first use and returns that same instance on
 * each later call.
 */
package com.jalvovan.tbr.lhdke.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 相册选择器（PictureSelector）用 Glide 加载图片
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 预览大图；长图控件不单独处理，同样载入 imageView
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // longImageView and callback are not used here, so a long image is shown as an ordinary
        // image.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 相册目录封面
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded at 180x180 px and center-cropped, and grid cells below at
        // 200x200 px, so thumbnails are not decoded at full photo size.
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop().override(180, 180)).into(imageView);
    }

    /**
     * 相册列表宫格
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop().override(200, 200)).into(imageView);
    }
}
