// Stands in for the Tillusory beauty-camera SDK's settings hub (cn.tillusory.sdk.TiSDKManager): holds the
// beauty and makeup choices the call screen restores; with no face engine here nothing is drawn from them.
package cn.tillusory.sdk;

import java.util.HashMap;
import java.util.Map;

public final class TiSDKManager {
    private static TiSDKManager instance;

    private boolean beautyEnable;
    private boolean faceTrimEnable;
    private boolean makeupEnable;
    /** makeup part ("blusher", "eyebrow", "eyelash") -> {style name, intensity} */
    private final Map<String, Object[]> makeup = new HashMap<>();

    private TiSDKManager() {
    }

    public static synchronized TiSDKManager getInstance() {
        if (instance == null) instance = new TiSDKManager();
        return instance;
    }

    public boolean isBeautyEnable() {
        return beautyEnable;
    }

    public boolean isFaceTrimEnable() {
        return faceTrimEnable;
    }

    public void enableMakeup(boolean enable) {
        makeupEnable = enable;
    }

    public void setBlusher(String name, int value) {
        makeup.put("blusher", new Object[]{name, value});
    }

    public void setEyeBrow(String name, int value) {
        makeup.put("eyebrow", new Object[]{name, value});
    }

    public void setEyeLash(String name, int value) {
        makeup.put("eyelash", new Object[]{name, value});
    }

    /** Releases the engine: the next getInstance starts from the defaults. */
    public void destroy() {
        synchronized (TiSDKManager.class) {
            if (instance == this) instance = null;
        }
    }
}
