package com.jalvovan.tbr.activity

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.prepareThirdPushToken() {
    val vivoPushToken: String? = null
}
