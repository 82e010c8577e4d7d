/*
 * Static entry point that keeps at most one MusicThread at a time and forwards start, stop, pause
 * and resume requests to it.
 */
package com.jalvovan.tbr.lhdke.utils;

import android.content.Context;

public class MusicUtils {
    private static MusicThread mediaPlayer;

    public static void startCallMusic(Context context, int url) {
        // A previous thread is stopped first, so only one thread plays at a time.
        stopMusic();
        mediaPlayer = new MusicThread(context, url);
        mediaPlayer.start();
    }

    public static void stopMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.changeStatus(MusicThread.Status.STOP);
            // Cleared so that later pause or resume calls do nothing until startCallMusic runs
            // again.
            mediaPlayer=null;
        }
    }

    public static void resumeMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.changeStatus(MusicThread.Status.PLAY);
        }
    }

    public static void pauseMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.changeStatus(MusicThread.Status.PAUSE);
        }
    }
}
