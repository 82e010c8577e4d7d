package com.jalvovan.tbr.views.images;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/**
 * Implementations must also be Serializable, since this interface extends it.
 */
public interface ImageLoader extends Serializable{
    /**
     * 显示图片
     *
     * @param activity  显示图片的activity
     * @param path     图片的路径
     * @param imageView 显示图片的控件
     * @param width     需要显示的宽度
     * @param height    需要显示的高度
     */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);


    void clearMemoryCache();

}
