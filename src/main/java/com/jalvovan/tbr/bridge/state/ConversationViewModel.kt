/*
 * Holds an observable list of IM conversations that data-bound views watch for changes.
 */
package com.jalvovan.tbr.bridge.state

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import com.tencent.imsdk.v2.V2TIMConversation

class ConversationViewModel : ViewModel() {

    val uiConvList = ObservableArrayList<V2TIMConversation>()

}
