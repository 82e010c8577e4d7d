/*
 * Changes a signed-up user's phone and then their password through EdPhoneActivity and
 * EdPasswordActivity. Each time the test asks for a code, then submits a wrong one and then the
 * one SERVER.smsCode holds. The submit helper reads its result from the newest dialog. Success is
 * checked on the server: a user exists under the new phone, and a direct login with the new
 * password succeeds.
 */
package com.jalvovan.tbr.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.EdPasswordActivity
import com.jalvovan.tbr.activity.EdPhoneActivity
import com.jalvovan.tbr.chat.idle
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.utils.AESUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Change the phone and the password with an SMS code; a wrong code is refused. */
@RunWith(AppTestRunner::class)
class ChangePhoneAndPasswordTest {
    /**
     * Fills the code, taps submit, waits for the request and returns the text of view acq in the
     * latest dialog.
     */
    private fun submit(page: android.app.Activity, code: String): String {
        page.findViewById<EditText>(R.id.ed_code).setText(code)
        page.findViewById<View>(R.id.tv_send).performClick()
        idle()
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.acq).text.toString()
    }

    @Test
    fun phoneAndPasswordChangeWithTheRightCodeOnly() {
        Users.signUp("Alice", 1, "13900000401")
        val page = open(EdPhoneActivity::class.java)
        page.findViewById<EditText>(R.id.ed_phone).setText("13900000409")
        page.findViewById<View>(R.id.btn_time).performClick()
        idle()

        assertEquals("验证码错误", submit(page, "000000"))
        // The wrong code leaves no user under the new phone.
        assertEquals(null, AppTestRunner.SERVER.userByPhone("13900000409"))
        assertEquals("修改成功", submit(page, AppTestRunner.SERVER.smsCode("13900000409")))
        assertNotNull(AppTestRunner.SERVER.userByPhone("13900000409"))

        Users.signIn("13900000409") // signing in again stores the new phone
        val password = open(EdPasswordActivity::class.java)
        password.findViewById<View>(R.id.btn_time).performClick()
        idle()
        password.findViewById<EditText>(R.id.ed_password).setText("secret77")
        password.findViewById<EditText>(R.id.ed_again_password).setText("secret77")
        assertEquals("验证码错误", submit(password, "000000"))
        assertEquals("修改成功", submit(password, AppTestRunner.SERVER.smsCode("13900000409")))
        val login = runBlocking {
            // Both phone and password go through AESUtils.encryptToken before login is called.
            DataRepository.instance.login(AESUtils.encryptToken("13900000409"), AESUtils.encryptToken("secret77"), null, null)
        }
        assertTrue(login.isSuccess())
    }
}
