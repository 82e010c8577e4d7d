package com.jalvovan.tbr.call

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.kevin.floatingeditor.FloatEditorActivity
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.User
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
import org.robolectric.shadows.ShadowSettings

/** A man calls an anchor from the anchor pager; she accepts on her phone; both are in the room, minutes are charged
 *  and the countdown starts when two are left; they exchange text; he mutes, turns his camera on and follows her;
 *  he hangs up. */
@RunWith(AppTestRunner::class)
class ManCallsAnchorTest {
    @Before fun setUp() = resetCallWorld()
    @After fun tearDown() = closeScreens()

    @Test
    fun callAcceptedChargedAndHungUp() {
        val anchor = newAnchor("Lily")
        val man = signIn(newUser("Tom", 1))
        topUp(man)
        val screen = callFromPager(anchor)
        assertEquals("取消", (screen.view(R.id.tv_mHangup) as TextView).text)
        assertEquals(1, signals(anchor, "LiveCall").size)

        val room = answeredBy(anchor, screen)
        waitUntil { (screen.view(R.id.trtc_layout_manager) as TRTCVideoLayoutManager).findCloudViewView(anchor.uid) != null }
        assertEquals(listOf(man.uid, anchor.uid), TRTCRoomHub.members(room))

        // 300 diamonds at 20 a minute: 14 minutes on, the server's LiveTimer starts the 2-minute countdown.
        val before = SERVER.balance(man.uid)
        SERVER.advanceSeconds(60)
        assertEquals(before - 20, SERVER.balance(man.uid), 0.001)
        assertTrue(signals(anchor, "LiveTimerToAnchor").isNotEmpty())
        SERVER.advanceSeconds(12 * 60)
        waitUntil { (screen.view(R.id.tv_times_daojishi) as TextView).text.startsWith("1:5") }
        assertEquals(View.VISIBLE, screen.view(R.id.module_times_daojishi).visibility)

        TRTCRoomHub.sendCustomCmdMsgFrom(anchor.uid, room, 1, stringToUtf8("你好")!!.toByteArray())
        val messages = screen.view(R.id.RecyclerViews) as RecyclerView
        waitUntil { messages.adapter!!.itemCount == 2 }
        ShadowSettings.setCanDrawOverlays(true)
        screen.view(R.id.tv_edtexts).performClick()
        ShadowSettings.setCanDrawOverlays(false) // else ToastUtils shows its toasts in an overlay window
        val editor = started(FloatEditorActivity::class.java)
        editor.findViewById<EditText>(R.id.et_write).setText("hi")
        editor.findViewById<View>(com.dravetia.dajiang.R.id.ac8).performClick()
        assertEquals(listOf(stringToUtf8("hi")), TRTCRoomHub.customCmdMsgs(room, man.uid, 1))
        assertEquals(3, messages.adapter!!.itemCount)

        screen.view(R.id.iv_caidan).performClick()
        screen.view(R.id.iv_mk).performClick()
        waitUntil { Screens.toast() == "开启静音" }
        screen.view(R.id.iv_qianzhi).performClick()
        assertEquals(listOf("开启摄像头"), TRTCRoomHub.customCmdMsgs(room, man.uid, 3))
        screen.view(R.id.cb_guangzhu_ob).performClick()
        waitUntil { Screens.toast() == "关注成功" }
        assertEquals(1, asUser(man) { getUserInfoById(anchor.uid) }.data!!.islike)

        screen.view(R.id.iv_back).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_queding).performClick()
        waitUntil { screen.isFinishing }
        assertTrue(signals(anchor, "LiveExitRoom").isNotEmpty())
        assertEquals(listOf(anchor.uid), TRTCRoomHub.members(room))
    }
}

/** The man taps "video call" on the anchor's page of the anchor pager (opened as One2OneAdapter opens it). */
fun tapCall(anchor: User) {
    val bean = runBlocking { DataRepository.instance.getAnchorList(1).first().data }.first { it.uid == anchor.uid }
    val pager = open(TikTokActivity::class.java, Intent(RuntimeEnvironment.getApplication(), TikTokActivity::class.java)
        .putExtra("position", 0).putParcelableArrayListExtra("list", arrayListOf(bean)))
    (pager.view(R.id.RecyclerViews) as RecyclerView).getChildAt(0).findViewById<View>(R.id.bt_video).performClick()
}

/** tapCall, and the call screen that opens. */
fun callFromPager(anchor: User): TRTCCallActivity {
    tapCall(anchor)
    return started(TRTCCallActivity::class.java)
}
