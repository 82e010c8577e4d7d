// Stands in for RxTool's device helpers (com.vondear.rxtool.RxDeviceTool): read from android.os.Build.
package com.vondear.rxtool;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class RxDeviceTool {
    private RxDeviceTool() {
    }

    public static String getBuildMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    public static String getBuildBrandModel() {
        return Build.MODEL;
    }

    /** The hardware serial where the app may read it, else Build.SERIAL ("unknown" on recent Android). */
    @SuppressWarnings("deprecation")
    public static String getSerialNumber() {
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            return Build.SERIAL;
        }
    }

    public static boolean checkPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
