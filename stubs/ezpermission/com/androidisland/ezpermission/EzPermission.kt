// Stands in for EzPermission (com.androidisland.ezpermission, not served here). The stand-in shows no
// system dialog: it reads the real Android permission state (ContextCompat.checkSelfPermission; under
// Robolectric a test grants through ShadowApplication.grantPermissions) and calls back at once with the
// granted and denied sets. "Permanently denied" can't be told apart without a dialog, so it stays empty.
package com.androidisland.ezpermission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class EzPermission private constructor(private val context: Context) {

    fun permissions(vararg permissions: String) = Request(context, permissions.toSet())

    class Request internal constructor(private val context: Context, private val permissions: Set<String>) {
        fun request(callback: ((granted: Set<String>, denied: Set<String>, permanentlyDenied: Set<String>) -> Unit)? = null) {
            val (granted, denied) = permissions.partition {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
            callback?.invoke(granted.toSet(), denied.toSet(), emptySet())
        }
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = EzPermission(context)
    }
}
