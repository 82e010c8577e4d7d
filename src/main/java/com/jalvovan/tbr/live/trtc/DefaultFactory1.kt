/*
 * Returns the activity's default ViewModel factory as a no-argument function, read each time it is
 * invoked.
 */
package com.jalvovan.tbr.live.trtc

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactory1(private val activity: ComponentActivity)
    : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
