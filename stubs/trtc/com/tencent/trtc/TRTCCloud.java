// Stands in for Tencent TRTC SDK's engine (com.tencent.trtc.TRTCCloud): the native engine, the TRTC cloud and
// the camera cannot be had here, so no audio or video is carried. Entering and leaving rooms, the members'
// comings and goings and custom command messages go through the in-process TRTCRoomHub; mute, audio route,
// render and remote-view calls are accepted and kept.
package com.tencent.trtc;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCCloud {
    /** The SDK's code for missing or invalid room parameters. */
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;
    /** The SDK refuses custom command messages over 1 KB. */
    private static final int MAX_CMD_BYTES = 1024;

    private static TRTCCloud instance;

    private final Context context;
    private TRTCCloudListener listener;
    private String userId;
    private int roomId;
    private boolean customCapture;
    private boolean audioMuted;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    private TRTCCloudListener.TRTCVideoRenderListener localRender;
    private int localFormat;
    private int localBufferType;
    private final Map<String, TRTCCloudListener.TRTCVideoRenderListener> remoteRenders = new HashMap<>();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();

    private TRTCCloud(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud(context);
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (roomId != 0) exitRoom();
        final long start = SystemClock.elapsedRealtime();
        if (params == null || params.userId == null || params.userId.isEmpty() || params.userSig == null
                || params.userSig.isEmpty() || params.roomId <= 0) {
            post(l -> {
                l.onError(ERR_ENTER_ROOM_PARAM_NULL, "invalid room parameters", null);
                l.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL);
            });
            return;
        }
        userId = params.userId;
        roomId = params.roomId;
        final List<String> present = TRTCRoomHub.enter(roomId, userId, this);
        post(l -> {
            l.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            for (String other : present) l.onRemoteUserEnterRoom(other);
        });
    }

    public void exitRoom() {
        if (roomId == 0) return;
        TRTCRoomHub.leave(roomId, userId);
        roomId = 0;
        remoteViews.clear();
        remoteRenders.clear();
        post(l -> l.onExitRoom(0));
    }

    public void enableCustomVideoCapture(boolean enable) {
        customCapture = enable;
    }

    /** A captured frame: shown through the local render listener when it asked for this format. */
    public void sendCustomVideoData(TRTCCloudDef.TRTCVideoFrame frame) {
        if (!customCapture || frame == null) return;
        if (localRender != null && frame.pixelFormat == localFormat && frame.bufferType == localBufferType)
            localRender.onRenderVideoFrame(userId == null ? "" : userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, frame);
    }

    public int setLocalVideoRenderListener(int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoRenderListener listener) {
        localRender = listener;
        localFormat = pixelFormat;
        localBufferType = bufferType;
        return 0;
    }

    public int setRemoteVideoRenderListener(String userId, int pixelFormat, int bufferType, TRTCCloudListener.TRTCVideoRenderListener listener) {
        if (listener == null) remoteRenders.remove(userId);
        else remoteRenders.put(userId, listener);
        return 0;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    /** Sub streams (screen sharing) are never started here, so there is none to stop. */
    public void stopRemoteSubStreamView(String userId) {
    }

    /** Sends to every other member of the room; false when not in a room or over 1 KB. */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        if (roomId == 0 || data == null || data.length > MAX_CMD_BYTES) return false;
        return TRTCRoomHub.cmd(roomId, userId, cmdID, data);
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public void setAudioRoute(int route) {
        audioRoute = route;
    }

    // ---- from TRTCRoomHub ----

    void remoteEntered(String other) {
        post(l -> l.onRemoteUserEnterRoom(other));
    }

    void remoteLeft(String other) {
        remoteViews.remove(other);
        post(l -> l.onRemoteUserLeaveRoom(other, 0));
    }

    void cmdReceived(String from, int cmdId, int seq, byte[] data) {
        post(l -> l.onRecvCustomCmdMsg(from, cmdId, seq, data));
    }

    private interface Call {
        void on(TRTCCloudListener l);
    }

    private void post(Call call) {
        TRTCRoomHub.runOnMain(() -> {
            TRTCCloudListener l = listener;
            if (l != null) call.on(l);
        });
    }
}
