/*
 * Provider lambda that returns the given activity's ViewModelStore, so the view models found there
 * belong to that activity.
 */
package com.jalvovan.tbr.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStore10(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
