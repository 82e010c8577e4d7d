/*
 * Sends the user to system screens about background running. On Android 6.0 and later,
 * ignoreBatteryOptimization asks for the battery-optimization exemption of this package when it is
 * not already granted. openBatteryOptimization picks a vendor autostart or permission screen by
 * Build.MANUFACTURER and uses this app's details page for unlisted makers. If starting the chosen
 * screen throws, it opens general Settings instead.
 */
package com.jalvovan.tbr.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

//检查忽略电池优化
fun Context.ignoreBatteryOptimization() {
    val powerManager = getSystemService(Context.POWER_SERVICE) as? PowerManager

    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        // A missing PowerManager is treated as not exempt, so the request is still shown.
        if (powerManager == null || !powerManager.isIgnoringBatteryOptimizations(packageName)) {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            // NEW_TASK lets this start from a non-activity Context such as the application.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse("package:" + getPackageName())

            startActivity(intent)
        }
    }
}

//打开忽略电池优化
fun Context.openBatteryOptimization() {
    if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
        return
    }
    val intent = Intent()
    try {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Matching is exact and case-sensitive, so a maker string that differs only in case falls
        // to the default branch.
        when (Build.MANUFACTURER) {
            "Xiaomi" -> {
                val componentName =
                    ComponentName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"
                    );
                intent.component = componentName;
            }
            "Letv" -> {
                intent.action = "com.letv.android.permissionautoboot";
            }
            "OPPO" -> {
                // unflattenFromString expands the leading dot, so the class name becomes the
                // package name followed by the rest.
                var componentName =
                    ComponentName.unflattenFromString("com.oppo.safe/.permission.startup.StartupAppListActivity")

                val intent2 = Intent()
                intent2.setClassName(
                    "com.oppo.safe",
                    "com.oppo.safe.permission.startup.StartupAppListActivity"
                )
                val resolveInfo =
                    packageManager.resolveActivity(
                        intent2,
                        0
                    )
                // resolveActivity returns null when no installed activity matches the first
                // component, and the alternate component is used instead.
                if (resolveInfo == null) {
                    componentName =
                        ComponentName.unflattenFromString("com.coloros.safecenter/.startupapp.StartupAppListActivity")
                }

                intent.component = componentName
            }
            "vivo" -> {
                val componentName =
                    ComponentName.unflattenFromString("com.iqoo.secure/.safeguard.PurviewTabActivity")
                intent.component = componentName
            }
            "Meizu" -> {
                val componentName =
                    ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity")
                intent.component = componentName
            }
            "ulong" -> { //酷派
                val componentName =
                    ComponentName(
                        "com.yulong.android.coolsafe",
                        "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity"
                    );
                intent.component = componentName;
            }
            "samsung" -> {
                val componentName =
                    ComponentName(
                        "com.samsung.android.sm_cn",
                        "com.samsung.android.sm.ui.ram.AutoRunActivity"
                    );
                intent.component = componentName;
            }
            "HUAWEI" -> {
                val componentName =
                    ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity")
                intent.component = componentName
            }
            else -> {
                // The default branch opens this app's details page, addressed by a package URI
                // built from packageName.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
            }
        }
        // A component missing on the device makes this throw ActivityNotFoundException, which the
        // catch below handles.
        this.startActivity(intent)

    } catch (e: Exception) {
        this.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

}
