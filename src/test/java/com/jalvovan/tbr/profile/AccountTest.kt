/*
 * Checks the bind labels on the account screen. A user signs up and is bound through
 * LoginModel.tobindWeChat, then signs in again so the stored bind state comes from the server. The
 * screen then shows one row bound and one unbound, and tapping the phone row opens
 * EdPhoneActivity.
 */
package com.jalvovan.tbr.profile

import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.AccountActivity
import com.jalvovan.tbr.activity.EdPhoneActivity
import com.jalvovan.tbr.chat.idle
import com.jalvovan.tbr.module.LoginModel
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The account screen shows the WeChat/QQ bind state the server reports. */
@RunWith(AppTestRunner::class)
class AccountTest {
    @Test
    fun showsWeChatBoundAndQqNot() {
        Users.signUp("Alice", 1, "13900000501")
        LoginModel().tobindWeChat("wx-union-501", "model", "vendor", "uuid", null, null)
        // idle lets the bind request finish before the sign-in reads the state back.
        idle()
        Users.signIn("13900000501") // the sign-in stores the bind state the server reports

        val page = open(AccountActivity::class.java)
        assertEquals("已绑定", page.findViewById<TextView>(R.id.wx_bingding).text.toString())
        assertEquals("未绑定", page.findViewById<TextView>(R.id.qq_bingding).text.toString())
        page.findViewById<TextView>(R.id.ed_phone).performClick()
        assertEquals(EdPhoneActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
