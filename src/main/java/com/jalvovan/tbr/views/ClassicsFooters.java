/*
 * Footer that keeps the classic footer's look but does nothing when loading starts and returns a 0
 * ms finish delay, so it closes at once.
 */
package com.jalvovan.tbr.views;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ClassicsFooters extends ClassicsFooter {
    public ClassicsFooters(Context context) {
        super(context);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int footHeight, int extendHeight) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }
}
