// Stands in for Tencent's TRTC video-call demo module (com.tencent.liteav.trtcvideocalldemo, not published as a
// package): one member's tile: the video view, the blurred avatar shown while there is no video, and the name.
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView videoView;
    private final ImageView imgHead;
    private final TextView userNameTv;

    public TRTCVideoLayout(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imgHead = new ImageView(context);
        imgHead.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imgHead, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        userNameTv = new TextView(context);
        userNameTv.setTextColor(Color.WHITE);
        addView(userNameTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        setVideoAvailable(false);
    }

    /** With video the video view shows; without it the avatar covers the tile. */
    public void setVideoAvailable(boolean available) {
        videoView.setVisibility(available ? VISIBLE : GONE);
        imgHead.setVisibility(available ? GONE : VISIBLE);
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    public TextView getUserNameTv() {
        return userNameTv;
    }

    public ImageView getImg_head() {
        return imgHead;
    }
}
