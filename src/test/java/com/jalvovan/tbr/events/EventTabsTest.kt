package com.jalvovan.tbr.events

import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.EventActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** EventActivity's tabs follow a swipe of the pager (a tap on a tab matches the first commit's
 *  hidden ids, which its buttons don't carry, so it leaves the page as it is). */
@RunWith(AppTestRunner::class)
class EventTabsTest {
    @Test
    fun swipeSwitchesTabs() {
        signIn("13700000501", "tabs", 2)
        val screen = Robolectric.buildActivity(EventActivity::class.java).setup().get()
        idle()
        val pager = screen.findViewById<ViewPager>(R.id.viewpager)
        assertEquals("活动管理", screen.findViewById<TextView>(R.id.appbar_title).text)
        assertEquals(0, pager.currentItem)

        pager.currentItem = 1
        assertTrue(screen.findViewById<RadioButton>(R.id.radio_2).isChecked)
        pager.currentItem = 0
        assertTrue(screen.findViewById<RadioButton>(R.id.radio_1).isChecked)
    }
}
