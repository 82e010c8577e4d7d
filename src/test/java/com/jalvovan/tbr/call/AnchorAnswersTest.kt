package com.jalvovan.tbr.call

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.User
import com.jalvovan.tbr.live.BalanceActivity
import com.jalvovan.tbr.live.trtc.TRTCCallActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.tencent.trtc.TRTCRoomHub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The anchor's phone (the app) gets a man's call and accepts: both enter the room, she sees his balance fall each
 *  minute and the gift he sends; he hangs up: she leaves the room and the summary shows the call's length and her
 *  earnings (60% of two minutes at 20 and a gift of 50). */
@RunWith(AppTestRunner::class)
class AnchorAnswersTest {
    @Before fun setUp() = resetCallWorld()
    @After fun tearDown() = closeScreens()

    @Test
    fun acceptEntersRoomShowsBalanceGiftAndSummary() {
        val (screen, man, anchor) = anchorInCall()

        val before = SERVER.balance(man.uid)
        SERVER.advanceSeconds(60)
        waitUntil { (screen.view(R.id.tv_one2one_user_balance) as TextView).text == "对方余额：${before - 20}" }

        asUser(man) { sendGift(screen.mBeingCallUser!!.cid, anchor.uid, "3") }
        waitUntil { (screen.view(R.id.ll_gift_group) as LinearLayout).findViewWithTag<View>("3") != null }
        assertEquals(before - 20 - 50, SERVER.balance(man.uid), 0.001)

        asUser(man) { exitRoom(screen.mBeingCallUser!!.cid) }
        val summary = started(BalanceActivity::class.java)
        assertTrue(screen.isFinishing)
        assertTrue(anchor.uid !in TRTCRoomHub.members(screen.mBeingCallUser!!.roomParams!!.room_id.toInt()))
        assertTrue((summary.view(R.id.tv_endtime) as TextView).text.startsWith("01:0"))
        assertEquals("恭喜你收益54.00元", (summary.view(R.id.tv_earnings) as TextView).text.toString())
    }
}

/** A man calls the signed-in anchor, her main screen opens the call screen, she taps "accept", he gets LiveEnterRoom
 *  and says room ok: both are in the room. Returns her call screen, him and her. */
fun anchorInCall(): Triple<TRTCCallActivity, User, User> {
    val man = newUser("Tom", 1)
    topUp(man)
    val anchor = signIn(newAnchor("Lily"))
    openMain()
    val cid = asUser(man) { callUser(anchor.uid) }.data.cid
    val screen = ringing()
    assertEquals("拒绝", (screen.view(R.id.tv_mHangup) as TextView).text)

    screen.view(R.id.ll_dialing).performClick()
    waitUntil { signals(man, "LiveEnterRoom").isNotEmpty() }
    val room = screen.mBeingCallUser!!.roomParams!!.room_id.toInt()
    waitUntil { anchor.uid in TRTCRoomHub.members(room) }

    asUser(man) { enterRoom(cid) }
    TRTCRoomHub.enterRoomAs(man.uid, room)
    waitUntil { screen.view(R.id.gerenziliao).visibility == View.VISIBLE }
    assertTrue(signals(anchor, "LiveRoomOk").isNotEmpty())
    return Triple(screen, man, anchor)
}
