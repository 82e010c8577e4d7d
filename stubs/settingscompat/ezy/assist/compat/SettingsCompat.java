// Stands in for SettingsCompat (ezy.assist.compat, JitPack only, not served here): the overlay permission
// as the system reports it (Settings.canDrawOverlays; ShadowSettings under Robolectric).
package ezy.assist.compat;

import android.content.Context;
import android.provider.Settings;

public final class SettingsCompat {
    private SettingsCompat() {
    }

    public static boolean canDrawOverlays(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
