/*
 * Runs both sides of one joined event: a second account joins the first account's event worth 50,
 * its record opens a detail screen with the amount, then the first account sees the payment and
 * deletes the record until the empty text shows. Each signIn switches the account in use, so the
 * steps only work in this order.
 */
package com.jalvovan.tbr.events

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.Event_Record_DetailsActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Records (a man's joined, a woman's received): list, detail, delete. */
@RunWith(AppTestRunner::class)
class RecordsTest {
    @Test
    fun listDetailAndDelete() {
        val her = signIn("13700000301", "她", 2)
        addEvent(1, 50)
        signIn("13700000302", "他", 1, vip = true).also { recharge(it) }
        join(her)

        var screen = records()
        assertTrue(screen.window.decorView.texts().containsAll(listOf("她", "付款成功", "与您一起看电影")))
        screen.window.decorView.allViews().first { it.id == R.id.ll_main }.performClick()
        // The click only queues the detail intent, so the test builds that screen itself from the
        // intent, which carries the amount as money.
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(50, open.getIntExtra("money", -1))
        val detail = Robolectric.buildActivity(Event_Record_DetailsActivity::class.java, open).setup().get()
        assertEquals("50 钻石", detail.findViewById<TextView>(R.id.tv_money).text)
        assertEquals(View.VISIBLE, detail.findViewById<Button>(R.id.btn_confirm_money).visibility)
        assertEquals(View.GONE, detail.findViewById<Button>(R.id.btn_agree).visibility)

        // Back as the first account, the same records screen now lists the joiner.
        signIn("13700000301", "她", 2)
        screen = records()
        assertTrue(screen.window.decorView.texts().containsAll(listOf("他", "对方已付款")))
        screen.window.decorView.allViews().first { it.id == R.id.btnDelete }.performClick()
        idle()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.window.decorView.texts().contains("暂无记录\n快去参加活动吧！！"))
    }
}
