// Stands in for Tencent's TRTC video-call demo module (com.tencent.liteav.trtcvideocalldemo, not published as a
// package): drives the TRTC engine stand-in (TRTCCloud) for one call and turns its room events into call events.
// No audio or video is carried; mute and hands-free set the engine's state.
package com.tencent.liteav.trtcvideocalldemo.model;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCVideoCallImpl implements ITRTCVideoCall {
    private static TRTCVideoCallImpl instance;

    private final TRTCCloud trtcCloud;
    private final List<TRTCVideoCallListener> listeners = new CopyOnWriteArrayList<>();
    private String loginUserId;
    private boolean micMute;
    private boolean handsFree = true;

    private final TRTCCloudListener cloudListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            if (result < 0) for (TRTCVideoCallListener l : listeners) l.onError((int) result, "enter room failed");
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            for (TRTCVideoCallListener l : listeners) l.onUserEnter(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            for (TRTCVideoCallListener l : listeners) l.onUserLeave(userId);
        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
            for (TRTCVideoCallListener l : listeners) l.onRecvCustomCmdMsg(userId, cmdID, seq, message);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            for (TRTCVideoCallListener l : listeners) l.onError(errCode, errMsg);
        }
    };

    private TRTCVideoCallImpl(Context context) {
        trtcCloud = TRTCCloud.sharedInstance(context);
    }

    public static synchronized TRTCVideoCallImpl sharedInstance(Context context) {
        if (instance == null) instance = new TRTCVideoCallImpl(context);
        return instance;
    }

    @Override
    public void init() {
        trtcCloud.setListener(cloudListener);
    }

    /** Keeps the account; the in-process engine needs no sign-in, so the callback succeeds at once. */
    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callback) {
        loginUserId = userId;
        if (callback == null) return;
        if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) callback.onError(-1, "invalid account");
        else callback.onSuccess();
    }

    @Override
    public void addListener(TRTCVideoCallListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    @Override
    public void removeListener(TRTCVideoCallListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void enterTRTCRoom(int sdkAppId, String userId, String userSig, int roomId) {
        trtcCloud.muteLocalAudio(micMute);
        trtcCloud.setAudioRoute(handsFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
        trtcCloud.enterRoom(new TRTCCloudDef.TRTCParams(userId != null ? userId : loginUserId, userSig, roomId),
                TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
    }

    @Override
    public void hangup() {
        trtcCloud.exitRoom();
    }

    @Override
    public void setMicMute(boolean isMute) {
        micMute = isMute;
        trtcCloud.muteLocalAudio(isMute);
    }

    @Override
    public void setHandsFree(boolean isHandsFree) {
        handsFree = isHandsFree;
        trtcCloud.setAudioRoute(isHandsFree ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    /** The app captures its own camera (custom capture), so the engine's camera is never open. */
    @Override
    public void closeCamera() {
    }

    @Override
    public void startRemoteView(String userId, TXCloudVideoView view) {
        trtcCloud.startRemoteView(userId, view);
    }

    @Override
    public void stopRemoteView(String userId) {
        trtcCloud.stopRemoteView(userId);
    }
}
