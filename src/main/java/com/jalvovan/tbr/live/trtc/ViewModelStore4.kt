/*
 * Returns the activity's ViewModelStore as a no-argument function, fetched on each invocation.
 */
package com.jalvovan.tbr.live.trtc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStore4(private val activity: ComponentActivity)
    : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
