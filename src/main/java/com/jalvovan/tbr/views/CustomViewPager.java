/*
 * ViewPager whose swipe paging can be switched off with setIsScroll; the flag is checked on every
 * touch event, so a change takes effect immediately.
 */
package com.jalvovan.tbr.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private boolean isScroll = true; //是否可滑动

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isScroll) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false from both touch hooks means the pager neither intercepts nor consumes
        // gestures, so child views still receive them while swipes no longer change pages;
        // setCurrentItem is not affected by the flag.
        if (isScroll) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public void setIsScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
