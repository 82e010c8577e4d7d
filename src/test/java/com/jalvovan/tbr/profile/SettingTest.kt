package com.jalvovan.tbr.profile

import android.view.View
import android.widget.CheckBox
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.SettingActivity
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

/** Job 3: settings: push switches saved to the server, cache, update, agreement pages, report, log out, cancel the account. */
@RunWith(AppTestRunner::class)
class SettingTest {
    @Test
    fun switchesCacheUpdateAgreementsLogoutAndCancel() {
        register("13900000301", "Alice", 1)
        signIn("13900000301")
        SpUtils.INSTANCE.isPush = 1
        SpUtils.INSTANCE.isMessContent = 1
        val page = open(SettingActivity::class.java)
        val root = page.window.decorView

        page.findViewById<CheckBox>(R.id.cb_tongzhi).performClick()
        idle()
        assertEquals(0, AppTestRunner.SERVER.userByPhone("13900000301")!!["ispush"])
        assertEquals(0, SpUtils.INSTANCE.isPush)
        page.findViewById<CheckBox>(R.id.cb_messge).performClick()
        idle()
        assertEquals(0, AppTestRunner.SERVER.userByPhone("13900000301")!!["isdetail"])
        assertEquals(0, SpUtils.INSTANCE.getIsMessContent())

        root.tapText("清除缓存")
        ShadowDialog.getLatestDialog().findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        idle()
        assertTrue(Screens.texts(root).contains("清理缓存（0MB）"))

        root.tapText("隐私政策")
        val agreement = Screens.follow(page)!!
        assertTrue(Screens.waitFor { Screens.texts(agreement).any { it.startsWith("隐私政策：") } })

        root.tapText("检查更新")
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("无法下载新版本"))

        root.tapText("举报") // reporting from the profile side is a tip to write to support
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("请联系客服") })

        root.tapText("退出登录")
        ShadowDialog.getLatestDialog().findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertEquals(0, SpUtils.INSTANCE.getIsLogin())

        register("13900000302", "Bob", 2)
        signIn("13900000302")
        val other = open(SettingActivity::class.java)
        other.window.decorView.tapText("注销账号")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.eq).performClick()
        idle()
        assertNull(AppTestRunner.SERVER.userByPhone("13900000302"))
        assertEquals(LoginActivity::class.java.name, shadowOf(other).nextStartedActivity.component!!.className)
    }
}
