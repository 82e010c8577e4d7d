package com.jalvovan.tbr.tabs

import android.view.View
import android.widget.RadioButton
import androidx.drawerlayout.widget.DrawerLayout
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.fragment.HomeFragment
import com.jalvovan.tbr.fragment.MainHomeFragment
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Job 4: the filter drawer reloads the friends list with the chosen filters (here: verified only); reset clears them. */
@RunWith(AppTestRunner::class)
class FilterTest {
    @Test
    fun verifiedFilterThenReset() {
        val cara = register("13800000821", "Cara", 2)
        AppTestRunner.SERVER.approveReally(cara.uid)
        register("13800000822", "Dina", 2)
        signIn(register("13800000823", "Qiang", 1))

        val main = startMain()
        val home = main.shownTab() as MainHomeFragment
        home.requireView().findViewById<RadioButton>(R.id.rb_jiaoyou).performClick()
        val friends = home.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(Screens.waitFor { friends.listdata.map { it.nick }.containsAll(listOf("Cara", "Dina")) })

        home.requireView().findViewById<View>(R.id.bt_srceen).performClick()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout_home)
        assertTrue(Screens.waitFor { main.drawFrame(); drawer.isDrawerOpen(main.findViewById<View>(R.id.right_draw)) })
        main.findViewById<View>(R.id.Attestation_1).performClick()
        main.findViewById<View>(R.id.bt_send).performClick()
        assertTrue(Screens.waitFor { "Cara" in friends.listdata.map { it.nick } && "Dina" !in friends.listdata.map { it.nick } })
        assertTrue(friends.listdata.all { it.isreally == 1 })
        assertTrue(Screens.waitFor { main.drawFrame(); !drawer.isDrawerVisible(main.findViewById<View>(R.id.right_draw)) })

        main.findViewById<View>(R.id.tv_reset).performClick()
        assertTrue(Screens.waitFor { friends.listdata.map { it.nick }.containsAll(listOf("Cara", "Dina")) })
    }
}
