/*
 * Base class that gives every request view model the shared DataRepository singleton through a
 * getter.
 */
package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.ViewModel

import com.jalvovan.tbr.data.repository.DataRepository

abstract class BaseRequestViewModel:ViewModel() {
    val repository:DataRepository
        get() = DataRepository.instance
}
