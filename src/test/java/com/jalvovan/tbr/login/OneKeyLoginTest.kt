/*
 * Signs up an account and signs it out, then has the verification SDK report its phone as the
 * carrier number. The one-key button then logs into that account, and the IM user becomes its uid.
 */
package com.jalvovan.tbr.login

import cn.jiguang.verifysdk.api.JVerificationInterface
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.MainActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** One-key login: the carrier's token -> POST /api/user/oneKeyLogin -> login -> MainActivity. */
class OneKeyLoginTest : LoginTestBase() {
    /**
     * Clears the carrier number so that later tests see none.
     */
    @After
    fun noCarrier() = JVerificationInterface.setCarrierNumber(null)

    @Test
    fun oneKeyLogin() {
        val cat = Users.signUp("Cat", 1)
        Users.signOut()
        JVerificationInterface.setCarrierNumber(cat.phone)
        val login = openLogin()
        login.withText("本机号码一键登录").performClick()

        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
        assertEquals(cat.uid, V2TIMManager.getInstance().loginUser)
    }
}
