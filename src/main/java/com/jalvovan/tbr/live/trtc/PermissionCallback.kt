/*
 * Accepts the granted, denied and permanently denied permission sets and ignores them all.
 */
package com.jalvovan.tbr.live.trtc

internal object PermissionCallback : (Set<String>, Set<String>, Set<String>) -> Unit {

    override fun invoke(granted: Set<String>, denied: Set<String>, permanentlyDenied: Set<String>) {

    }
}
