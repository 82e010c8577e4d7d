package com.jalvovan.tbr.call

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvovan.tbr.R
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
 *  minute and the gift he sends. */
@RunWith(AppTestRunner::class)
class AnchorAnswersTest {
    @Before fun setUp() = resetCallWorld()
    @After fun tearDown() = closeScreens()

    @Test
    fun acceptEntersRoomShowsBalanceAndGift() {
        val (screen, man, anchor) = anchorInCall()

        val before = SERVER.balance(man.uid)
        SERVER.advanceSeconds(60)
        waitUntil { (screen.view(R.id.tv_one2one_user_balance) as TextView).text == "对方余额：${before - 20}" }

        asUser(man) { sendGift(screen.mBeingCallUser!!.cid, anchor.uid, "3") }
        waitUntil { (screen.view(R.id.ll_gift_group) as LinearLayout).findViewWithTag<View>("3") != null }
        assertEquals(before - 20 - 50, SERVER.balance(man.uid), 0.001)
    }
}

/** A man calls the signed-in anchor, she taps "accept", he gets LiveEnterRoom and says room ok: both are in the
 *  room. Returns her call screen, him and her. */
fun anchorInCall(): Triple<TRTCCallActivity, Account, Account> {
    val man = newUser("Tom", 1)
    topUp(man)
    val anchor = newAnchor("Lily")
    signIn(anchor)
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
