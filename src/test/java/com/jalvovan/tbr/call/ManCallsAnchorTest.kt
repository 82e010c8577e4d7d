package com.jalvovan.tbr.call

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.live.TikTokActivity
import com.jalvovan.tbr.live.trtc.TRTCCallActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager
import com.tencent.qcloud.tim.uikit.utils.stringToUtf8
import com.tencent.trtc.TRTCRoomHub
import com.jalvovan.tbr.data.repository.DataRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A man calls an anchor from the anchor pager; she accepts on her phone; both are in the room, minutes are charged,
 *  her text reaches him; he hangs up. */
@RunWith(AppTestRunner::class)
class ManCallsAnchorTest {
    @Before fun setUp() = resetCallWorld()
    @After fun tearDown() = closeScreens()

    @Test
    fun callAcceptedChargedAndHungUp() {
        val anchor = newAnchor("Lily")
        val man = newUser("Tom", 1)
        topUp(man)
        signIn(man)
        val screen = callFromPager(anchor)
        assertEquals("取消", (screen.view(R.id.tv_mHangup) as TextView).text)
        assertEquals(1, signals(anchor, "LiveCall").size)

        asUser(anchor) { acceptCall(screen.mCallUser!!.cid) }
        waitUntil { screen.view(R.id.gerenziliao).visibility == View.VISIBLE }
        val room = screen.mCallUser!!.roomParams.room_id.toInt()
        TRTCRoomHub.enterRoomAs(anchor.uid, room)
        waitUntil { (screen.view(R.id.trtc_layout_manager) as TRTCVideoLayoutManager).findCloudViewView(anchor.uid) != null }
        assertEquals(listOf(man.uid, anchor.uid), TRTCRoomHub.members(room))

        val before = SERVER.balance(man.uid)
        SERVER.advanceSeconds(60)
        assertEquals(before - 20, SERVER.balance(man.uid), 0.001)
        assertTrue(signals(anchor, "LiveTimerToAnchor").isNotEmpty())

        TRTCRoomHub.sendCustomCmdMsgFrom(anchor.uid, room, 1, stringToUtf8("你好")!!.toByteArray())
        val messages = screen.view(R.id.RecyclerViews) as RecyclerView
        waitUntil { messages.adapter!!.itemCount == 2 }

        screen.view(R.id.iv_back).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_queding).performClick()
        waitUntil { screen.isFinishing }
        assertTrue(signals(anchor, "LiveExitRoom").isNotEmpty())
        assertEquals(listOf(anchor.uid), TRTCRoomHub.members(room))
    }
}

/** The man taps "video call" on the anchor's page of the anchor pager. */
fun tapCall(anchor: Account) {
    val bean = runBlocking { DataRepository.instance.getAnchorList(1).first().data }.first { it.uid == anchor.uid }
    val pager = open(TikTokActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TikTokActivity::class.java)
        .putExtra("position", 0).putParcelableArrayListExtra("list", arrayListOf(bean)))
    (pager.view(R.id.RecyclerViews) as RecyclerView).getChildAt(0).findViewById<View>(R.id.bt_video).performClick()
}

/** tapCall, and the call screen that opens. */
fun callFromPager(anchor: Account): TRTCCallActivity {
    tapCall(anchor)
    waitForStart(TRTCCallActivity::class.java)
    return started() as TRTCCallActivity
}
