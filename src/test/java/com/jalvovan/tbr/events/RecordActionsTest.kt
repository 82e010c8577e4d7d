/*
 * Puts three orders through each record action. The woman creates an event at 100, and the VIP man
 * recharges to 300 and joins three times. On his records, newest first, he pays out the oldest and
 * asks refunds on the other two through `refund`, which also checks that an empty reason is turned
 * away by a toast. Signed back in as her, she accepts one refund and appeals the other.
 */
package com.jalvovan.tbr.events

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.RefundActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** On a record the man pays out or asks a refund with a reason; the woman accepts the refusal or appeals. */
@RunWith(AppTestRunner::class)
class RecordActionsTest {
    /** The detail screen a tap on row of the records tab opens. */
    private fun detail(row: Int): Activity {
        val list = records()
        // Rows are newest first, so row 2 is the first join and row 0 the last.
        list.window.decorView.allViews().filter { it.id == R.id.ll_main }[row].performClick()
        return Screens.follow(list)!!
    }

    /** Sends reason from the RefundActivity that button on screen opens; returns its title. */
    private fun refund(screen: Activity, button: Int, reason: String): String {
        screen.findViewById<View>(button).performClick()
        // The RefundActivity is built from the intent the button started, since Robolectric does
        // not launch it.
        val form = Robolectric.buildActivity(RefundActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        form.findViewById<View>(R.id.btn_send).performClick()
        assertEquals("申请内容不能为空", ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.ed_context).setText(reason)
        form.findViewById<View>(R.id.btn_send).performClick()
        idle()
        assertEquals("提交成功，等待审核中", lastTip())
        tipTimeout()
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        return form.findViewById<TextView>(R.id.appbar_title).text.toString()
    }

    @Test
    fun finishRefuseAcceptAppeal() {
        val her = signIn("13700000401", "她", 2)
        addEvent(3, 100)
        val him = signIn("13700000402", "他", 1, vip = true)
        recharge(him)
        join(her, 3) // three orders, listed newest first

        var screen = detail(2)
        screen.findViewById<View>(R.id.btn_confirm_money).performClick()
        confirm()
        assertEquals("确认交易成功", lastTip())
        tipTimeout()
        assertTrue(screen.isFinishing)
        // She receives the 100 of the paid-out order.
        assertEquals(100.0, AppTestRunner.SERVER.balance(her), 0.0)

        assertEquals("申请退款", refund(detail(1), R.id.btn_apply_refund, "临时有事"))
        refund(detail(0), R.id.btn_apply_refund, "去不了")

        signIn("13700000401", "她", 2)
        screen = detail(1)
        screen.findViewById<View>(R.id.btn_agree).performClick()
        confirm()
        assertEquals("退回成功", lastTip())
        // His 300 less three joins of 100 is 0, and the accepted refund brings back 100.
        assertEquals(100.0, AppTestRunner.SERVER.balance(him), 0.0)

        screen = detail(0)
        assertEquals("申诉", refund(screen, R.id.btn_agree_n, "对方已到场"))
        // The appealed order keeps both reasons in order, his refund request and then her appeal,
        // looked up by the "id" extra of its detail screen.
        assertEquals(listOf("去不了", "对方已到场"), AppTestRunner.SERVER.orderReasons(screen.intent.getIntExtra("id", -1)))
        assertTrue(records().window.decorView.texts().containsAll(listOf("客服审核中", "交易失败(已退款)", "交易成功")))
    }
}
