package com.jalvovan.tbr.bean

/**
 * Tells a screen to show (with tips) or hide its loading dialog.
 */
data class LoadingDialogBean(
    val shouldShow: Boolean = false,
    val tips: String = ""
)
