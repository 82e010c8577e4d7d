/*
 * Background thread that plays one looping sound resource and stays alive, checking once a second,
 * until its status becomes STOP. changeStatus and initMediaPlayer share the MediaPlayer under the
 * same lock, so a STOP that arrives before the thread runs stops the player from ever being
 * created.
 */
package com.jalvovan.tbr.lhdke.utils;

import android.content.Context;
import android.media.MediaPlayer;

public class MusicThread extends Thread{
    public enum Status {
        PLAY, PAUSE, STOP
    }
    /**
     * Volatile because run polls it without taking the lock.
     */
    private volatile Status status;
    private MediaPlayer mediaPlayer;
    private Context context;
    /**
     * Resource id passed to MediaPlayer.create, not a location string.
     */
    private int url;
    public MusicThread(Context context,int url) {
        this.url=url;
        this.context=context;

    }

    @Override
    public void run() {
        super.run();
        initMediaPlayer();
        // The thread exits within about a second after STOP is set. An interrupt is printed and
        // ignored, so it does not end the loop.
        while (status != Status.STOP) {
            //等待直到状态变为停止
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mp.start();
        }
    };

    private synchronized void initMediaPlayer(){
        // If STOP came before this thread started, no player is created and run's loop ends at
        // once.
        if (status == Status.STOP) {
            return;
        }
        // MediaPlayer.create returns a player that is already prepared, which is why start can be
        // called directly.
        mediaPlayer = MediaPlayer.create(context, url);
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.start();
    }

    public synchronized void changeStatus(Status status){
        this.status = status;
        // Before initMediaPlayer has run, only the status is recorded; a PLAY or PAUSE sent then
        // does not affect the player that is created later.
        if (mediaPlayer!=null){
            switch (status){
                case PLAY://播放
                    this.mediaPlayer.start();
                    break;
                case PAUSE://暂停
                    this.mediaPlayer.pause();
                    break;
                case STOP:
                    //停止播放并释放
                    this.mediaPlayer.stop();
                    this.mediaPlayer.release();
                    // Cleared so that later calls and isPlaying do not touch the released player.
                    this.mediaPlayer = null;
                    break;
            }
        }
    }

    public synchronized boolean isPlaying(){
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
}
