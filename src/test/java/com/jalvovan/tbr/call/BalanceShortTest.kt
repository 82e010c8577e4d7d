package com.jalvovan.tbr.call

import com.jalvovan.tbr.activity.WalletActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** A man without diamonds calls from the anchor pager: the server answers "-2" and the wallet opens to recharge. */
@RunWith(AppTestRunner::class)
class BalanceShortTest {
    @Before fun setUp() = resetCallWorld()
    @After fun tearDown() = closeScreens()

    @Test
    fun callWithoutDiamondsOpensWallet() {
        val anchor = newAnchor("Lily")
        val man = newUser("Tom", 1)
        signIn(man)
        tapCall(anchor)
        waitForStart(WalletActivity::class.java)
        assertTrue(signals(anchor, "LiveCall").isEmpty())
    }
}
