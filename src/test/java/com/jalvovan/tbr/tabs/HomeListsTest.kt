/*
 * Uses one signed-in viewer, Lei, for both pages of the home tab. On the 1v1 page, the anchor
 * grid's ids are compared in order with the server's pages after load more and after refresh.
 * Clicking the banner opens the web event screen, and clicking a card opens the pager at that
 * card. On the friends page, one row is clicked for the profile, and its chat button is clicked
 * twice: once signed in, and once after sign-out to a guest.
 */
package com.jalvovan.tbr.tabs

import android.os.Looper
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.Users
import androidx.databinding.DataBindingUtil
import com.jalvovan.tbr.activity.AnchorSubsidyEventActivity
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.databinding.ItemOnetooneBinding
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.live.TikTokActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.bean.LiveBean
import com.jalvovan.tbr.fragment.HomeFragment
import com.jalvovan.tbr.fragment.MainHomeFragment
import com.jalvovan.tbr.fragment.One2OneFragment
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.kunminx.architecture.ui.adapter.BaseBindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Jobs 2 and 3: the home tab's 1v1 page (banner, anchors from the server, load more and refresh, a card opens the
 *  anchor pager) and its friends page (recommended users; a card opens the profile, its chat button the chat, or
 *  login for a guest). */
@RunWith(AppTestRunner::class)
class HomeListsTest {
    @Test
    fun anchorsAndUsersFromTheServer() {
        // Ten approved anchors plus Anna make more than one page, so load more has a second page
        // to fetch. Bella registers as type 2 but is never approved, so she must stay out of the
        // grid.
        repeat(10) { AppTestRunner.SERVER.approveAnchor(register("1380000089$it", "Anchor$it", 2).uid) }
        val anna = register("13800000811", "Anna", 2)
        AppTestRunner.SERVER.approveAnchor(anna.uid)
        val bella = register("13800000812", "Bella", 2)
        val lei = register("13800000813", "Lei", 1)
        signIn(lei)
        // Fetches the given page as Lei on each call and returns its ids in order, to compare with
        // the adapter.
        fun onServer(page: Int) = asUser(lei) { HttpRequestService.getApiService().getAnchorList(page) }.data!!.map { it.id }

        val main = startMain()
        val home = main.shownTab() as MainHomeFragment
        val one2one = home.childFragmentManager.fragments.filterIsInstance<One2OneFragment>().single()
        val grid = one2one.requireView().findViewById<RecyclerView>(R.id.RecyclerViews)
        @Suppress("UNCHECKED_CAST")
        val anchors = (grid.adapter as BaseBindingAdapter<LiveBean, *>)
        assertTrue(Screens.waitFor { anchors.list.any { it.nick == "Anna" } })
        assertTrue(anchors.list.none { it.nick == "Bella" })
        val refresh = one2one.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoLoadMore()
        // After load more, the grid must be page 1 followed by page 2, in server order.
        assertTrue(Screens.waitFor { anchors.list.size > 10 && anchors.list.map { it.id } == onServer(1) + onServer(2) })
        // Moves the main looper's clock one second ahead, so delayed work from the load more can
        // run before the refresh starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        refresh.autoRefresh()
        // Refresh must replace the list with page 1 alone.
        assertTrue(Screens.waitFor { anchors.list.map { it.id } == onServer(1) })

        grid.layOut()
        // Grid child 0 holds the banner. The banner's first child is its own RecyclerView, which
        // must be laid out before its first page can be clicked.
        val banner = grid.getChildAt(0).findViewById<ViewGroup>(R.id.banner_one2one_list).getChildAt(0) as RecyclerView
        banner.layOut()
        banner.getChildAt(0).performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(AnchorSubsidyEventActivity::class.java.name, web.component!!.className)
        assertEquals("https://media.example/html/vip.html", web.getStringExtra("url"))
        // Grid child 1 is the first anchor card. Its binding gives both the clickable card and the
        // item it shows.
        val card = DataBindingUtil.getBinding<ItemOnetooneBinding>(grid.getChildAt(1))!!
        card.cdContext.performClick()
        // The pager gets the whole list plus a position. The item at that position must be the
        // clicked card's anchor.
        val pager = (Screens.follow(main) as TikTokActivity).intent
        val shown = pager.getParcelableArrayListExtra<LiveBean>("list")!![pager.getIntExtra("position", -1)]
        assertEquals(card.item!!.id, shown.id)

        home.requireView().findViewById<RadioButton>(R.id.rb_jiaoyou).performClick()
        assertTrue(Screens.waitFor { home.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem == 1 })
        val friends = home.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(Screens.waitFor { friends.listdata.any { it.nick == "Bella" } })
        val list = friends.requireView().findViewById<RecyclerView>(R.id.RecyclerViews)
        list.layOut()
        // Finds Bella's row by the ll_main id and her shown name. The same row is used for the
        // profile click and both chat clicks.
        val row = list.allViews().first { it.id == R.id.ll_main && it.shows("Bella") }
        row.performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(UserDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(bella.uid, details.getStringExtra("uid"))
        // While Lei is signed in, the chat button opens ChatActivity.
        row.findViewById<android.view.View>(R.id.tv_chat).performClick()
        assertEquals(ChatActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        Users.signOut() // a guest
        // After sign-out, the same button must open LoginActivity instead.
        row.findViewById<android.view.View>(R.id.tv_chat).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
