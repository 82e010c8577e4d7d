// Stands in for Tencent TRTC SDK's constants and parameter types (com.tencent.trtc.TRTCCloudDef): the SDK's
// native engine and cloud cannot be had; only the values and types the app and the call stand-ins use.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;

    public static final int TRTC_VIDEO_PIXEL_FORMAT_I420 = 1;
    public static final int TRTC_VIDEO_PIXEL_FORMAT_Texture_2D = 2;
    public static final int TRTC_VIDEO_PIXEL_FORMAT_NV21 = 4;

    public static final int TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY = 2;
    public static final int TRTC_VIDEO_BUFFER_TYPE_TEXTURE = 3;

    public static final int TRTC_VIDEO_STREAM_TYPE_BIG = 0;

    public static final int TRTC_AUDIO_ROUTE_SPEAKER = 0;
    public static final int TRTC_AUDIO_ROUTE_EARPIECE = 1;

    public static final int TRTC_QUALITY_UNKNOWN = 0;
    public static final int TRTC_QUALITY_Bad = 4;
    public static final int TRTC_QUALITY_Vbad = 5;
    public static final int TRTC_QUALITY_Down = 6;

    /** Room entry: who (with the server-issued signature) and which numeric room. */
    public static class TRTCParams {
        public String userId;
        public String userSig;
        public int roomId;

        public TRTCParams(String userId, String userSig, int roomId) {
            this.userId = userId;
            this.userSig = userSig;
            this.roomId = roomId;
        }
    }

    /** Link quality of one user. */
    public static class TRTCQuality {
        public int quality = TRTC_QUALITY_UNKNOWN;
    }

    /** One video frame's bytes (NV21/I420). */
    public static class TRTCVideoFrame {
        public int pixelFormat;
        public int bufferType;
        public byte[] data;
        public int width;
        public int height;
    }
}
