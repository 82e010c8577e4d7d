package com.jalvovan.tbr

import com.jalvovan.tbr.data.SpUtils

/**
 * True while a user is signed in (the stored isLogin flag is 1).
 */
fun isLogin(): Boolean = SpUtils.INSTANCE.getIsLogin() == 1
