// Stands in for the Tillusory beauty-camera SDK's saved choices (cn.tillusory.tiui.custom.TiSharePreferences):
// only the vendor's panel writes them, and the stand-in panel has no makeup controls, so no style is ever
// selected ("") and every intensity is 0.
package cn.tillusory.tiui.custom;

public final class TiSharePreferences {
    private static final TiSharePreferences INSTANCE = new TiSharePreferences();

    private TiSharePreferences() {
    }

    public static TiSharePreferences getInstance() {
        return INSTANCE;
    }

    public String getCurrentSelectBlusher() {
        return "";
    }

    public String getCurrentSelectEyebrow() {
        return "";
    }

    public String getCurrentSelectEyelash() {
        return "";
    }

    public int getBlusherVal(String name) {
        return 0;
    }

    public int getEyeBrowVal(String name) {
        return 0;
    }

    public int getEyeLashVal(String name) {
        return 0;
    }
}
