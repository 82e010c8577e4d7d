package com.jalvovan.tbr.profile

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.activity.WelcomeActivity
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.fragment.DetailsDataFragment
import com.jalvovan.tbr.module.DetailsModel
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.imagepicker.ImagePreActivity
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.tencent.imsdk.v2.V2TIMHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Job 1: another user's profile: data, album, follow, chat, the call button, asking for a hidden field. */
@RunWith(AppTestRunner::class)
class UserDetailsTest {
    @Test
    fun profileShowsDataAndAlbumAndFollowsAndAsks() {
        V2TIMHub.reset()
        val bob = register("13900000102", "Bob", 2)
        signIn("13900000102")
        DetailsModel().toSetsendMedia(3, 0.0, "http://cdn.media.example/burn1")
        idle()
        val alice = register("13900000101", "Alice", 1)
        signIn("13900000101")
        SpUtils.INSTANCE.appServerVersionCode = 101 // the Xiaomi channel shows burn photos from server version 101 on

        val page = open(UserDetailsActivity::class.java, "uid" to bob)
        assertEquals("Bob", page.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btn_call_1v1).visibility)

        page.findViewById<View>(R.id.tv_attention).performClick()
        idle(8)
        assertEquals("已关注", page.findViewById<TextView>(R.id.tv_attention).text.toString())

        val data = page.supportFragmentManager.fragments.filterIsInstance<DetailsDataFragment>().single().requireView()
        val age = data.findViewById<TextView>(R.id.tv_age)
        (age.text as Spanned).getSpans(0, 2, ClickableSpan::class.java).single().onClick(age)
        idle()
        assertTrue(V2TIMHub.messages(alice, bob).any { it.textElem?.text == "可以告诉我一下你的年龄吗？" })

        val album = data.findViewById<RecyclerView>(R.id.RecyclerView)
        album.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.dravetia.dajiang.R.id.u1).performClick()
        idle()
        assertEquals(ImagePreActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        page.findViewById<View>(R.id.btn_chat).performClick()
        assertEquals(ChatActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        WelcomeActivity.boolean_Channel = true
        try {
            val review = open(UserDetailsActivity::class.java, "uid" to bob)
            assertEquals(View.GONE, review.findViewById<View>(R.id.btn_call_1v1).visibility)
        } finally {
            WelcomeActivity.boolean_Channel = false
        }
    }
}
