/*
 * Bob posts through SendModel, and Alice likes the post from his profile page. Bob then sees it in
 * MyWorldActivity with one star, deletes it through the confirm dialog and gets the empty-list
 * text. Both screens host a PostFragment, which the helpers use to reach the post list.
 */
package com.jalvovan.tbr.profile

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.MyWorldActivity
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.chat.register
import com.jalvovan.tbr.chat.signIn
import com.jalvovan.tbr.fragment.PostFragment
import com.jalvovan.tbr.module.SendModel
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** My posts: the list, a like (given on the poster's profile page), deleting my own post. */
@RunWith(AppTestRunner::class)
class MyWorldTest {
    /**
     * single() fails if the activity hosts no PostFragment or more than one.
     */
    private fun FragmentActivity.posts() = supportFragmentManager.fragments.filterIsInstance<PostFragment>().single()
    private fun FragmentActivity.firstPost(): View {
        val list = posts().requireView().findViewById<RecyclerView>(R.id.RecyclerView)
        // The list fills only after its request lands, so the helper waits until position 0 has a
        // holder.
        Screens.waitFor { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun listsLikesAndDeletesMyPost() {
        val bob = register("13900001002", "Bob", 2)
        signIn("13900001002")
        val send = SendModel()
        send.toSendWorld(0, "Hello from Bob", "", 0)
        // The test treats type value 0 as the finished send; without this wait the profile list
        // could open empty.
        assertTrue(Screens.waitFor { send.getSendWorldtype().value == 0 })
        register("13900001001", "Alice", 1)
        signIn("13900001001")
        val profile = open(UserDetailsActivity::class.java, "uid" to bob)
        profile.firstPost().findViewById<View>(R.id.ll_star).performClick()
        assertTrue(Screens.waitFor { profile.posts().listdate[0].isstar == 1 })

        signIn("13900001002")
        val mine = open(MyWorldActivity::class.java)
        val post = mine.firstPost()
        assertTrue(Screens.texts(post).contains("Hello from Bob"))
        assertEquals("1", post.findViewById<TextView>(R.id.tv_star_number).text.toString())

        post.findViewById<View>(R.id.tv_delete).performClick()
        // fj is the delete dialog's confirm button.
        mine.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
            .findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        assertTrue(Screens.waitFor { Screens.texts(mine).contains("这个人很懒,没有发布过动态") })
    }
}
