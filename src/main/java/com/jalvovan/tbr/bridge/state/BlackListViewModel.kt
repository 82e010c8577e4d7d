package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.ViewModel

/**
 *
 * 功能：黑名单
 */
class BlackListViewModel : ViewModel() {
}
