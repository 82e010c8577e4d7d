package com.jalvovan.tbr.chat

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

/** Job 2: open a chat and send text; the peer gets it and the reply shows; the send gate refuses when it should. */
@RunWith(AppTestRunner::class)
class ChatTextTest {
    @Before
    fun reset() = V2TIMHub.reset()

    private fun ChatLayout.send(text: String) {
        inputLayout.allViews().filterIsInstance<EditText>().first().setText(text)
        inputLayout.withText("发送").performClick()
        idle()
    }

    @Test
    fun textReachesThePeerAndTheReplyShows() {
        val bob = register("13800000102", "Bob", 1)
        val alice = register("13800000101", "Alice", 2)
        AppTestRunner.SERVER.approveReally(alice)
        signIn("13800000101")
        val layout = openChat(bob, "Bob").get().findViewById<ChatLayout>(R.id.chat_layout)

        layout.send("你好")
        assertEquals("你好", V2TIMHub.messages(bob, alice).last().textElem.text)

        V2TIMHub.sendTextFrom(bob, alice, "hi there")
        idle()
        assertTrue(layout.messageLayout.texts().containsAll(listOf("你好", "hi there")))
        assertEquals(0, V2TIMHub.unread(alice, bob))
    }

    @Test
    fun aManWithoutVipSendsTwoMessagesThenIsAskedToBuyVip() {
        val alice = register("13800000111", "Alice", 2)
        register("13800000112", "Bob", 1)
        val bob = signIn("13800000112")
        val layout = openChat(alice, "Alice").get().findViewById<ChatLayout>(R.id.chat_layout)

        listOf("one", "two", "three").forEach { layout.send(it) }

        assertEquals(listOf("one", "two"), V2TIMHub.messages(alice, bob).map { it.textElem.text })
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains("请前往开通会员"))
    }
}
