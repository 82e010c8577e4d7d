package com.jalvovan.tbr.events

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.Event_Record_DetailsActivity
import com.jalvovan.tbr.activity.RefundActivity
import com.jalvovan.tbr.module.EventModel
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 11 job 4: on a record the man pays out or asks a refund with a reason; the woman accepts the refusal or appeals. */
@RunWith(AppTestRunner::class)
class RecordActionsTest {
    /** The record's detail screen as Event_RecordFragment opens it (type 0 the man's, 1 the woman's). */
    private fun detail(id: Int, type: Int) = Robolectric.buildActivity(Event_Record_DetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), Event_Record_DetailsActivity::class.java)
            .putExtra("id", id).putExtra("money", 100).putExtra("type", type)).setup().get()

    /** Sends reason from the RefundActivity that button on screen opens; returns its title. */
    private fun refund(screen: Activity, button: Int, reason: String): String {
        screen.findViewById<View>(button).performClick()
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
        join(her, 3)
        val model = EventModel().apply { toGetMyJoinActorder(1) }
        idle()
        val (third, second, first) = model.getMyJoinActorderdata!!.value!!.map { it.id }

        var screen = detail(first, 0)
        screen.findViewById<View>(R.id.btn_confirm_money).performClick()
        confirm()
        assertEquals("确认交易成功", lastTip())
        tipTimeout()
        assertTrue(screen.isFinishing)
        assertEquals(100.0, AppTestRunner.SERVER.balance(her), 0.0)

        assertEquals("申请退款", refund(detail(second, 0), R.id.btn_apply_refund, "临时有事"))
        refund(detail(third, 0), R.id.btn_apply_refund, "去不了")

        signIn("13700000401", "她", 2)
        screen = detail(second, 1)
        screen.findViewById<View>(R.id.btn_agree).performClick()
        confirm()
        assertEquals("退回成功", lastTip())
        assertEquals(100.0, AppTestRunner.SERVER.balance(him), 0.0)

        assertEquals("申诉", refund(detail(third, 1), R.id.btn_agree_n, "对方已到场"))
        model.toGetMyActorder(1)
        idle()
        assertEquals(listOf(-2, 2, 1), model.getMyActorderdata!!.value!!.map { it.state })
    }
}
