/*
 * Fills each grid cell with the drawable resource id at that position, loaded through Glide.
 * FindAdapter builds one of these for each feed item that has more than one photo.
 */
package com.jalvovan.tbr.lhdke.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvovan.tbr.R;

import java.util.List;

public class FindImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private Context context;

    public FindImageAdapter(Context context, @Nullable List<Integer> data) {
        super(R.layout.listitem_find_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // The Integer is passed to Glide as a resource id, and centerCrop scales the image to fill
        // the cell, cutting off whatever overflows.
        Glide.with(context).load(item).apply(new RequestOptions().centerCrop()).into(ivPic);
    }
}
