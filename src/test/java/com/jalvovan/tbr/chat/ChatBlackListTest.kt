package com.jalvovan.tbr.chat

import android.view.View
import android.widget.EditText
import com.jalvovan.tbr.R
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Job 6: block and report the peer from the chat; the blocked side sees the banner. */
@RunWith(AppTestRunner::class)
class ChatBlackListTest {
    @Before
    fun reset() = V2TIMHub.reset()

    @Test
    fun blockingThePeerPutsItOnTheBlackListAndTellsIt() {
        val bob = register("13800000502", "Bob", 1)
        val alice = register("13800000501", "Alice", 2)
        signIn("13800000501")
        val layout = openChat(bob, "Bob").get().findViewById<ChatLayout>(R.id.chat_layout)

        layout.titleBar.rightGroup.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.Shooting).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        idle()
        assertTrue(V2TIMHub.isBlocked(alice, bob))
        assertTrue(String(V2TIMHub.messages(bob, alice).last().customElem.data).contains("\"action\":1"))
    }

    @Test
    fun theBlockedSideSeesTheBanner() {
        val bob = register("13800000522", "Bob", 1)
        val alice = register("13800000521", "Alice", 2)
        signIn("13800000521")
        val layout = openChat(bob, "Bob").get().findViewById<ChatLayout>(R.id.chat_layout)

        V2TIMHub.sendCustomFrom(bob, alice, """{"type":4,"action":1}""")
        idle()
        assertEquals(View.VISIBLE, layout.noticeLayout.visibility)
        assertEquals("已被对方拉黑，无法向对方发送消息", layout.noticeLayout.content.text.toString())
    }

    @Test
    fun reportingThePeerFilesAReport() {
        val bob = register("13800000512", "Bob", 1)
        register("13800000511", "Alice", 2)
        signIn("13800000511")
        val layout = openChat(bob, "Bob").get().findViewById<ChatLayout>(R.id.chat_layout)

        layout.titleBar.rightGroup.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.Photo).performClick()
        idle()
        val report = ShadowDialog.getLatestDialog().window!!.decorView
        report.findViewById<EditText>(R.id.et_report_content).setText("spam")
        report.withText("确定").performClick()
        idle()
        assertTrue(AppTestRunner.SERVER.reports().any { it["tid"] == bob && it["con"] == "spam" })
    }
}
