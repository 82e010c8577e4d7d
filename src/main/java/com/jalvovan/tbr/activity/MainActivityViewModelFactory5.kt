/*
 * Provider lambda that hands back the given activity's default ViewModelProvider.Factory, reading
 * it again on each invoke.
 */
package com.jalvovan.tbr.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactory5(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
