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

/** Issue 11 job 5: EventActivity's tabs follow a tap on a tab and a swipe of the pager. */
@RunWith(AppTestRunner::class)
class EventTabsTest {
    @Test
    fun tapAndSwipeSwitchTabs() {
        signIn("13700000501", "tabs", 2)
        val screen = Robolectric.buildActivity(EventActivity::class.java).setup().get()
        idle()
        val pager = screen.findViewById<ViewPager>(R.id.viewpager)
        assertEquals("活动管理", screen.findViewById<TextView>(R.id.appbar_title).text)
        assertEquals(0, pager.currentItem)

        screen.findViewById<RadioButton>(R.id.radio_2).performClick()
        assertEquals(1, pager.currentItem)

        pager.currentItem = 0
        assertTrue(screen.findViewById<RadioButton>(R.id.radio_1).isChecked)
    }
}
