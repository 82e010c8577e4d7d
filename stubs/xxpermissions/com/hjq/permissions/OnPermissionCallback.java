// Stands in for XXPermissions (com.hjq.permissions, JitPack only, not served here): the request's answer.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every asked permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: the permission can only be granted from the system settings now. */
    void onDenied(List<String> permissions, boolean never);
}
