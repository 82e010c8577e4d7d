/*
 * Gives a new user a balance with top-up 2, goes from the wallet to the withdrawal page and binds
 * an Alipay account through its dialog, then asks for 500, which is refused, and 120, which is
 * accepted.
 */
package com.jalvovan.tbr.wallet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.WalletActivity
import com.jalvovan.tbr.activity.WithdrawalActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Bind the Alipay account, withdraw; more than the balance is refused. */
@RunWith(AppTestRunner::class)
class WithdrawalTest {
    @Test
    fun withdrawsWithinTheBalanceToTheBoundAccount() {
        val uid = signIn("13900003001", 2)
        topUp(uid, 2)
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        idle()
        wallet.findViewById<TextView>(R.id.tv_withdrawal).performClick()
        // Robolectric only records the activity that the wallet starts for a result, so the page
        // is built from that recorded intent.
        val page = Robolectric.buildActivity(WithdrawalActivity::class.java, shadowOf(wallet).nextStartedActivityForResult.intent).setup().get()
        idle()
        val account = page.findViewById<TextView>(R.id.tv_banding)
        assertEquals("去绑定", account.text.toString())

        page.findViewById<View>(R.id.db_alipay).performClick()
        // Each lookup goes to the latest dialog, the one that the Alipay click opened.
        lastDialog().findViewById<EditText>(R.id.l9).setText("alice@example.com")
        lastDialog().findViewById<EditText>(R.id.ed_name).setText("Alice")
        lastDialog().findViewById<TextView>(R.id.eq).performClick()
        idle()
        assertEquals("Alice:alice@example.com", account.text.toString())

        val amount = page.findViewById<EditText>(R.id.ed_money)
        amount.setText("500")
        page.findViewById<TextView>(R.id.btn_send).performClick()
        // The refusal comes at once on the click, so the toast is read without idle().
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("提现余额不足"))

        amount.setText("120")
        page.findViewById<TextView>(R.id.btn_send).performClick()
        idle()
        assertEquals("提交成功\n正在审核中", lastTip())
        // Read from the server right after the accepted request, while the tip says the request
        // still awaits review.
        assertEquals(180.0, SERVER.balance(uid), 0.001)
    }
}
