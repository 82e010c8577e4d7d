/*
 * Registers 13800000005 from the login screen. The register screen is opened from the result
 * request, and its result is handed back to login, which logs in and opens the profile screen. The
 * request intent is kept so that receiveResult can match it.
 */
package com.jalvovan.tbr.login

import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.ForgetActivity
import com.jalvovan.tbr.activity.RegisterUserProfileActivity
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Register (ForgetActivity type 1) -> the key back to LoginActivity -> logged in (IM too) -> profile screen. */
class RegisterTest : LoginTestBase() {
    @Test
    fun registerLogsIn() {
        val login = openLogin()
        login.withText("注册").performClick()
        val request = shadowOf(login).nextStartedActivityForResult
        // Clearing the queue stops nextStarted from returning this started-for-result intent
        // later.
        shadowOf(login).clearNextStartedActivities()
        val register = open(ForgetActivity::class.java, request.intent)
        assertEquals("注册", register.findViewById<TextView>(R.id.tv_title).text)
        register.enterCode("13800000005")
        register.type(R.id.ed_password, "secret5")
        register.click(R.id.btn_send)
        assertTrue(tipShown("注册成功"))
        assertTrue(register.isFinishing)

        // The register screen's own result code and intent are replayed into login, as Android
        // does when a screen finishes.
        shadowOf(login).receiveResult(request.intent, shadowOf(register).resultCode, shadowOf(register).resultIntent)
        assertEquals(RegisterUserProfileActivity::class.java.name, nextStarted(login).component!!.className)
        assertEquals(SERVER.userByPhone("13800000005")["id"].toString(), V2TIMManager.getInstance().loginUser)
    }
}
