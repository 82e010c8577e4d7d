/*
 * The single instance is bound to the main looper, so handleMessage always runs on the main
 * thread. Messages that arrive while no listener is set are dropped, and a new listener replaces
 * the earlier one.
 */
package com.jalvovan.tbr.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * One main-thread Handler for the app; its messages go to the one listener set last.
 */
public class GlobalHandler extends Handler {

    private static final GlobalHandler INSTANCE = new GlobalHandler();
    private HandleMsgListener listener;

    private GlobalHandler() {
        super(Looper.getMainLooper());
    }

    public static GlobalHandler getInstance() {
        return INSTANCE;
    }

    public void setHandleMsgListener(HandleMsgListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (listener != null) {
            listener.handleMsg(msg);
        }
    }

    public interface HandleMsgListener {
        void handleMsg(Message msg);
    }
}
