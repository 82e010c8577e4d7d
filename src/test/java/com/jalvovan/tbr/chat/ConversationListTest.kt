package com.jalvovan.tbr.chat

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.ConversationAdapter
import com.jalvovan.tbr.ui.page.fragment.ConversationFragment
import com.tencent.imsdk.v2.V2TIMHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Job 1: the conversation list shows each peer, the last message and the unread count, leaves out the
 * server's "Invisible" system messages, and deletes a conversation. */
@RunWith(AppTestRunner::class)
class ConversationListTest {
    @Before
    fun reset() = V2TIMHub.reset()

    @Test
    fun listsConversationsWithUnreadCountsAndDeletesOne() {
        val bob = register("13800000402", "Bob", 1)
        val carol = register("13800000403", "Carol", 1)
        val alice = register("13800000401", "Alice", 2)
        signIn("13800000401")
        V2TIMHub.setProfile(bob, "Bob", "", 1)
        V2TIMHub.setProfile(carol, "Carol", "", 1)
        V2TIMHub.sendTextFrom(bob, alice, "hi")
        V2TIMHub.sendTextFrom(bob, alice, "are you there")
        V2TIMHub.sendTextFrom(carol, alice, "hello")
        AppTestRunner.SERVER.setImSender { to, json -> V2TIMHub.sendCustomFrom("Invisible", to, json) }
        AppTestRunner.SERVER.approveReally(alice)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ConversationFragment()).commitNow()
        idle()
        val list = host.findViewById<RecyclerView>(R.id.rv_conversation_list)
        val adapter = list.adapter as ConversationAdapter

        assertEquals(listOf(carol, bob), adapter.mList.map { it.userID })
        assertEquals(listOf(1, 2), adapter.mList.map { it.unreadCount })
        assertTrue(list.texts().containsAll(listOf("Bob", "are you there", "Carol", "hello")))

        val bobRow = list.getChildAt(1)
        bobRow.withText("删除").performClick()
        idle()
        assertEquals(listOf(carol), adapter.mList.map { it.userID })
        assertFalse(V2TIMHub.peers(alice).contains(bob))
    }
}
