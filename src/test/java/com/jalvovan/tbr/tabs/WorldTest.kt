/*
 * Drives the world tab against the server. Eva posts a text, a photo post and a video post (the
 * video with adcode 110105), then Fang signs in and opens the world tab. The test reads its three
 * child WorldFragments by position. It then likes the text post from its row and checks the like
 * both on the adapter's item and in a fresh server fetch. Next it filters by place through the
 * picker dialog. Last, it taps the banner, which must start ApplyAnchorActivity with type 0 and
 * return the main screen to the home tab's 1v1 page.
 */
package com.jalvovan.tbr.tabs

import android.view.View
import android.widget.NumberPicker
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.ApplyAnchorActivity
import com.jalvovan.tbr.fragment.MainHomeFragment
import com.jalvovan.tbr.fragment.MainWorldFragment
import com.jalvovan.tbr.fragment.WorldFragment
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The world tab's feeds (all, photos, videos) from the server, liking a post, the location filter, and its
 *  banner (a woman not yet an anchor is offered to apply, and the main screen goes to the home tab's 1v1 page). */
@RunWith(AppTestRunner::class)
class WorldTest {
    @Test
    fun feedsAndLike() {
        val eva = register("13800000831", "Eva", 2)
        post(eva, 0, "今天天气真好")
        post(eva, 1, "看海", "https://media.example/sea.jpg")
        post(eva, 2, "胡同", "https://media.example/hutong.mp4", 110105)
        val me = register("13800000832", "Fang", 2)
        signIn(me)

        val main = startMain()
        val home = main.shownTab() as MainHomeFragment
        // Home is put on rb_jiaoyou before leaving it. The later check that rb_one2one is checked
        // therefore shows that the banner tap changed it.
        home.requireView().findViewById<RadioButton>(R.id.rb_jiaoyou).performClick()
        main.selectTab(R.id.world)
        val world = main.shownTab() as MainWorldFragment
        // Destructuring needs at least three WorldFragments and binds them by position: all first,
        // then photos, then videos. The rb_photo and rb_video checks below rely on that order.
        val (all, photos, videos) = world.childFragmentManager.fragments.filterIsInstance<WorldFragment>()
        // containsAll lets the feed hold more posts, in any order, as long as all three of Eva's
        // are present.
        assertTrue(Screens.waitFor { all.dynamicAdapter!!.data.map { it.text }.containsAll(listOf("今天天气真好", "看海", "胡同")) })
        val list = all.requireView().findViewById<RecyclerView>(R.id.RecyclerView)
        // Laying the list out on a 1080x1920 screen makes the RecyclerView bind rows as views. The
        // row holding a given text can then be found among its children.
        list.layOut()

        world.requireView().findViewById<RadioButton>(R.id.rb_photo).performClick()
        // The photo feed must be exactly the one photo post. The video feed may hold other posts,
        // but every item in it must have type 2.
        assertTrue(Screens.waitFor { photos.dynamicAdapter!!.data.map { it.text } == listOf("看海") })
        world.requireView().findViewById<RadioButton>(R.id.rb_video).performClick()
        assertTrue(Screens.waitFor { videos.dynamicAdapter!!.data.any { it.text == "胡同" } })
        assertTrue(videos.dynamicAdapter!!.data.all { it.type == 2 })
        world.requireView().findViewById<RadioButton>(R.id.rb_jiaoyou).performClick()

        // Laid out again after the radio switches, so the children are bound rows of the all feed
        // when the text post's row is searched.
        list.layOut()
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.shows("今天天气真好") }
        row.findViewById<View>(R.id.ll_star).performClick()
        val liked = all.dynamicAdapter!!.data.first { it.text == "今天天气真好" }
        // liked is the adapter's own item object, so polling isstar on it sees the update. star
        // must be 1, Fang's like being the only one.
        assertTrue(Screens.waitFor { liked.isstar == 1 })
        assertEquals(1, liked.star)
        // Fang is the signed-in user, so asUser keeps the app's token. The server's copy of the
        // post must agree with the adapter: isstar 1 and star 1.
        val onServer = asUser(me) { getWorldList(0, 0, "0", 1, 10) }.data!!.first { it.text == "今天天气真好" }
        assertEquals(1, onServer.isstar)
        assertEquals(1, onServer.star)

        world.requireView().findViewById<View>(R.id.bt_dingwei).performClick()
        val picker = Screens.dialog()!!.window!!.decorView
        // After the first NumberPicker is set to 1 and confirmed, 胡同 must remain in the feed and
        // 看海 must not. 胡同 is the post given an adcode; 看海 was posted with address 0.
        picker.allViews().filterIsInstance<NumberPicker>().first().value = 1
        picker.withText("确定").performClick()
        assertTrue(Screens.waitFor { all.dynamicAdapter!!.data.map { it.text }.let { "胡同" in it && "看海" !in it } })

        // The banner's first child is its RecyclerView. It must hold exactly one item for Fang, a
        // woman who is not an anchor.
        val banner = all.headerView!!.findViewById<android.view.ViewGroup>(R.id.banner).getChildAt(0) as RecyclerView
        assertEquals(1, banner.adapter!!.itemCount)
        banner.layOut()
        banner.getChildAt(0).performClick()
        val apply = shadowOf(main).nextStartedActivity
        assertEquals(ApplyAnchorActivity::class.java.name, apply.component!!.className)
        assertEquals(0, apply.getIntExtra("type", -1))
        // === requires the very same home fragment instance to be shown again, not a new one.
        assertTrue(Screens.waitFor { main.shownTab() === home })
        assertEquals(R.id.home, main.findViewById<BottomNavigationViewEx>(com.dravetia.dajiang.R.id.xp).selectedItemId)
        assertTrue(home.requireView().findViewById<RadioButton>(R.id.rb_one2one).isChecked)
        assertEquals(0, home.requireView().findViewById<ViewPager>(R.id.viewpager).currentItem)
    }
}
