/*
 * Drives the login screen's two third-party app buttons against a shadowed package manager. With
 * neither package installed, each tap shows a toast saying the app is missing; after both packages
 * are registered, the same taps are checked again.
 */
package com.jalvovan.tbr.login

import android.content.pm.PackageInfo
import com.jalvovan.tbr.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The QQ and WeChat buttons check that the app is installed and say so when it isn't. */
class ThirdLoginTest : LoginTestBase() {
    @Test
    fun installedAppCheck() {
        val login = openLogin()
        login.withText("qq").performClick()
        assertEquals("您还未安装QQ，请安装后重试", Screens.toast())
        login.withText("wechat").performClick()
        assertEquals("您还未安装微信，请安装后重试", Screens.toast())

        for (app in listOf("com.tencent.mobileqq", "com.tencent.mm"))
            shadowOf(login.packageManager).installPackage(PackageInfo().apply { packageName = app })
        login.withText("qq").performClick()
        login.withText("wechat").performClick()
        // The count stays at the two toasts from the first taps, so once the apps are installed
        // these taps show no toast.
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
