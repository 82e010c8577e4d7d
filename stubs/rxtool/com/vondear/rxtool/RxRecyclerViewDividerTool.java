// Stands in for RxTool's RecyclerView spacing (com.vondear.rxtool.RxRecyclerViewDividerTool): the same
// left/right/top/bottom gap around every item, in pixels, or in dp when the last argument is true.
package com.vondear.rxtool;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RxRecyclerViewDividerTool extends RecyclerView.ItemDecoration {
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;
    private final boolean dp;

    public RxRecyclerViewDividerTool(int left, int right, int top, int bottom, boolean dp) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.dp = dp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float d = dp ? view.getResources().getDisplayMetrics().density : 1f;
        outRect.set(Math.round(left * d), Math.round(top * d), Math.round(right * d), Math.round(bottom * d));
    }
}
