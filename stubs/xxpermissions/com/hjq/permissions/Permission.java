// Stands in for XXPermissions (com.hjq.permissions, JitPack only, not served here): permission names.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final String SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW;

    private Permission() {
    }
}
