/*
 * Yields the activity's viewModelStore each time it is invoked, as a () -> ViewModelStore
 * function.
 */
package com.jalvovan.tbr.ui.page.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider4(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
