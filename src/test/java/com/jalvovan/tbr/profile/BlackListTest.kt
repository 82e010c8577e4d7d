/*
 * Blocks one user through the IM friendship manager, then checks that the black-list screen shows
 * him. Tapping remove must unblock him in the V2TIMHub stub, send him a custom message whose JSON
 * holds action 2, and leave the list empty.
 */
package com.jalvovan.tbr.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.BlackListActivity
import com.jalvovan.tbr.chat.idle
import com.jalvovan.tbr.chat.register
import com.jalvovan.tbr.chat.signIn
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The black list shows the blocked user; removing one unblocks and tells them. */
@RunWith(AppTestRunner::class)
class BlackListTest {
    @Test
    fun listsAndRemovesABlockedUser() {
        val bob = register("13900000602", "Bob", 2)
        V2TIMHub.setProfile(bob, "Bob", "", 2) // Bob's own login puts his profile in IM
        val alice = register("13900000601", "Alice", 1)
        signIn("13900000601")
        V2TIMManager.getFriendshipManager().addToBlackList(listOf(bob), null)
        // idle lets the addToBlackList call, which has no callback, complete before the screen
        // loads the list.
        idle()

        val page = open(BlackListActivity::class.java)
        val list = page.findViewById<RecyclerView>(com.dravetia.dajiang.R.id.ab)
        assertTrue(Screens.texts(list).contains("Bob"))
        // Position 0 is the only entry, the blocked user.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_remove).performClick()
        idle()

        assertFalse(V2TIMHub.isBlocked(alice, bob))
        assertTrue(String(V2TIMHub.messages(bob, alice).last().customElem.data).contains("\"action\":2"))
        assertEquals(0, list.adapter!!.itemCount)
    }
}
