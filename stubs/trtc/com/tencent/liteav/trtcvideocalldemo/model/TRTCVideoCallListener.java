// Stands in for Tencent's TRTC video-call demo module (com.tencent.liteav.trtcvideocalldemo, not published as a
// package): the call events the app's call screen implements, including the app's own additions
// (onNetworkQuality, onRecvCustomCmdMsg).
package com.tencent.liteav.trtcvideocalldemo.model;

import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface TRTCVideoCallListener {
    void onInvited(String sponsor, List<String> userIdList, boolean isFromGroup, int callType);

    void onNoResp(String userId);

    void onReject(String userId);

    void onLineBusy(String userId);

    void onCallingCancel();

    void onCallingTimeout();

    void onCallEnd();

    void onError(int code, String msg);

    void onUserEnter(String userId);

    void onUserLeave(String userId);

    void onUserVideoAvailable(String userId, boolean isVideoAvailable);

    void onUserAudioAvailable(String userId, boolean isVideoAvailable);

    void onUserVoiceVolume(Map<String, Integer> volumeMap);

    void onGroupCallInviteeListUpdate(List<String> userIdList);

    void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality);

    void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] message);
}
