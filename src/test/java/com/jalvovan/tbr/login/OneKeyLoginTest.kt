package com.jalvovan.tbr.login

import cn.jiguang.verifysdk.api.JVerificationInterface
import com.jalvovan.tbr.activity.MainActivity
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 3: one-key login: the carrier's token -> POST /api/user/oneKeyLogin -> login -> MainActivity. */
class OneKeyLoginTest : LoginTestBase() {
    @After
    fun noCarrier() = JVerificationInterface.setCarrierNumber(null)

    @Test
    fun oneKeyLogin() {
        account("13800000003", "secret3", nick = "Cat")
        JVerificationInterface.setCarrierNumber("13800000003")
        val login = openLogin()
        login.withText("本机号码一键登录").performClick()

        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
        assertEquals(SERVER.userByPhone("13800000003")["id"].toString(), V2TIMManager.getInstance().loginUser)
    }
}
