/*
 * An anchor is given a larger income through giftTo (gift 8, twice, with seven top-ups) and an
 * Alipay account bound directly through DataRepository. The withdrawal page opens with the intent
 * the wallet started for a result. Three amounts are refused with toasts: over the balance, under
 * 100 and over 10000. 500 is then confirmed through the dialog, and the server's income for the
 * anchor must drop to 11498.8.
 */
package com.jalvovan.tbr.wallet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.AnchorWalletActivity
import com.jalvovan.tbr.activity.AnchorWithdrawalActivity
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Anchor withdrawal takes 100-10000 within the anchor's own balance. */
@RunWith(AppTestRunner::class)
class AnchorWithdrawalTest {
    @Test
    fun withdrawsWithinTheAnchorsBalance() {
        val uid = signInAnchor("13900010001")
        giftTo("13900010001", uid, gift = "8", times = 2, topUps = 7)
        // The account is bound before the wallet opens. Binding through the wallet's dialog is
        // covered by AnchorWalletTest.
        runBlocking { DataRepository.instance.bindAnchorAliPayAccount("Anna", "anchor@example.com") }
        val wallet = Robolectric.buildActivity(AnchorWalletActivity::class.java).setup().get()
        idle()
        wallet.findViewById<View>(R.id.tv_withdrawal).performClick()
        // The page is built from the wallet's own for-result intent, so it receives whatever
        // extras the wallet passes.
        val page = Robolectric.buildActivity(AnchorWithdrawalActivity::class.java, shadowOf(wallet).nextStartedActivityForResult.intent).setup().get()
        assertEquals("可提现的余额为11998.80元  ", page.findViewById<TextView>(R.id.tv_balaner).text.toString())

        val amount = page.findViewById<EditText>(R.id.ed_money)
        val send = page.findViewById<View>(R.id.btn_send)
        // 20000 is over both the 11998.80 balance and the 10000 cap, yet the balance message
        // shows. The balance check therefore comes before the cap check.
        amount.setText("20000"); send.performClick()
        assertEquals("提现余额不足，当前余额为11998.80", ShadowToast.getTextOfLatestToast())
        amount.setText("50"); send.performClick()
        assertEquals("提现余额不能低于100", ShadowToast.getTextOfLatestToast())
        // 10001 is within the 11998.80 balance, so it passes that check and reaches the 10000 cap
        // message.
        amount.setText("10001"); send.performClick()
        assertEquals("提现余额不能大于1万元", ShadowToast.getTextOfLatestToast())

        amount.setText("500"); send.performClick()
        lastDialog().findViewById<View>(R.id.eq).performClick()
        idle()
        assertEquals("提交成功\n正在审核中", lastTip())
        // 11998.80 minus 500 is 11498.8. The 0.001 delta allows for floating-point rounding.
        assertEquals(11498.8, SERVER.anchorIncome(uid), 0.001)
    }
}
