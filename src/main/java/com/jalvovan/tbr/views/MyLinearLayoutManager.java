/*
 * Extends LinearLayoutManager with two scroll helpers for a RecyclerView. The four-argument
 * constructor watches scrolling and shows a back-to-top view unless the list sits at its top,
 * reading positions from the passed manager rather than from this one. smoothToPosition scrolls an
 * item to the top of the list. If the item is off screen below, a first scroll brings it into
 * view, and SmoothScrollListener then uses mShouldScroll and mToPosition to run a second pass that
 * aligns it.
 */
package com.jalvovan.tbr.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager {
    public MyLinearLayoutManager(Context context) {
        super(context);

    }

    public MyLinearLayoutManager(Context context, RecyclerView recyclerView, LinearLayoutManager manager, ImageView backTop) {
        super(context);
        //RecyclerView滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstPosition = manager.findFirstVisibleItemPosition();  //获取第一个可见view的位置
                View firstVisibleItem = manager.findViewByPosition(firstPosition);  //获取第一个可见的view
                // A missing view counts as 0 height and 0 top, so the offset below works out to 0
                // and the view hides. This also covers an empty list, where the first position is
                // -1.
                int itemHeight = firstVisibleItem != null ? firstVisibleItem.getHeight() : 0; //第一个ItemView的高
                int itemTop = firstVisibleItem != null ? firstVisibleItem.getTop() : 0;

                // Estimates the scrolled distance assuming equal item heights. First item 2 with
                // height 300 and top -50 gives 650 and shows the view; item 0 with top 0 gives 0
                // and hides it.
                if (firstPosition * itemHeight - itemTop == 0)
                    backTop.setVisibility(View.GONE);
            else
                backTop.setVisibility(View.VISIBLE);
        }
    });
}

    private boolean mShouldScroll;
    private int mToPosition;
    private SmoothScrollListener mSmoothScrollListener = new SmoothScrollListener();

    //滚到指定item
    public void smoothToPosition(RecyclerView recyclerView, int position) {

        // At least one laid-out child is needed, because smoothMoveToPosition reads the first and
        // last children.
        if (recyclerView == null || recyclerView.getChildCount() <= 0) {
            return;
        }
        // Removing before adding keeps exactly one copy of the listener across repeated calls.
        recyclerView.removeOnScrollListener(mSmoothScrollListener);
        recyclerView.addOnScrollListener(mSmoothScrollListener);
        smoothMoveToPosition(recyclerView, position);
    }

    private class SmoothScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The flag is cleared before the second pass, which sets it again only if the target
            // is still past the last visible child.
            if (mShouldScroll) {
                mShouldScroll = false;
                smoothMoveToPosition(recyclerView, mToPosition);
            }
        }
    }

    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        // firstItem和endItem代表了第几个条目
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int endItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // 如果要跳转的位置在第一个可见项之前
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position);
            // 如果要跳转的位置在可见范围内
        } else if (position <= endItem) {
            // The child index is the offset from the first visible position: first 5 and target 7
            // give child 2. Scrolling by that child's top moves it to the top edge.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                View child = recyclerView.getChildAt(movePosition);
                if (child == null) {
                    return;
                }
                recyclerView.smoothScrollBy(0, child.getTop());
            }
        } else {
            // 要跳转的项目不可见
            recyclerView.smoothScrollToPosition(position);
            // The target is remembered so the listener can align it once it scrolls into view.
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
