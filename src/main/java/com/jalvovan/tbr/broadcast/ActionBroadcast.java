/*
 * Receiver that hands each broadcast to the single listener set through setListener; while no
 * listener is set, broadcasts are ignored, and setting a new listener replaces the old one.
 */
package com.jalvovan.tbr.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广播
 *
 */
public class ActionBroadcast extends BroadcastReceiver {

    private ActionListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.receive(context, intent);
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }


    public interface ActionListener {
        void receive(Context context, Intent intent);
    }
}
