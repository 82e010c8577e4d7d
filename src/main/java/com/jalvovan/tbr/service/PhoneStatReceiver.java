/*
 * Attaches a call-state listener to the TelephonyManager the first time a receiver instance gets a
 * broadcast. It then reports each call-state change to the PhoneListener given to its constructor
 * as a numeric code. The static activeListener is shared by all instances: before registering its
 * own listener, an instance detaches whichever listener was attached last, so one stays registered
 * at a time. Outgoing-call broadcasts are also logged with the dialled number.
 */
package com.jalvovan.tbr.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

public class PhoneStatReceiver extends BroadcastReceiver {
    private static final String TAG = "PhoneStatReceiver";
    /**
     * Set once this instance's listener is attached and never reset, so later broadcasts to the
     * same instance skip registration.
     */
    private boolean isListen = false;  // 是否监听了电话
    private static PhoneStateListener activeListener;  // listener most recently attached by any instance
    private PhoneListener phoneListener;

    public PhoneStatReceiver() {

    }

    public PhoneStatReceiver(PhoneListener phoneListener) {
        this.phoneListener = phoneListener;

    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isListen) {  // 保证电话状态只注册一遍
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (activeListener != null) {
                    // Listening with LISTEN_NONE detaches the listener attached earlier, so call
                    // states are not reported twice.
                    tm.listen(activeListener, PhoneStateListener.LISTEN_NONE);
                }
                tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
                activeListener = listener;
                isListen = true;
            }
        }
        if (intent.getAction().equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Log.e("PhoneReceiver", "call OUT:" + phoneNumber);
        }
    }

    /**
     * A field initializer that runs at construction, so the listener exists by the time onReceive
     * registers it.
     */
    private PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://电话挂断
                    // IDLE without a number reports 0 and IDLE with a number reports 1; for
                    // example, an idle state that carries a number leads to status(1).
                    if (TextUtils.isEmpty(phoneNumber)) {
                        phoneListener.status(0);
                    } else {
                        phoneListener.status(1);
                    }
                    Log.e("PhoneReceiver", "挂断" + phoneNumber);
                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK://摘机（接听或者拨号）
                    phoneListener.status(2);
                    Log.e("PhoneReceiver", "摘机状态，接听或者拨打" + phoneNumber);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:  //响铃:来电号码为phoneNumber
                    phoneListener.status(3);
                    Log.e("PhoneReceiver", "响铃:" + "来电号码:" + phoneNumber);
                    break;
            }
        }
    };

    public interface PhoneListener {
        void status(int state);   // 0 挂断 1 未接听 2 接听 3 响铃
    };
}
