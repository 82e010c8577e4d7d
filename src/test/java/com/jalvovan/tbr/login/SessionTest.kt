package com.jalvovan.tbr.login

import android.content.Intent
import android.provider.Settings
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.EdPhoneActivity
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.MainActivity
import com.jalvovan.tbr.data.Config
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A session ended elsewhere: -403 on an OkHttp call and -405 on a Retrofit call sign the user out, the
 *  latter back to the login screen; a user whose IM sign-in can't be renewed goes on as a visitor. */
class SessionTest : LoginTestBase() {
    @Before
    fun deviceId() { // phones have one; MainActivity reads it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @Test
    fun expiredSessionSignsOut() {
        val dan = Users.signUp("Dan", 1)
        post("/api/conduct/sendSmsCode", "mobile" to dan.phone) // signed in on another phone
        post("/api/user/login2", "user" to dan.phone, "code" to SERVER.smsCode(dan.phone))

        val edPhone = open(EdPhoneActivity::class.java)
        edPhone.type(R.id.ed_phone, "13800000010")
        edPhone.type(R.id.ed_code, "1234")
        edPhone.click(R.id.tv_send)
        assertTrue(tipShown("登录信息已过期，请重新登录"))
        assertEquals(0, SpUtils.INSTANCE.getIsLogin())

        leave(edPhone)
        open(MainActivity::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(Screens.waitFor { app.peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name })
        assertTrue(app.nextStartedActivity.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("登录已过期，请重新登录", Screens.toast())
        assertNull(V2TIMManager.getInstance().loginUser)
    }

    @Test
    fun visitorWhenImCannotResume() {
        SpUtils.INSTANCE.setIsLogin(1) // marked signed in, but no IM signature kept
        val main = open(MainActivity::class.java)
        assertEquals(LoginActivity::class.java.name, nextStarted(main).component!!.className)
        assertEquals(0, SpUtils.INSTANCE.getIsLogin())
        // the device's visitor session (the token it stores may be wiped again by a -401 to a call sent without one)
        assertTrue(Screens.waitFor { Config.ANDRID_ID.isNotEmpty() && Config.ANDRID_ID in SERVER.visitorDevices() })
    }
}
