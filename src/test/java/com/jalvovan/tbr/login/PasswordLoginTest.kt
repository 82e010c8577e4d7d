/*
 * Registers a fresh phone with password secret1 and nick Ann through account, then signs out. It
 * logs in again on the password tab and checks that the IM user is the server's id for that phone
 * and that the stored nick is Ann.
 */
package com.jalvovan.tbr.login

import com.jalvovan.tbr.R
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.MainActivity
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Test

/** Phone + password -> IM login -> profile fetched -> MainActivity (the profile is complete). */
class PasswordLoginTest : LoginTestBase() {
    @Test
    fun passwordLoginOpensMain() {
        val phone = Users.newPhone()
        account(phone, "secret1", nick = "Ann")
        Users.signOut()
        val login = openLogin()
        // rb_password switches the screen to its password field, so that ed_password can be typed
        // into.
        login.click(R.id.rb_password)
        login.type(R.id.ed_phone, phone)
        login.type(R.id.ed_password, "secret1")
        login.click(R.id.btn_login)

        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
        val uid = SERVER.userByPhone(phone)["id"].toString()
        assertEquals(uid, V2TIMManager.getInstance().loginUser)
        assertEquals("Ann", SpUtils.INSTANCE.nikeName)
    }
}
