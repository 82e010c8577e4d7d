// Stands in for Tencent's TRTC video-call demo module (com.tencent.liteav.trtcvideocalldemo, not published as a
// package): the call screen's tiles, one per member: one fills the screen, the others float small at the top
// right. The full one is the member made full (makeFullVideoView2, the app's addition), else the latest peer,
// else oneself.
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TRTCVideoLayoutManager extends RelativeLayout {
    private static final int MAX_USER = 9;

    private final Map<String, TRTCVideoLayout> layouts = new LinkedHashMap<>();
    private String mySelfUserId = "";
    private String fullUserId;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mySelfUserId = userId == null ? "" : userId;
    }

    /** The member's tile, made if missing; null when the screen is full. */
    public TRTCVideoLayout allocCloudVideoView(String userId) {
        if (userId == null) return null;
        TRTCVideoLayout layout = layouts.get(userId);
        if (layout != null) return layout;
        if (layouts.size() >= MAX_USER) return null;
        layout = new TRTCVideoLayout(getContext());
        layouts.put(userId, layout);
        addView(layout);
        arrange();
        return layout;
    }

    public TRTCVideoLayout findCloudViewView(String userId) {
        return userId == null ? null : layouts.get(userId);
    }

    public void recyclerCloudViewView(String userId) {
        TRTCVideoLayout layout = userId == null ? null : layouts.remove(userId);
        if (layout == null) return;
        removeView(layout);
        if (userId.equals(fullUserId)) fullUserId = null;
        arrange();
    }

    public void makeFullVideoView2(String userId) {
        if (!layouts.containsKey(userId)) return;
        fullUserId = userId;
        arrange();
    }

    /**
     * Every tile except the full one floats in a single column at the top right, however many
     * members there are. The demo's manager switches to a grid layout for larger calls.
     */
    private void arrange() {
        String full = fullUserId;
        if (full == null) {
            for (String id : layouts.keySet()) if (!id.equals(mySelfUserId)) full = id;
            if (full == null && !layouts.isEmpty()) full = layouts.keySet().iterator().next();
        }
        int w = dp(100), h = dp(150), margin = dp(10), top = margin;
        List<TRTCVideoLayout> floating = new ArrayList<>();
        for (Map.Entry<String, TRTCVideoLayout> e : layouts.entrySet()) {
            TRTCVideoLayout layout = e.getValue();
            if (e.getKey().equals(full)) {
                layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                continue;
            }
            LayoutParams lp = new LayoutParams(w, h);
            lp.addRule(ALIGN_PARENT_END);
            lp.topMargin = top;
            lp.rightMargin = margin;
            top += h + margin;
            layout.setLayoutParams(lp);
            floating.add(layout);
        }
        for (TRTCVideoLayout layout : floating) layout.bringToFront();
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
