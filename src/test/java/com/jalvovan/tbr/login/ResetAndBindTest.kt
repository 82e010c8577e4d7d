/*
 * Drives ForgetActivity in two of its modes, with codes read from the server. A password reset for
 * a signed-up account is checked by logging in with the new password. Binding a number to a stored
 * WeChat union id is checked by a WeChat login with that id.
 */
package com.jalvovan.tbr.login

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.ForgetActivity
import com.jalvovan.tbr.data.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Reset the password (ForgetActivity type 2) and bind a phone to a WeChat account (type 3). */
class ResetAndBindTest : LoginTestBase() {
    @Test
    fun resetPassword() {
        val eve = Users.signUp("Eve", 2)
        val login = openLogin()
        login.withText("忘记密码").performClick()
        // The forget link starts the reset screen with a plain start rather than for a result, so
        // its intent comes from nextStartedActivity.
        val reset = open(ForgetActivity::class.java, shadowOf(login).nextStartedActivity)
        reset.enterCode(eve.phone)
        reset.type(R.id.ed_password, "newpass6")
        reset.type(R.id.ed_again_password, "newpass6")
        reset.click(R.id.btn_send)
        assertTrue(tipShown("修改成功"))
        assertTrue(reset.isFinishing)
        // The login reply's code is 1 when the new password is used.
        assertEquals("1", post("/api/user/login2", "user" to eve.phone, "pass" to "newpass6").getString("code"))
    }

    @Test
    fun bindPhone() {
        SpUtils.INSTANCE.setBding(1) // what a WeChat sign-in leaves: its kind (1 WeChat) and union id
        SpUtils.INSTANCE.unionid = "wx-union-7"
        val bind = open(ForgetActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ForgetActivity::class.java).putExtra("type", 3))
        assertEquals("绑定号码", bind.findViewById<TextView>(R.id.tv_title).text)
        // Bind mode hides the password field, so only the code is typed.
        assertFalse(bind.findViewById<TextView>(R.id.ed_password).isShown)
        bind.enterCode("13800000007")
        bind.click(R.id.btn_send)
        assertTrue(tipShown("绑定成功"))
        assertEquals(Activity.RESULT_OK, shadowOf(bind).resultCode)
        assertEquals("1", post("/api/user/wechatLogin", "unionId" to "wx-union-7").getString("code"))
    }
}
