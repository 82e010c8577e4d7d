package com.jalvovan.tbr.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Call sounds: the ring while calling or being called (loops until stopPlay) and a short tone
 * when a call is refused or cancelled. Uses the phone's own ringtone and notification sound.
 */
public class MediaSoundUtil {

    private static MediaSoundUtil instance;
    private final Context context;
    private MediaPlayer player;

    private MediaSoundUtil(Context context) {
        this.context = context;
    }

    public static synchronized MediaSoundUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MediaSoundUtil(context.getApplicationContext());
        }
        return instance;
    }

    /** Ring while waiting for the other side to answer. */
    public void playRingSound() {
        play(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), true);
    }

    /** Ring for an incoming call. */
    public void playRingSound2(Context context) {
        play(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), true);
    }

    public void playRejectSound() {
        play(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), false);
    }

    public synchronized void stopPlay() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.release();
            player = null;
        }
    }

    private synchronized void play(Uri uri, boolean loop) {
        stopPlay();
        if (uri == null) {
            return;
        }
        MediaPlayer mp = null;
        try {
            mp = new MediaPlayer();
            mp.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build());
            mp.setDataSource(context, uri);
            mp.setLooping(loop);
            mp.prepare();
            mp.start();
            player = mp;
        } catch (Exception e) {
            e.printStackTrace();
            if (mp != null) {
                mp.release();
            }
        }
    }
}
