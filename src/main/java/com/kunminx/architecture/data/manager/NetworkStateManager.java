/*
 * Keeps one shared instance whose connectivity receiver is registered when an observed screen
 * resumes and unregistered when it pauses, so it listens only while such a screen is in front.
 * When a broadcast finds no connected network, a failure NetState goes to networkStateCallback,
 * the same LiveData that other code posts request failures to.
 */
package com.kunminx.architecture.data.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kunminx.architecture.bridge.callback.UnPeekLiveData;

/**
 * One channel for network trouble: request failures are posted to networkStateCallback by the
 * repository, and while a screen that registered this observer is resumed, a lost connection is
 * posted there too.
 */
public class NetworkStateManager implements LifecycleEventObserver {

    private static final NetworkStateManager S_MANAGER = new NetworkStateManager();

    /**
     * An UnPeekLiveData, so a screen that starts observing does not get a failure posted before it
     * began.
     */
    public final UnPeekLiveData<NetState> networkStateCallback = new UnPeekLiveData<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // Only a missing or unconnected network posts; a connection coming back posts nothing.
            if (info == null || !info.isConnected()) {
                NetState state = new NetState();
                state.setSuccess(false);
                // Code "-1" with success false marks a lost connection rather than a failed
                // request.
                state.setResponseCode("-1");
                state.setMessage("网络状态异常，请检查您的网络");
                networkStateCallback.setValue(state);
            }
        }
    };

    private NetworkStateManager() {
    }

    public static NetworkStateManager getInstance() {
        return S_MANAGER;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Owners that are not a Context, such as fragments, are ignored, since registering a
        // receiver needs a Context.
        if (!(source instanceof Context)) {
            return;
        }
        Context context = (Context) source;
        if (event == Lifecycle.Event.ON_RESUME) {
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            context.unregisterReceiver(receiver);
        }
    }
}
