/*
 * Builds one user who follows Lily and Rose and has received a text from Rose through V2TIMHub. On
 * the message tab, the conversations page must list Rose. The follows page must list both women,
 * and Lily's row opens her profile. Clicking the row's a_l view twice unfollows and then refollows
 * Lily; after each click the row's islike and the server's like list are checked. Last, the black
 * list button opens BlackListActivity.
 */
package com.jalvovan.tbr.tabs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.BlackListActivity
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.fragment.ContactFragment
import com.jalvovan.tbr.fragment.MainMessageFragment
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.ConversationAdapter
import com.jalvovan.tbr.ui.page.fragment.ConversationFragment
import com.tencent.imsdk.v2.V2TIMHub
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The message tab's conversations and follows pages, unfollowing and following again in a row, and the
 *  black list button. */
@RunWith(AppTestRunner::class)
class MessageTabTest {
    @Test
    fun conversationsFollowsAndBlackList() {
        val me = register("13800000851", "Ping", 1)
        val lily = register("13800000852", "Lily", 2)
        val rose = register("13800000853", "Rose", 2)
        // Both follows are made through the server before sign-in, so the follows page has them on
        // first load.
        asUser(me) { likeUser(lily.uid); likeUser(rose.uid) }
        signIn(me)
        // The message from Rose is sent before the main screen starts, so her conversation exists
        // when the tab loads.
        V2TIMHub.sendTextFrom(rose.uid, me.uid, "你好")

        val main = startMain()
        main.selectTab(R.id.message)
        val tab = main.shownTab() as MainMessageFragment
        val conversations = tab.childFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        val adapter = conversations.requireView().findViewById<RecyclerView>(R.id.rv_conversation_list).adapter as ConversationAdapter
        assertTrue(Screens.waitFor { adapter.mList.any { it.userID == rose.uid } })

        // Page 1 of the tab's ViewPager is the follows page.
        tab.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        val follows = tab.childFragmentManager.fragments.filterIsInstance<ContactFragment>().single()
        assertTrue(Screens.waitFor { follows.contactList.map { it.nick }.containsAll(listOf("Lily", "Rose")) })
        val list = follows.requireView().findViewById<RecyclerView>(R.id.rv_contact_list)
        list.layOut()
        // The RecyclerView is laid out first, so rows exist as children. Lily's row is found by
        // its text.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.shows("Lily") }
        row.performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(UserDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(lily.uid, details.getStringExtra("uid"))

        row.findViewById<View>(com.dravetia.dajiang.R.id.a_l).performClick()
        // The first a_l click sets Lily's islike to 0 in the page's list. The server's like list
        // must then hold Rose alone.
        assertTrue(Screens.waitFor { follows.contactList.first { it.nick == "Lily" }.islike == 0 })
        // getLikeList gives a flow; first() takes its first emission, which is page 1.
        assertEquals(listOf("Rose"), asUser(me) { getLikeList(1, 0).first() }.map { it.nick })
        // The list is laid out again after the change, so the row is bound before the second
        // click.
        list.layOut()
        row.findViewById<View>(com.dravetia.dajiang.R.id.a_l).performClick()
        assertTrue(Screens.waitFor { follows.contactList.first { it.nick == "Lily" }.islike == 1 })
        // Compared as a set, because the order after refollowing is not checked.
        assertEquals(setOf("Lily", "Rose"), asUser(me) { getLikeList(1, 0).first() }.map { it.nick }.toSet())

        tab.requireView().findViewById<View>(R.id.bt_blacklist).performClick()
        assertEquals(BlackListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
