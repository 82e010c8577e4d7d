/*
 * Extension functions give every ViewModel a coroutine launcher with error and completion
 * callbacks, a way to push failed responses into the shared NetworkStateManager callback, and one
 * loading-dialog LiveData.
 */
package com.jalvovan.tbr.bridge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bean.LoadingDialogBean
import com.kunminx.architecture.bridge.callback.UnPeekLiveData
import com.kunminx.architecture.data.manager.NetState
import com.kunminx.architecture.data.manager.NetworkStateManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun ViewModel.launch(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = {},
    onComplete: () -> Unit = {}
) {
    // On failure, the finally block below runs onComplete before the exception reaches this
    // handler, so onComplete comes before onError.
    val handler = CoroutineExceptionHandler { _, throwable ->
        // 添加异常处理
        throwable.printStackTrace()
        onError(throwable)
    }
    viewModelScope.launch(handler) {
        try {
            block()
        } finally {
            onComplete()
        }
    }
}

fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit) = launch(block, {}, {})

fun ViewModel.sendError(errorResponse: ConResponseBean<*>) {
    // Case-insensitive match, so such responses post no NetState at all.
    if (errorResponse.msg.contains("token is null", true)) return
    val networkStateCallback = NetworkStateManager.getInstance().networkStateCallback
    networkStateCallback.value = NetState().apply {
        setSuccess(false)
        setResponseCode(errorResponse.code)
        setMessage(errorResponse.msg)
    }
}

/**
 * Top-level holder, so every ViewModel gets the same UnPeekLiveData instance.
 */
private val isShowLoadingDialogHolder = lazy { UnPeekLiveData<LoadingDialogBean>() }
fun ViewModel.isShowLoadingDialog() = isShowLoadingDialogHolder.value
