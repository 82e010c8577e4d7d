/*
 * An empty ViewModel for password change, holding no state.
 */
package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.ViewModel

class ChangePasswordViewModel : ViewModel() {
}
