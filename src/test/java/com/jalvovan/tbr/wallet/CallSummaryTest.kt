package com.jalvovan.tbr.wallet

import android.view.View
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.call.anchorInCall
import com.jalvovan.tbr.call.asUser
import com.jalvovan.tbr.call.closeScreens
import com.jalvovan.tbr.call.resetCallWorld
import com.jalvovan.tbr.call.started
import com.jalvovan.tbr.call.view
import com.jalvovan.tbr.live.BalanceActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.jalvovan.tbr.tabs.startMain
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The anchor's call summary, when she hangs up and, on the next start, for a call that ended while she was away. */
@RunWith(AppTestRunner::class)
class CallSummaryTest {
    @Before fun setUp() = resetCallWorld()
    @After fun tearDown() = closeScreens()

    /** The summary screen the app opened: its tag, the call's length (the server's clock may pass a second) and the earnings. */
    private fun summary() = Screens.texts(started(BalanceActivity::class.java)).filter { it == "视频已结束" || ':' in it || "收益" in it }.joinToString()

    @Test
    fun shownAfterHerCallAndForAnUnsettledRecord() {
        val (screen, man, anchor) = anchorInCall()
        SERVER.advanceSeconds(60)
        screen.view(R.id.iv_back).performClick()
        lastDialog().findViewById<View>(R.id.tv_queding).performClick()
        assertTrue(summary().matches(Regex("视频已结束, 01:0[01], 恭喜你收益24.00元")))
        closeScreens()

        val cid = asUser(man) { callUser(anchor.uid) }.data.cid
        asUser(anchor) { acceptCall(cid) }
        asUser(man) { enterRoom(cid); exitRoom(cid) }
        startMain()
        assertTrue(summary().matches(Regex("视频已结束, 00:0[01], 恭喜你收益12.00元")))
    }
}
