/*
 * Builds four women who differ in verification, occupation code and whether they posted with an
 * address, plus a man, Qiang, who does the filtering. The main screen is started twice: the first
 * start caches the occupations list, and the second is the one whose drawer is used. On the
 * friends page the test applies three filters, checks that only Cara is left, resets, then sorts
 * by newest. The stub clock, moved with advanceSeconds, sets the registration order that the sort
 * checks.
 */
package com.jalvovan.tbr.tabs

import android.view.View
import android.widget.NumberPicker
import android.widget.RadioButton
import androidx.drawerlayout.widget.DrawerLayout
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.fragment.HomeFragment
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.fragment.MainHomeFragment
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The filter drawer reloads the friends list with the chosen filters (here: verified, an occupation from
 *  the list an earlier start cached, a location); reset clears them; the sort "newest" reorders it. */
@RunWith(AppTestRunner::class)
class FilterTest {
    @Test
    fun filtersThenReset() {
        // Registers a woman (type 2), sets her occupation code as that user through
        // submitUserProfile, and approves verification only when asked.
        fun woman(phone: String, nick: String, occupation: Int, verified: Boolean) = register(phone, nick, 2).also {
            asUser(it) { HttpRequestService.getApiService().submitUserProfile(mapOf("occupation" to occupation)) }
            if (verified) AppTestRunner.SERVER.approveReally(it.uid)
        }
        // Dina fails the verified filter and Eli has occupation 5, so the occupation filter drops
        // Eli.
        val cara = woman("13800000821", "Cara", 4, true)
        woman("13800000822", "Dina", 4, false)
        woman("13800000824", "Eli", 5, true)
        AppTestRunner.SERVER.advanceSeconds(60)
        // Fei is registered 60 stub seconds after the first three women, so the newest sort at the
        // end puts her first.
        woman("13800000825", "Fei", 4, true)
        val qiang = register("13800000823", "Qiang", 1) // before Cara's post: its sign-in still carries Fei's session
        AppTestRunner.SERVER.advanceSeconds(60)
        // Fei is verified with occupation 4 yet is dropped by the filters, so only this post with
        // an address keeps Cara in under the location filter.
        post(cara, 0, "在北京", address = 110105)
        signIn(qiang)
        startMain() // the earlier start that caches the config lists
        assertTrue(Screens.waitFor { SpUtils.INSTANCE.occupationsList.isNotEmpty() })

        // This second main screen is the one whose drawer offers the occupations cached by the
        // first start.
        val main = startMain()
        val home = main.shownTab() as MainHomeFragment
        home.requireView().findViewById<RadioButton>(R.id.rb_jiaoyou).performClick()
        val friends = home.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The unfiltered friends list must hold Cara, Dina and Eli before any filter is set.
        assertTrue(Screens.waitFor { friends.listdata.map { it.nick }.containsAll(listOf("Cara", "Dina", "Eli")) })

        home.requireView().findViewById<View>(R.id.bt_srceen).performClick()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout_home)
        // drawFrame runs on every poll so the drawer can progress between checks of isDrawerOpen.
        assertTrue(Screens.waitFor { main.drawFrame(); drawer.isDrawerOpen(main.findViewById<View>(R.id.right_draw)) })
        main.findViewById<View>(R.id.Attestation_1).performClick()
        // The RecyclerView is laid out first, so its rows exist as children when withText looks
        // for the occupation entry.
        main.findViewById<RecyclerView>(R.id.srceet_RecyclerView).apply { layOut() }.withText("教师").performClick()
        main.findViewById<View>(R.id.Position_1).performClick()
        val picker = Screens.dialog()!!.window!!.decorView
        // Sets the first NumberPicker in the location dialog to value 1 and confirms it.
        picker.allViews().filterIsInstance<NumberPicker>().first().value = 1
        picker.withText("确定").performClick()
        main.findViewById<View>(R.id.bt_send).performClick()
        // After bt_send the reload must keep Cara and drop Dina, Eli and Fei. Each one fails a
        // different filter.
        assertTrue(Screens.waitFor { friends.listdata.map { it.nick }.let { "Cara" in it && "Dina" !in it && "Eli" !in it && "Fei" !in it } })
        // Every remaining row must be verified (isreally 1) and carry the picked occupation name,
        // not its code.
        assertTrue(friends.listdata.all { it.isreally == 1 && it.occupation == "教师" })
        assertTrue(Screens.waitFor { main.drawFrame(); !drawer.isDrawerVisible(main.findViewById<View>(R.id.right_draw)) })

        main.findViewById<View>(R.id.tv_reset).performClick()
        assertTrue(Screens.waitFor { friends.listdata.map { it.nick }.containsAll(listOf("Cara", "Dina", "Eli", "Fei")) })
        // After reset all four women are back, with Cara first in the default order.
        assertEquals("Cara", friends.listdata.first().nick)

        home.requireView().findViewById<View>(R.id.bt_srceen).performClick()
        main.findViewById<View>(R.id.Sort_1).performClick()
        main.findViewById<View>(R.id.bt_send).performClick()
        // Only Sort_1 is chosen this time. Fei, the newest registration by the stub clock, must
        // come first.
        assertTrue(Screens.waitFor { friends.listdata.firstOrNull()?.nick == "Fei" })
    }
}
