/*
 * Shows picked media as thumbnails in the same item layout that FindImageAdapter uses. For each
 * item it loads the cropped file path if there is one, otherwise the original path.
 */
package com.jalvovan.tbr.lhdke.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvovan.tbr.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PublishImgAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    private Context context;

    public PublishImgAdapter(Context context, @Nullable List<LocalMedia> data) {
        super(R.layout.listitem_find_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // TextUtils.isEmpty is true for both null and "", so media that were never cropped go to
        // the else branch and load from getPath instead.
        if (!TextUtils.isEmpty(item.getCutPath())) {
            Glide.with(context).load(item.getCutPath()).into(ivPic);
        } else {
            Glide.with(context).load(item.getPath()).into(ivPic);
        }
    }
}
