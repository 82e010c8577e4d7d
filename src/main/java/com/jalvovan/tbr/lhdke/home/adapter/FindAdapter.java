/*
 * Binds each FindBean to one feed row: name, avatar, time and text, then either a single ImageView
 * or a nested three-column grid of photos. The nested grid gets a new GridLayoutManager and a new
 * FindImageAdapter on every bind, and shares the single FindDecoration instance held by this
 * adapter. The photo count alone picks the branch.
 */
package com.jalvovan.tbr.lhdke.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvovan.tbr.R;
import com.jalvovan.tbr.lhdke.home.bean.FindBean;

import java.util.List;

public class FindAdapter extends BaseQuickAdapter<FindBean, BaseViewHolder> {

    private Context context;

    public FindAdapter(Context context, @Nullable List<FindBean> data) {
        super(R.layout.listitem_find_list, data);
        this.context = context;
    }

    /**
     * Created once per adapter and added to every nested grid, so all grids get the same spacing.
     */
    private FindDecoration horDecoration = new FindDecoration();

    @Override
    protected void convert(BaseViewHolder helper, FindBean item) {
        helper.setText(com.dravetia.dajiang.R.id.abf, item.getName());
        helper.setImageResource(R.id.iv_avatar, item.getIv_res());
        helper.setText(R.id.tv_ctime, item.getCtime());
        helper.setText(R.id.tv_content, item.getContent());
        RecyclerView swipeRecyclerView = helper.getView(R.id.swipe_target);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // With two or more photos the grid is used; with one photo the plain ImageView is used.
        // The else branch reads the first photo, so each item needs at least one entry. Both
        // branches set both visibilities because a recycled holder may still show the other
        // layout.
        if (item.getPhotos().size() > 1) {
            ivPic.setVisibility(View.GONE);
            swipeRecyclerView.setVisibility(View.VISIBLE);
            swipeRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            // A recycled holder already carries the decoration; adding it again would widen the gaps
            if (swipeRecyclerView.getItemDecorationCount() == 0) {
                swipeRecyclerView.addItemDecoration(horDecoration);
            }
            // The nested adapter is rebuilt on each bind, so a recycled row never keeps the
            // previous item's photos.
            swipeRecyclerView.setAdapter(new FindImageAdapter(context, item.getPhotos()));
        } else {
            ivPic.setVisibility(View.VISIBLE);
            swipeRecyclerView.setVisibility(View.GONE);
            ivPic.setImageResource(item.getPhotos().get(0));
        }
    }

    /**
     * Gives each grid cell 10 px on the left and 10 px on the right, half of space each, so two
     * neighbouring cells end up 10 + 10 = 20 px apart.
     */
    private class FindDecoration extends RecyclerView.ItemDecoration {
        private int space = 20;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The super call resets outRect; top and bottom are not set afterwards, so they keep
            // that reset value and rows get no vertical gap from this decoration.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }

}
