/*
 * Gives Bob a burn photo and a 20-diamond paid photo, and gives Alice a paid order so she has a
 * balance, then opens Bob's profile as Alice. The test checks the name and the call button and
 * survives a stop and restart with another profile on top. It toggles follow and asks for the age
 * through a clickable span. It opens both album photos, with the paid one charging exactly 20, and
 * starts a chat. Finally it checks that the call button is hidden when
 * WelcomeActivity.boolean_Channel is set.
 */
package com.jalvovan.tbr.profile

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.activity.WelcomeActivity
import com.jalvovan.tbr.chat.idle
import com.jalvovan.tbr.chat.register
import com.jalvovan.tbr.chat.signIn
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** Another user's profile: data, burn and paid album photos, follow and unfollow, chat, the call button, asking for a hidden field. */
@RunWith(AppTestRunner::class)
class UserDetailsTest {
    @Test
    fun profileShowsDataAndAlbumAndFollowsAndAsks() {
        val bob = register("13900000102", "Bob", 2)
        signIn("13900000102")
        for ((money, url) in listOf(0.0 to "burn1", 20.0 to "red1")) { // a burn photo, then a red-packet one for 20 diamonds
            val album = DetailsModel()
            // toSetsendMedia(3, money, url) adds type 3 album media; money 0.0 makes the burn
            // photo and 20.0 the priced one.
            album.toSetsendMedia(3, money, "http://cdn.media.example/$url")
            assertTrue(Screens.waitFor { album.getSetsendMediatype()!!.value == 0 })
        }
        val alice = register("13900000101", "Alice", 1)
        // Creates an order through the pay endpoint over plain HTTP, then marks Alice's single
        // unpaid order as paid.
        URL("${AppTestRunner.SERVER.baseUrl()}/api/pay/suningAliH5?id=2&uid=$alice&useat=1&ptype=10").readText()
        AppTestRunner.SERVER.markOrderPaid(AppTestRunner.SERVER.unpaidOrders(alice).single())
        // The balance after that order is the base for the 20-diamond charge checked later.
        val balance = AppTestRunner.SERVER.balance(alice)
        signIn("13900000101")
        // the app's start stores the server's version (the Xiaomi channel shows burn photos from version 101 on)
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        assertTrue(Screens.waitFor { SpUtils.INSTANCE.appServerVersionCode == 101 })

        val bobs = Robolectric.buildActivity(UserDetailsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity::class.java).putExtra("uid", bob)).setup()
        idle(8)
        val page = bobs.get()
        assertEquals("Bob", page.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btn_call_1v1).visibility)

        // Stopping and restarting Bob's page around another profile checks that follow and the
        // name still refer to Bob afterwards.
        bobs.pause().stop()
        open(UserDetailsActivity::class.java, "uid" to alice) // another profile opened on top; then back to Bob's
        bobs.restart().resume()
        val follow = page.findViewById<TextView>(R.id.tv_attention)
        follow.performClick()
        assertTrue(Screens.waitFor { follow.text.toString() == "已关注" })
        follow.performClick()
        assertTrue(Screens.waitFor { follow.text.toString() == "关注" })
        assertEquals("Bob", page.findViewById<TextView>(R.id.tv_name).text.toString())

        val data = page.supportFragmentManager.fragments.filterIsInstance<DetailsDataFragment>().single().requireView()
        // The first two characters of the age text carry one ClickableSpan, and clicking it sends
        // Bob a fixed text question.
        val age = data.findViewById<TextView>(R.id.tv_age)
        (age.text as Spanned).getSpans(0, 2, ClickableSpan::class.java).single().onClick(age)
        idle()
        assertTrue(V2TIMHub.messages(alice, bob).any { it.textElem?.text == "可以告诉我一下你的年龄吗？" })

        val album = data.findViewById<RecyclerView>(R.id.RecyclerView)
        // Tiles are newest first, so tile 0 is the paid photo and tile 1 the burn one; u1 is each
        // tile's tap target.
        fun tap(tile: Int) = album.findViewHolderForAdapterPosition(tile)!!.itemView.findViewById<View>(com.dravetia.dajiang.R.id.u1).performClick()
        tap(1) // the burn photo
        idle()
        assertEquals(ImagePreActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        tap(0) // the red packet: pay, then see it
        // fj confirms payment, and the viewer starts only after the server answers, hence the wait
        // in started().
        ShadowDialog.getLatestDialog().findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        assertEquals(ImagePreActivity::class.java.name, page.started())
        // The 0.001 delta absorbs floating-point rounding in the balance.
        assertEquals(balance - 20, AppTestRunner.SERVER.balance(alice), 0.001)

        page.findViewById<View>(R.id.btn_chat).performClick()
        assertEquals(ChatActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        WelcomeActivity.boolean_Channel = true // review mode (AppTestLifecycle turns it off before each test)
        val review = open(UserDetailsActivity::class.java, "uid" to bob)
        // With boolean_Channel set, the call button is GONE, against VISIBLE on the first open.
        assertEquals(View.GONE, review.findViewById<View>(R.id.btn_call_1v1).visibility)
    }
}
