/*
 * Walks SettingActivity as one signed-in user. Each switch is checked against SpUtils and the stub
 * server's user record, then the cache, agreement, update and report entries are exercised, and
 * the user logs out. A second user then cancels the account. Both exits wait for LoginActivity to
 * start and then finish the settings page by hand.
 */
package com.jalvovan.tbr.profile

import android.view.View
import android.widget.CheckBox
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.SettingActivity
import com.jalvovan.tbr.chat.idle
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings: push switches saved to the server, cache, update, agreement pages, report, log out, cancel the account. */
@RunWith(AppTestRunner::class)
class SettingTest {
    @Test
    fun switchesCacheUpdateAgreementsLogoutAndCancel() {
        Users.signUp("Alice", 1, "13900000301") // the sign-in stores the switches the server holds (both on)
        val page = open(SettingActivity::class.java)
        val root = page.window.decorView

        // Both switches start on, so each tap turns one off; the 0 must reach local storage and
        // the server record.
        page.findViewById<CheckBox>(R.id.cb_tongzhi).performClick()
        assertTrue(Screens.waitFor { SpUtils.INSTANCE.isPush == 0 })
        assertEquals(0, AppTestRunner.SERVER.userByPhone("13900000301")!!["ispush"])
        page.findViewById<CheckBox>(R.id.cb_messge).performClick()
        assertTrue(Screens.waitFor { SpUtils.INSTANCE.getIsMessContent() == 0 })
        assertEquals(0, AppTestRunner.SERVER.userByPhone("13900000301")!!["isdetail"])

        root.tapText("清除缓存")
        // fj confirms the clear-cache dialog, after which the row label reads 0MB.
        ShadowDialog.getLatestDialog().findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        idle()
        assertTrue(Screens.texts(root).contains("清理缓存（0MB）"))

        root.tapText("隐私政策")
        val agreement = Screens.follow(page)!!
        // The agreement text comes from a request, so the test waits for a line starting with its
        // heading.
        assertTrue(Screens.waitFor { Screens.texts(agreement).any { it.startsWith("隐私政策：") } })

        root.tapText("检查更新")
        assertTrue(Screens.waitFor { ShadowToast.getTextOfLatestToast() == "当前已是最新版本!" })

        root.tapText("举报") // reporting from the profile side is a tip to write to support
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("请联系客服") })

        // The old token is kept so the visitor session after logout can be told apart from it.
        val token = SpUtils.INSTANCE.token
        root.tapText("退出登录")
        ShadowDialog.getLatestDialog().findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        assertEquals(LoginActivity::class.java.name, page.started())
        page.finish() // the login screen clears the task
        assertEquals(0, SpUtils.INSTANCE.getIsLogin())
        assertTrue(Screens.waitFor { SpUtils.INSTANCE.token.let { it.isNotEmpty() && it != token } }) // a visitor's session

        Users.signUp("Bob", 2, "13900000302")
        val other = open(SettingActivity::class.java)
        other.window.decorView.tapText("注销账号")
        // eq confirms the cancel dialog; afterwards the server holds no user for that phone.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.eq).performClick()
        assertEquals(LoginActivity::class.java.name, other.started())
        other.finish()
        assertNull(AppTestRunner.SERVER.userByPhone("13900000302"))
    }
}
