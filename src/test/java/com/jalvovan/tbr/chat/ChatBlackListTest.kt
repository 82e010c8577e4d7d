/*
 * Exercises the chat's title-bar menu and the banner it can show. Blocking and unblocking the peer
 * goes through V2TIMHub and sends the peer a custom message with type 4 and action 1 or 2. Such a
 * message from the peer shows or hides the banner. Opening a chat with a peer who blocked you, or
 * whom the server banned, shows the banner too. Reporting goes to the stub server's report list.
 * Some tests switch the signed-in user with Users.signIn, so each chat screen is destroyed before
 * the other side opens its own.
 */
package com.jalvovan.tbr.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Block, unblock and report the peer from the chat; the blocked side sees the banner, and a chat with a peer
 * who blocked you or is frozen opens with it. */
@RunWith(AppTestRunner::class)
class ChatBlackListTest {
    /**
     * Opens the menu from the title bar's right group and taps the item with id item. The main
     * looper is idled after each tap, so the dialog exists before it is read.
     */
    private fun ChatLayout.menu(item: Int) {
        titleBar.rightGroup.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(item).performClick()
        idle()
    }

    @Test
    fun blockingAndUnblockingThePeerTellsIt() {
        val bob = Users.signUp("Bob", 1).uid
        val alice = Users.signIn(Users.signUp("Alice", 2)).uid
        val layout = openChat(bob, "Bob").get().findViewById<ChatLayout>(R.id.chat_layout)

        layout.menu(R.id.Shooting)
        // Blocking needs a confirm in a second dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        idle()
        assertTrue(V2TIMHub.isBlocked(alice, bob))
        assertEquals("""{"type":4,"action":1}""", String(V2TIMHub.messages(bob, alice).last().customElem.data))

        // Tapping the same item again unblocks the peer, with no confirm dialog this time.
        layout.menu(R.id.Shooting)
        assertFalse(V2TIMHub.isBlocked(alice, bob))
        assertEquals("""{"type":4,"action":2}""", String(V2TIMHub.messages(bob, alice).last().customElem.data))
    }

    @Test
    fun theBlockedSideSeesTheBanner() {
        val bob = Users.signUp("Bob", 1)
        val carol = Users.signUp("Carol", 1).uid
        val alice = Users.signIn(Users.signUp("Alice", 2))
        val chat = openChat(bob.uid, "Bob")
        val layout = chat.get().findViewById<ChatLayout>(R.id.chat_layout)
        assertEquals(View.GONE, layout.noticeLayout.visibility)

        // Bob's block message arrives as if sent from his phone. Only the banner changes;
        // V2TIMHub's block list is not touched.
        V2TIMHub.sendCustomFrom(bob.uid, alice.uid, """{"type":4,"action":1}""")
        idle()
        assertEquals(View.VISIBLE, layout.noticeLayout.visibility)
        assertEquals("已被对方拉黑，无法向对方发送消息", layout.noticeLayout.content.text.toString())
        V2TIMHub.sendCustomFrom(bob.uid, alice.uid, """{"type":4,"action":2}""")
        idle()
        assertEquals(View.GONE, layout.noticeLayout.visibility)
        // The chat is destroyed, so its IM listeners are gone before the app signs in as Bob.
        chat.pause().stop().destroy()

        // Bob blocks her on his phone; on opening, the server tells whether the peer has blocked you or is frozen.
        Users.signIn(bob)
        val his = openChat(alice.uid, "Alice")
        his.get().findViewById<ChatLayout>(R.id.chat_layout).menu(R.id.Shooting)
        ShadowDialog.getLatestDialog().findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        idle()
        his.pause().stop().destroy()
        Users.signIn(alice)
        val again = openChat(bob.uid, "Bob").get().findViewById<ChatLayout>(R.id.chat_layout)
        assertEquals(View.VISIBLE, again.noticeLayout.visibility)
        assertEquals("已被对方拉黑，无法向对方发送消息", again.noticeLayout.content.text.toString())
        // Carol never blocked anyone; only her ban on the server shows the frozen-account text.
        AppTestRunner.SERVER.ban(carol, "reported")
        val frozen = openChat(carol, "Carol").get().findViewById<ChatLayout>(R.id.chat_layout)
        assertEquals(View.VISIBLE, frozen.noticeLayout.visibility)
        assertEquals("该用户近期被多人举报，帐号已被冻结", frozen.noticeLayout.content.text.toString())
    }

    @Test
    fun theMenuShownWhenTheScreenTurnsComesBackWithItsLabels() {
        val bob = Users.signUp("Bob", 1).uid
        val alice = Users.signIn(Users.signUp("Alice", 2)).uid
        val chat = openChat(bob, "Bob")
        chat.get().findViewById<ChatLayout>(R.id.chat_layout).titleBar.rightGroup.performClick()
        idle()
        // recreate() acts like a screen turn, and the fragment manager restores the menu tagged
        // "DF".
        chat.recreate()
        idle()
        val menu = chat.get().supportFragmentManager.findFragmentByTag("DF")!!.requireView()
        // Photo is the report item and Shooting is the blacklist item; test
        // blockingAndUnblockingThePeerTellsIt relies on that order.
        assertEquals(listOf("举报", "拉入黑名单"), listOf(R.id.Photo, R.id.Shooting).map { menu.findViewById<TextView>(it).text.toString() })
        menu.findViewById<View>(R.id.Shooting).performClick() // the re-created menu has no listener: nothing happens
        idle()
        assertFalse(V2TIMHub.isBlocked(alice, bob))
    }

    @Test
    fun reportingThePeerFilesAReport() {
        val bob = Users.signUp("Bob", 1).uid
        Users.signIn(Users.signUp("Alice", 2))
        val layout = openChat(bob, "Bob").get().findViewById<ChatLayout>(R.id.chat_layout)

        layout.menu(R.id.Photo)
        val report = ShadowDialog.getLatestDialog().window!!.decorView
        report.findViewById<EditText>(R.id.et_report_content).setText("spam")
        // The report dialog's confirm button is found by its label.
        report.withText("确定").performClick()
        idle()
        // The stub server stores reports as maps, with the target uid under tid and the text under
        // con.
        assertTrue(AppTestRunner.SERVER.reports().any { it["tid"] == bob && it["con"] == "spam" })
    }
}
