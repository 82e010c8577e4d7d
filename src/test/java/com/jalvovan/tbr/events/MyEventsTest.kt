/*
 * Creates, lists and deletes an event as a woman through the real screens. `pick` opens a row's
 * picker dialog, sets its first NumberPicker and taps "确定"; type index 1 and price index 4 are
 * expected to show "吃饭" and "100". A second create screen built from the same intent gets "6000"
 * in `prs2`, and the save must refuse it while the screen stays open. The first screen then saves
 * and finishes, and the list shows the event until it is deleted.
 */
package com.jalvovan.tbr.events

import android.app.Activity
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.Create_EventActivity
import com.jalvovan.tbr.activity.EventActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.mibeto.huichao.addresspickerlibrary.address.Province
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My events: create one with a picked type and price (an out-of-range price is refused), list it, delete it. */
@RunWith(AppTestRunner::class)
class MyEventsTest {
    /** Opens a picker row and takes entry index on its wheel. */
    private fun pick(screen: Activity, row: Int, index: Int) {
        screen.findViewById<View>(row).performClick()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        root.allViews().filterIsInstance<NumberPicker>().first().value = index
        root.allViews().first { it is TextView && it.text == "确定" }.performClick()
    }

    @Test
    fun createListAndDelete() {
        signIn("13700000101", "host", 2)
        val events = Robolectric.buildActivity(EventActivity::class.java).setup().get()
        idle()
        assertTrue(events.window.decorView.texts().contains("暂无活动\n点击下方添加活动"))

        events.findViewById<View>(R.id.btn_add).performClick()
        // The one intent builds both create screens below, so both start alike.
        val open = shadowOf(events).nextStartedActivity
        val create = Robolectric.buildActivity(Create_EventActivity::class.java, open).setup().get()
        pick(create, R.id.ll_select_event, 1)
        pick(create, R.id.ll_select_diamond, 4)
        assertEquals("吃饭", create.findViewById<TextView>(R.id.tv_name).text)
        assertEquals("100", create.findViewById<TextView>(R.id.tv_money).text)

        val refused = Robolectric.buildActivity(Create_EventActivity::class.java, open).setup().get()
        refused.prs2 = Province("6000", "6000")
        refused.findViewById<View>(R.id.btn_save).performClick()
        idle()
        assertEquals("创建活动失败", lastTip())
        tipTimeout()
        assertFalse(refused.isFinishing)

        create.findViewById<View>(R.id.btn_save).performClick()
        idle()
        assertEquals("创建活动成功", lastTip())
        tipTimeout()
        assertTrue(create.isFinishing)

        // The list refreshes on the result even when it is RESULT_CANCELED, as the next check
        // shows.
        shadowOf(events).receiveResult(open, Activity.RESULT_CANCELED, null)
        idle()
        // The price of 100 is listed as "100.0钻".
        assertTrue(events.window.decorView.texts().containsAll(listOf("吃饭", "100.0钻")))

        events.window.decorView.allViews().first { it.id == R.id.r6 }.performClick()
        // confirm() answers the dialog raised by the r6 click, after which the empty-list text
        // must come back.
        confirm()
        assertEquals("删除成功", lastTip())
        assertTrue(events.window.decorView.texts().contains("暂无活动\n点击下方添加活动"))
    }
}
