// Stands in for JiGuang JPush's message receiver (cn.jpush.android.service.JPushMessageReceiver), which the
// app subclasses and declares: JPush's own broadcasts never come here (no push service), so it ignores intents.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
