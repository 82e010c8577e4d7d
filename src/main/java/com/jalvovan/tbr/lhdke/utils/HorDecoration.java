/*
 * Item decoration for a grid with size columns that spaces items horizontally. Outer columns get
 * the full space at the edge and half on the inside, so each gap between neighbours adds up to one
 * full space.
 */
package com.jalvovan.tbr.lhdke.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Number of columns; must not be 0, because the position is taken modulo this value.
     */
    private int size;
    private int space;

    public HorDecoration(int size, int space) {
        this.size = size;
        this.space = space;
    }

    /**
     * 获取item位置 添加间距
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        // With size 3 and space 20, position 4 gives 4 % 3 = 1, a middle column, so left and right
        // are 10; position 5 gives 2, the last column, so left is 10 and right is 20. When size is
        // 1 every item takes this branch.
        if (childLayoutPosition % size == 0) {
            //第一个item
            outRect.left = space;
            outRect.right = space / 2;
        } else if (childLayoutPosition % size == size - 1) {
            //最后一个
            outRect.left = space / 2;
            outRect.right = space;
        } else {
            outRect.left = space / 2;
            // Integer halving, so an odd space such as 15 gives 7 on each side.
            outRect.right = space / 2;
        }
    }
}
