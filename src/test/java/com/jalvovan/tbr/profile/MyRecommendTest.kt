package com.jalvovan.tbr.profile

import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.chat.register
import com.jalvovan.tbr.chat.signIn
import com.jalvovan.tbr.chat.topUp
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.page.activity.MyRecommendActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Mine tab -> 邀请: the users one invited, each with its nick and the money its recharges earned the inviter. */
@RunWith(AppTestRunner::class)
class MyRecommendTest {
    @Test
    fun invitedUsersAreListed() {
        val me = register("13900001101", "Ann", 2)
        val ben = register("13900001102", "Ben", 1)
        val cai = register("13900001103", "Cai", 1)
        AppTestRunner.SERVER.setInviter(ben, me)
        AppTestRunner.SERVER.setInviter(cai, me)
        topUp(ben, 1)
        signIn("13900001101")

        val shown = Screens.texts(open(MyRecommendActivity::class.java))
        assertEquals(listOf("我的推荐", "Ben", "6.0", "Cai", "0.0"), shown)
    }
}
