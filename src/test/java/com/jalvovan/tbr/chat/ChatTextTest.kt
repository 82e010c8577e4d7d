/*
 * Sends text through the real chat screen and checks what the IM hub stub holds, keyed by the two
 * uids. The local `send` types into the input's first EditText, taps "发送" and idles so the send
 * callback runs. The first test enters from Bob's profile and also checks that Bob's reply shows
 * with nothing left unread. The other two check that a man without VIP gets two texts out before a
 * dialog, and that an unapproved woman is stopped yet still reaches support at peer "-4000".
 */
package com.jalvovan.tbr.chat

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.ApplyAnchor3Activity
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Open a chat (from a profile, the support entrance) and send text; the peer gets it and the reply shows;
 * the send gate refuses when it should. */
@RunWith(AppTestRunner::class)
class ChatTextTest {
    private fun dialogTexts() = ShadowDialog.getLatestDialog().window!!.decorView.texts()

    private fun ChatLayout.send(text: String) {
        Screens.allViews(inputLayout).filterIsInstance<EditText>().first().setText(text)
        inputLayout.withText("发送").performClick()
        idle()
    }

    @Test
    fun textReachesThePeerAndTheReplyShows() {
        val bob = Users.signUp("Bob", 1).uid
        val alice = Users.signUp("Alice", 2)
        AppTestRunner.SERVER.approveReally(alice.uid)
        Users.signIn(alice)
        val profile = Robolectric.buildActivity(UserDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity::class.java).putExtra("uid", bob)).setup().get()
        // The profile fills in the name from the server's reply, so the test waits for it before
        // using the page.
        assertTrue(Screens.waitFor { profile.findViewById<TextView>(R.id.tv_name).text.toString() == "Bob" })
        profile.findViewById<View>(R.id.btn_chat).performClick()
        val layout = Screens.follow(profile)!!.findViewById<ChatLayout>(R.id.chat_layout)
        idle()
        assertTrue(layout.titleBar.texts().contains("Bob"))

        layout.send("你好")
        // Alice's outgoing text is found under the lookup (bob, alice).
        assertEquals("你好", V2TIMHub.messages(bob, alice.uid).last().textElem.text)

        V2TIMHub.sendTextFrom(bob, alice.uid, "hi there")
        idle()
        assertTrue(layout.messageLayout.texts().containsAll(listOf("你好", "hi there")))
        // Bob's reply arrives while the chat is open, so Alice's unread count for him stays 0.
        assertEquals(0, V2TIMHub.unread(alice.uid, bob))
    }

    @Test
    fun aManWithoutVipSendsTwoMessagesThenIsAskedToBuyVip() {
        val alice = Users.signUp("Alice", 2).uid
        val bob = Users.signIn(Users.signUp("Bob", 1)).uid
        val layout = openChat(alice, "Alice").get().findViewById<ChatLayout>(R.id.chat_layout)

        listOf("one", "two", "three").forEach { layout.send(it) }

        // Exactly two texts reach Alice; the third send is held back and the VIP dialog shows
        // instead.
        assertEquals(listOf("one", "two"), V2TIMHub.messages(alice, bob).map { it.textElem.text })
        assertTrue(dialogTexts().contains("请前往开通会员"))
    }

    @Test
    fun anUncertifiedWomanIsSentToCertificationButMayWriteToSupport() {
        val bob = Users.signUp("Bob", 1).uid
        val alice = Users.signIn(Users.signUp("Alice", 2)).uid
        // Unlike in the first test, Alice is never approved here, so her send is expected to stop.
        openChat(bob, "Bob").get().findViewById<ChatLayout>(R.id.chat_layout).send("hello")
        assertTrue(V2TIMHub.messages(bob, alice).isEmpty())
        assertTrue(dialogTexts().contains("请前往认证"))

        val pending = Robolectric.buildActivity(ApplyAnchor3Activity::class.java).setup().get()
        pending.findViewById<View>(R.id.ll_kefu).performClick()
        val support = Screens.follow(pending)!!.findViewById<ChatLayout>(R.id.chat_layout)
        idle()
        support.send("help")
        // The support conversation is keyed with peer "-4000", which the support entrance opens.
        assertEquals("help", V2TIMHub.messages(alice, "-4000").last().textElem.text)
    }
}
