/*
 * Checks the main screen's bottom tabs and its unread badge. Amy sends Ming two IM texts before
 * the main screen starts, so the badge must reach 2, and then 3 after a third text. Each of the
 * four nav items is then selected in turn, and the class of the shown fragment is compared with
 * the one expected for that item.
 */
package com.jalvovan.tbr.tabs

import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.fragment.MainHomeFragment
import com.jalvovan.tbr.fragment.MainMessageFragment
import com.jalvovan.tbr.fragment.MainWorldFragment
import com.jalvovan.tbr.fragment.MineFragment
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.tencent.imsdk.v2.V2TIMHub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The four tabs switch, and the message tab's badge counts the IM messages not yet read. */
@RunWith(AppTestRunner::class)
class TabsSwitchTest {
    @Test
    fun tabsSwitchAndBadgeCountsUnread() {
        val me = register("13800000801", "Ming", 1)
        val amy = register("13800000802", "Amy", 2)
        // register leaves the app signed in as the user it just made, which here is Amy.
        // signIn(me) moves the session back to Ming before the messages go out, so they count as
        // unread for him.
        signIn(me)
        V2TIMHub.sendTextFrom(amy.uid, me.uid, "hi")
        V2TIMHub.sendTextFrom(amy.uid, me.uid, "在吗")

        val main = startMain()
        assertTrue(main.shownTab() is MainHomeFragment)
        // The badge number is read through reflection on mBadgeView. The check is made inside
        // waitFor, so the count may arrive after startMain returns.
        assertTrue(Screens.waitFor { main.badgeNumber() == 2 })

        V2TIMHub.sendTextFrom(amy.uid, me.uid, "?")
        assertTrue(Screens.waitFor { main.badgeNumber() == 3 })

        // Home is placed last, after mine, so the loop also checks that coming back to the first
        // tab shows a MainHomeFragment again.
        for ((item, tab) in listOf(R.id.world to MainWorldFragment::class.java, R.id.message to MainMessageFragment::class.java,
                R.id.mine to MineFragment::class.java, R.id.home to MainHomeFragment::class.java)) {
            main.selectTab(item)
            assertEquals(tab, main.shownTab()?.javaClass)
        }
    }
}
