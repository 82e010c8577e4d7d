// Stands in for Tencent IM SDK (com.tencent.imsdk.v2), in-process: the cloud service and native code cannot run here.
package com.tencent.imsdk.v2;

/** Offline push needs the vendors' push services: foreground/background only answer success. */
public class V2TIMOfflinePushManager {
    public void doForeground(V2TIMCallback cb) {
        if (cb != null) V2TIMHub.runOnMain(cb::onSuccess);
    }

    public void doBackground(int unreadCount, V2TIMCallback cb) {
        if (cb != null) V2TIMHub.runOnMain(cb::onSuccess);
    }
}
