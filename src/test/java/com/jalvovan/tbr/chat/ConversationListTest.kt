package com.jalvovan.tbr.chat

import androidx.appcompat.app.AppCompatActivity
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.ConversationAdapter
import com.jalvovan.tbr.ui.page.fragment.ConversationFragment
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.util.ReflectionHelpers

/** The conversation list shows each peer, the last message and the unread count, leaves out the
 * server's "Invisible" system messages, refreshes on a pull, deletes a conversation and opens one. */
@RunWith(AppTestRunner::class)
class ConversationListTest {
    /** Drags the list down as a finger would, far enough to refresh; then the spinner's settle animation ends, which
     * Robolectric (no frames drawn) leaves to the test. */
    private fun SwipeRefreshLayout.pull() {
        val down = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 100f,
                MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f)) {
            dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, width / 2f, y, 0))
        }
        ReflectionHelpers.callInstanceMethod<Unit>((0 until childCount).map { getChildAt(it) }.single { it !is RecyclerView }, "onAnimationEnd")
    }

    @Test
    fun listsRefreshesDeletesAndOpensConversations() {
        val bob = Users.signUp("Bob", 1).uid
        val carol = Users.signUp("Carol", 1).uid
        val alice = Users.signIn(Users.signUp("Alice", 2)).uid
        V2TIMHub.sendTextFrom(bob, alice, "hi")
        V2TIMHub.sendTextFrom(bob, alice, "are you there")
        V2TIMHub.sendTextFrom(carol, alice, "hello")
        AppTestRunner.SERVER.approveReally(alice)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ConversationFragment()).commitNow()
        idle()
        val list = host.findViewById<RecyclerView>(R.id.rv_conversation_list)
        val adapter = list.adapter as ConversationAdapter

        assertEquals(listOf(carol, bob), adapter.mList.map { it.userID })
        assertEquals(listOf(1, 2), adapter.mList.map { it.unreadCount })
        assertTrue(list.texts().containsAll(listOf("Bob", "are you there", "Carol", "hello")))

        V2TIMHub.setProfile(bob, "Bobby", "", 1) // a new nickname reaches the list only when it is read again
        host.findViewById<SwipeRefreshLayout>(R.id.sr_conversation).pull()
        idle()
        assertTrue(list.texts().contains("Bobby"))
        assertFalse(host.findViewById<SwipeRefreshLayout>(R.id.sr_conversation).isRefreshing)

        val bobRow = list.getChildAt(1)
        bobRow.withText("删除").performClick()
        idle()
        assertEquals(listOf(carol), adapter.mList.map { it.userID })
        assertFalse(V2TIMHub.peers(alice).contains(bob))

        list.getChildAt(0).withText("Carol").tap()
        val chat = Screens.follow(host)!!
        idle()
        assertTrue(chat.findViewById<ChatLayout>(R.id.chat_layout).messageLayout.texts().contains("hello"))
    }
}
