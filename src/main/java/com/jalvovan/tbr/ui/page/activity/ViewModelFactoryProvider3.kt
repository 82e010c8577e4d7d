/*
 * Wraps the activity as a function type that yields its default ViewModel factory, looked up on
 * each call.
 */
package com.jalvovan.tbr.ui.page.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider3(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
