// Stands in for Tencent's TRTC video-call demo module (com.tencent.liteav.trtcvideocalldemo, not published as a
// package): one call member as the call screen describes it.
package com.tencent.liteav.trtcvideocalldemo.model;

public class UserModel {
    public String phone;
    public String userId;
    public String userName;
    public String userAvatar;
    public String userSig;
}
