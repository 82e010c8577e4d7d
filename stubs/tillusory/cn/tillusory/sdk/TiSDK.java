// Stands in for the Tillusory beauty-camera SDK (cn.tillusory.sdk): its native face engine and licence
// server are not here, so init has nothing to start; frames are never processed.
package cn.tillusory.sdk;

import android.app.Application;

public final class TiSDK {
    private TiSDK() {
    }

    public static void init(String licenceKey, Application application) {
    }
}
