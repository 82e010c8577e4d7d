// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the voice-message player.
package com.tencent.qcloud.tim.uikit.component;

/** The stand-in shows no voice messages, so it never plays one and stopping has nothing to stop. */
public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
