// Stands in for XXPermissions (com.hjq.permissions, JitPack only, not served here). The stand-in shows no
// system dialog: it reads the real Android permission state (the overlay permission through
// Settings.canDrawOverlays, others through ContextCompat.checkSelfPermission; under Robolectric a test
// sets them through ShadowSettings / ShadowApplication) and calls back at once. A denied overlay permission
// can only be granted in the system settings, so it is reported as "never".
package com.hjq.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) (isGranted(context, p) ? granted : denied).add(p);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied, denied.contains(Permission.SYSTEM_ALERT_WINDOW));
    }

    /** Opens the system page where the permissions can be granted. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        Uri pkg = Uri.parse("package:" + context.getPackageName());
        Intent intent = permissions.contains(Permission.SYSTEM_ALERT_WINDOW)
                ? new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, pkg)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, pkg);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.SYSTEM_ALERT_WINDOW.equals(permission)) return Settings.canDrawOverlays(context);
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
