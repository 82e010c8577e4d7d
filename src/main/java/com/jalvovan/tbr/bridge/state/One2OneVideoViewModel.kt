package com.jalvovan.tbr.bridge.state

import androidx.lifecycle.ViewModel

/**
 * 一对一视频的状态管理
 */
class One2OneVideoViewModel: ViewModel()
