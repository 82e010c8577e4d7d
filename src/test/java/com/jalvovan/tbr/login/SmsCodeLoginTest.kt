package com.jalvovan.tbr.login

import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.RegisterUserProfileActivity
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.jalvovan.tbr.views.TimeButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** An invalid phone is caught before any request; the code is sent with a countdown; a wrong code is refused
 *  with the server's message; the right one logs in (a new account, so the profile screen is next). */
class SmsCodeLoginTest : LoginTestBase() {
    @Test
    fun codeLogin() {
        val login = openLogin()
        login.type(R.id.ed_phone, "1380000")
        login.click(R.id.btn_time)
        assertEquals("请输入正确的手机号", Screens.toast())
        assertNull(SERVER.smsCode("1380000"))

        login.type(R.id.ed_phone, "13800000002")
        login.click(R.id.btn_time)
        val timer = login.findViewById<TimeButton>(R.id.btn_time)
        assertTrue(Screens.waitFor { Screens.toast() == "发送成功" })
        assertFalse(timer.isEnabled)
        assertTrue(timer.text.endsWith("s后重新获取"))

        login.type(R.id.ed_code, "0000")
        login.click(R.id.btn_login)
        assertTrue(Screens.waitFor { Screens.toast() == "验证码错误" })

        login.type(R.id.ed_code, SERVER.smsCode("13800000002"))
        login.click(R.id.btn_login)
        assertEquals(RegisterUserProfileActivity::class.java.name, nextStarted(login).component!!.className)
    }
}
