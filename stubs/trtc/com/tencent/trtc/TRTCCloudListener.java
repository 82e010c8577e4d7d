// Stands in for Tencent TRTC SDK's callback class (com.tencent.trtc.TRTCCloudListener): the callbacks the call
// stand-ins deliver, on the main thread as the SDK does.
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    /** result > 0: entered after that many ms; result < 0: the error code. */
    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message) {
    }

    public void onError(int errCode, String errMsg, android.os.Bundle extraInfo) {
    }

    /** Receives the frames of one stream for custom rendering. */
    public interface TRTCVideoRenderListener {
        void onRenderVideoFrame(String userId, int streamType, TRTCCloudDef.TRTCVideoFrame frame);
    }
}
