package com.jalvovan.tbr.chat

import android.view.View
import android.widget.EditText
import com.jalvovan.tbr.R
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Job 6: block, unblock and report the peer from the chat; the blocked side sees the banner, and a chat with a peer
 * who blocked you or is frozen opens with it. */
@RunWith(AppTestRunner::class)
class ChatBlackListTest {
    private fun ChatLayout.menu(item: Int) {
        titleBar.rightGroup.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(item).performClick()
        idle()
    }

    @Test
    fun blockingAndUnblockingThePeerTellsIt() {
        val bob = register("13800000502", "Bob", 1)
        val alice = register("13800000501", "Alice", 2)
        signIn("13800000501")
        val layout = openChat(bob, "Bob").get().findViewById<ChatLayout>(R.id.chat_layout)

        layout.menu(R.id.Shooting)
        ShadowDialog.getLatestDialog().findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        idle()
        assertTrue(V2TIMHub.isBlocked(alice, bob))
        assertEquals("""{"type":4,"action":1}""", String(V2TIMHub.messages(bob, alice).last().customElem.data))

        layout.menu(R.id.Shooting)
        assertFalse(V2TIMHub.isBlocked(alice, bob))
        assertEquals("""{"type":4,"action":2}""", String(V2TIMHub.messages(bob, alice).last().customElem.data))
    }

    @Test
    fun theBlockedSideSeesTheBanner() {
        val bob = register("13800000522", "Bob", 1)
        val carol = register("13800000523", "Carol", 1)
        val alice = register("13800000521", "Alice", 2)
        signIn("13800000521")
        val layout = openChat(bob, "Bob").get().findViewById<ChatLayout>(R.id.chat_layout)
        assertEquals(View.GONE, layout.noticeLayout.visibility)

        V2TIMHub.sendCustomFrom(bob, alice, """{"type":4,"action":1}""")
        idle()
        assertEquals(View.VISIBLE, layout.noticeLayout.visibility)
        assertEquals("已被对方拉黑，无法向对方发送消息", layout.noticeLayout.content.text.toString())
        V2TIMHub.sendCustomFrom(bob, alice, """{"type":4,"action":2}""")
        idle()
        assertEquals(View.GONE, layout.noticeLayout.visibility)

        // Bob blocks her on his phone; on opening, the server tells whether the peer has blocked you or is frozen.
        signIn("13800000522")
        openChat(alice, "Alice").get().findViewById<ChatLayout>(R.id.chat_layout).menu(R.id.Shooting)
        ShadowDialog.getLatestDialog().findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        idle()
        signIn("13800000521")
        val again = openChat(bob, "Bob").get().findViewById<ChatLayout>(R.id.chat_layout)
        assertEquals(View.VISIBLE, again.noticeLayout.visibility)
        assertEquals("已被对方拉黑，无法向对方发送消息", again.noticeLayout.content.text.toString())
        AppTestRunner.SERVER.ban(carol, "reported")
        val frozen = openChat(carol, "Carol").get().findViewById<ChatLayout>(R.id.chat_layout)
        assertEquals(View.VISIBLE, frozen.noticeLayout.visibility)
        assertEquals("该用户近期被多人举报，帐号已被冻结", frozen.noticeLayout.content.text.toString())
    }

    @Test
    fun reportingThePeerFilesAReport() {
        val bob = register("13800000512", "Bob", 1)
        register("13800000511", "Alice", 2)
        signIn("13800000511")
        val layout = openChat(bob, "Bob").get().findViewById<ChatLayout>(R.id.chat_layout)

        layout.menu(R.id.Photo)
        val report = ShadowDialog.getLatestDialog().window!!.decorView
        report.findViewById<EditText>(R.id.et_report_content).setText("spam")
        report.withText("确定").performClick()
        idle()
        assertTrue(AppTestRunner.SERVER.reports().any { it["tid"] == bob && it["con"] == "spam" })
    }
}
