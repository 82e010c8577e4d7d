/*
 * Holds one lazily created MutableLiveData string, haveReadBurnPhoto, for chat observers.
 */
package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatViewModel : ViewModel() {
    val haveReadBurnPhoto: MutableLiveData<String> by lazy { MutableLiveData<String>() }
}
