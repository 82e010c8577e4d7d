package com.jalvovan.tbr.call

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.BasePayActivity
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.time.Duration

/** A minute into a call without a gift the man is offered a recharge; he picks the first amount and WeChat: the pay
 *  page opens on the server's order, which stays unpaid, so his balance and the call's time stay as they were. */
@RunWith(AppTestRunner::class)
class RechargeInCallTest {
    @Before fun setUp() = resetCallWorld()
    @After fun tearDown() = closeScreens()

    @Test
    fun rechargeOpensPayPageAndOrderStaysUnpaid() {
        val anchor = newAnchor("Lily")
        val man = signIn(newUser("Tom", 1))
        topUp(man)
        // MainActivity keeps the recharge list the server offers; the recharge dialog reads it from there.
        openMain()
        waitUntil { SpUtils.INSTANCE.rechargeList.isNotEmpty() }
        val screen = callFromPager(anchor)
        answeredBy(anchor, screen)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals(View.VISIBLE, screen.view(R.id.rl_tangkuang).visibility)
        val before = SERVER.balance(man.uid)

        screen.view(R.id.tv_daojishi_quchongzhi).performClick()
        waitUntil { screen.supportFragmentManager.findFragmentByTag("FR") != null }
        val amounts = screen.supportFragmentManager.findFragmentByTag("FR") as DialogFragment
        waitUntil { amounts.requireView().findViewById<RecyclerView>(com.dravetia.dajiang.R.id.ab).childCount > 0 }
        amounts.requireView().findViewById<View>(R.id.send).performClick()
        waitUntil { screen.supportFragmentManager.findFragmentByTag("FS") != null }
        (screen.supportFragmentManager.findFragmentByTag("FS") as DialogFragment).requireView().findViewById<View>(R.id.WXPay).performClick()
        val pay = started(BasePayActivity::class.java)
        val url = shadowOf(pay.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        assertEquals("${SERVER.baseUrl()}/api/pay/suningWxH5?id=1&uid=${man.uid}&useat=1&ptype=7", url)
        URL(url).readText() // what the web view loads: the order is made

        assertEquals(1, SERVER.unpaidOrders(man.uid).size)
        assertEquals(before, SERVER.balance(man.uid), 0.001)
        assertTrue(signals(man, "LiveRecharge").isEmpty())
    }
}
