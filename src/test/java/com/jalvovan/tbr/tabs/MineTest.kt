/*
 * Gives Hua, an anchor-type user, one fan, one visitor and one follow through other users, then
 * opens the mine tab. The first test waits for the name and counts from the server. It then clicks
 * each entry in a table of views and target screens, taking each started intent so the next click
 * is checked alone. The ContactActivity entries are also checked for their position extras, and
 * the llRead entry is checked by its toast. The second test approves an anchor and follows the
 * support chat entry into the chat screen.
 */
package com.jalvovan.tbr.tabs

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.ApplyAnchorActivity
import com.jalvovan.tbr.activity.AuthenticationActivity
import com.jalvovan.tbr.activity.ContactActivity
import com.jalvovan.tbr.activity.EventActivity
import com.jalvovan.tbr.activity.MyWorldActivity
import com.jalvovan.tbr.activity.Photo_and_VideoActivity
import com.jalvovan.tbr.activity.SettingActivity
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.activity.UserProfileEditActivity
import com.jalvovan.tbr.activity.VipActivity
import com.jalvovan.tbr.activity.WalletActivity
import com.jalvovan.tbr.databinding.FragmentMineBinding
import com.jalvovan.tbr.fragment.MineFragment
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.jalvovan.tbr.ui.page.activity.MyRecommendActivity
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The mine tab shows the profile and its counts from the server; each of its 17 entries opens its screen. */
@RunWith(AppTestRunner::class)
class MineTest {
    @Test
    fun profileCountsAndEntries() {
        val me = register("13800000841", "Hua", 2)
        val fan = register("13800000842", "Jun", 1)
        // Jun follows Hua, Kai opens Hua's profile, and Hua follows Jun. This makes the fans,
        // visitor and like counts 1 each.
        asUser(fan) { likeUser(me.uid) }
        asUser(register("13800000843", "Kai", 1)) { getUserInfoById(me.uid) }
        asUser(me) { likeUser(fan.uid) }
        asUser(me) { HttpRequestService.getApiService().submitUserProfile(mapOf("statement" to "1", "height" to "165",
            "weight" to "48", "birthday" to "1998-8-8", "province" to "广东", "occupation" to "1")) }
        signIn(me)

        val main = startMain()
        main.selectTab(R.id.mine)
        val mine = main.shownTab() as MineFragment
        val b = DataBindingUtil.getBinding<FragmentMineBinding>(mine.requireView())!!
        // Name and visitor count are polled until the server's data arrives. The other two counts
        // are then read directly.
        assertTrue(Screens.waitFor { b.tvName.text == "Hua" && b.tvVisitorCount.text == "1" })
        assertEquals("1", b.tvLikeCount.text)
        assertEquals("1", b.tvFansCount.text)

        // Sixteen view-to-screen pairs. llRead is clicked separately below because it shows a
        // toast and starts no screen.
        val entries = listOf<Pair<View, Class<*>>>(b.ivHead to UserDetailsActivity::class.java,
            b.tvYinli to UserProfileEditActivity::class.java, b.llLookme to ContactActivity::class.java,
            b.llFollow to ContactActivity::class.java, b.llFans to ContactActivity::class.java,
            b.llAuthentication to AuthenticationActivity::class.java, b.llMembers to VipActivity::class.java,
            b.llAnchor to ApplyAnchorActivity::class.java, b.llWallet to WalletActivity::class.java,
            b.llEvent to EventActivity::class.java, b.llMyWrold to MyWorldActivity::class.java,
            b.llPhotos to Photo_and_VideoActivity::class.java, b.llKefu to ChatActivity::class.java,
            b.llInvite to MyRecommendActivity::class.java, b.llSetting to SettingActivity::class.java,
            b.ivEdData to UserProfileEditActivity::class.java)
        // Collects the position extra of each ContactActivity launch, in click order.
        val contactPositions = mutableListOf<String?>()
        for ((view, screen) in entries) {
            view.performClick()
            // Waits for a start but asserts nothing. If no screen starts, the nextStartedActivity
            // line below fails.
            Screens.waitFor { shadowOf(main).peekNextStartedActivity() != null }
            // nextStartedActivity takes the intent off the queue, so the next pair sees only its
            // own start.
            val started = shadowOf(main).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            if (screen == ContactActivity::class.java) contactPositions += started.getStringExtra("position")
        }
        // The three ContactActivity entries, in table order, must pass positions "0", "1" and "2".
        assertEquals(listOf("0", "1", "2"), contactPositions)

        b.llRead.performClick()
        assertTrue(Screens.waitFor { latestToast() == "照片已恢复" })
    }

    /** An anchor's 联系客服 opens the chat with the customer-service account, which the anchor's chat looks up. */
    @Test
    fun anAnchorOpensTheSupportChat() {
        val nina = register("13800000844", "Nina", 2)
        AppTestRunner.SERVER.approveAnchor(nina.uid)
        signIn(nina)

        val main = startMain()
        main.selectTab(R.id.mine)
        DataBindingUtil.getBinding<FragmentMineBinding>(main.shownTab()!!.requireView())!!.llKefu.performClick()
        // follow opens the started chat screen so its ChatLayout can be checked.
        val layout = Screens.follow(main)!!.findViewById<ChatLayout>(R.id.chat_layout)
        // Polls the input layout until the video call text appears among its TextViews, then
        // checks that the title bar names the support account.
        assertTrue(Screens.waitFor { layout.inputLayout.allViews().any { it is TextView && it.text == "视频通话" } })
        assertTrue(Screens.texts(layout.titleBar).contains("客服"))
    }
}
