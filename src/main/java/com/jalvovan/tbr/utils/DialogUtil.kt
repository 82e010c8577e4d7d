/*
 * Builds a TwoButtonDialog with the given text and listeners, with cancel defaulting to a no-op,
 * and shows it at once through showNow, tagged by the dialog's simple class name.
 */
package com.jalvovan.tbr.utils

import androidx.fragment.app.FragmentActivity
import com.jalvovan.tbr.ui.dialog.TwoButtonDialog

fun showTwoButtonDialog(
    activity: FragmentActivity,
    textInfo: String,
    cancelListener: (TwoButtonDialog) -> Unit = {},
    confirmListener: (TwoButtonDialog) -> Unit
) {
    val dialog = TwoButtonDialog()
    dialog.setConfirmListener(confirmListener)
    dialog.setCancelListener(cancelListener)
    dialog.setTextInfo(textInfo)
    dialog.showNow(activity.supportFragmentManager, dialog.javaClass.simpleName)
}
