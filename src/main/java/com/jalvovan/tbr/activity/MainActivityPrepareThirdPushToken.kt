/*
 * Suspend extension on CoroutineScope whose body only declares a null local.
 */
package com.jalvovan.tbr.activity

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.prepareThirdPushTokenTask() {
    val vivoPushToken: String? = null
}
