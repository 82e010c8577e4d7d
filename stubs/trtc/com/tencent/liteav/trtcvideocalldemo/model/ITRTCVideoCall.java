// Stands in for Tencent's TRTC video-call demo module (com.tencent.liteav.trtcvideocalldemo, not published as a
// package): the call operations the app uses; call signalling goes through the app's own server, so only the
// room and device calls are here, plus the app's enterTRTCRoom.
package com.tencent.liteav.trtcvideocalldemo.model;

import com.tencent.rtmp.ui.TXCloudVideoView;

public interface ITRTCVideoCall {
    interface ActionCallBack {
        void onError(int code, String msg);

        void onSuccess();
    }

    void init();

    void login(int sdkAppId, String userId, String userSig, ActionCallBack callback);

    void addListener(TRTCVideoCallListener listener);

    void removeListener(TRTCVideoCallListener listener);

    void enterTRTCRoom(int sdkAppId, String userId, String userSig, int roomId);

    void hangup();

    void setMicMute(boolean isMute);

    void setHandsFree(boolean isHandsFree);

    void closeCamera();

    void startRemoteView(String userId, TXCloudVideoView view);

    void stopRemoteView(String userId);
}
