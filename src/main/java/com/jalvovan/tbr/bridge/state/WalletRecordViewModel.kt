/*
 * Wallet-record ViewModel with no state or methods of its own.
 */
package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.ViewModel

class WalletRecordViewModel : ViewModel()
