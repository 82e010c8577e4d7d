/*
 * Declares a ViewModel that holds no state and has no methods.
 */
package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.ViewModel

class TRTCCallViewModel: ViewModel() {

}
