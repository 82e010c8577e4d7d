/*
 * Holds an empty ViewModel subclass that defines no state or methods.
 */
package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.ViewModel

class WorldListViewModel : ViewModel() {

}
