/*
 * A man opens the wallet and sees five recharge options with a balance of 0.00. btn_login opens
 * the pay dialog tagged FS. Choosing Alipay starts a page whose url carries option id 5, his uid
 * and ptype 10. BasePayActivity must load exactly that url, whose served page contains 待支付, and
 * the balance must stay 0.00 after the wallet resumes. Only after the stub marks the single unpaid
 * order paid does a resume show 3280.00.
 */
package com.jalvovan.tbr.wallet

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.BasePayActivity
import com.jalvovan.tbr.activity.WalletActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.jalvovan.tbr.views.PayDialogFr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Recharge list, pay page, balance unchanged while unpaid, credited once billing marks the order paid. */
@RunWith(AppTestRunner::class)
class RechargeTest {
    @Test
    fun balanceMovesOnlyWhenTheOrderIsPaid() {
        val uid = signIn("13900012001", 1)
        // The controller is kept rather than only the activity, so pause().resume() can run the
        // wallet's lifecycle again and reload the balance.
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup()
        idle()
        val money = wallet.get().findViewById<TextView>(R.id.tv_money)
        assertEquals(5, wallet.get().findViewById<RecyclerView>(R.id.RecyclerView).adapter!!.itemCount)
        // money is found once and reused. Later assertions read the same TextView after each
        // resume.
        assertEquals("0.00", money.text.toString())

        wallet.get().findViewById<TextView>(R.id.btn_login).performClick()
        idle()
        // The dialog is reached through its FS tag after idle(), once its fragment commit has run.
        val dialog = wallet.get().supportFragmentManager.findFragmentByTag("FS") as PayDialogFr
        dialog.requireView().findViewById<TextView>(R.id.Alipay).performClick()
        val payIntent = shadowOf(wallet.get()).nextStartedActivity
        val url = payIntent.getStringExtra("url")!!
        assertEquals("${SERVER.baseUrl()}/api/pay/suningAliH5?id=5&uid=$uid&useat=1&ptype=10", url)

        val pay = Robolectric.buildActivity(BasePayActivity::class.java, payIntent).setup().get()
        val page = pay.findViewById<WebView>(R.id.web_view)
        assertEquals(url, shadowOf(page).lastLoadedUrl)
        // The page served at the url must still say 待支付, since nothing has marked the order paid.
        assertTrue(openPayPage(url).contains("待支付"))
        pay.finish()

        wallet.pause().resume()
        idle()
        // Still 0.00 after a resume: opening and leaving the pay page does not credit anything by
        // itself.
        assertEquals("0.00", money.text.toString())

        // single() also fails unless exactly one unpaid order exists for this user, so the Alipay
        // click made exactly one.
        SERVER.markOrderPaid(SERVER.unpaidOrders(uid).single())
        wallet.pause().resume()
        idle()
        assertEquals("3280.00", money.text.toString())
    }
}
