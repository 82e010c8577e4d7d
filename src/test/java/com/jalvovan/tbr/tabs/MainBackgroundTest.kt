package com.jalvovan.tbr.tabs

import android.view.View
import com.azhon.appupdate.manager.DownloadManager
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.live.BalanceActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Job 10: the main screen's background work: the update check, the config lists cached, the daily tip that
 *  gives a man without VIP a day's trial VIP, and an anchor's unsettled call income shown on BalanceActivity. */
@RunWith(AppTestRunner::class)
class MainBackgroundTest {
    @Test
    fun updateConfigAndTrialVip() {
        val me = register("13800000871", "Yong", 1)
        asUser(me) { HttpRequestService.getApiService().submitUserProfile(mapOf("statement" to "1", "height" to "175",
            "weight" to "65", "birthday" to "1995-5-5", "province" to "广东", "wages" to "1")) }
        signIn(me)
        assertEquals("0", SpUtils.INSTANCE.vipdate)

        val main = startMain()
        assertEquals("1.0.1", DownloadManager.getInstance(main).apkVersionName)
        assertTrue(Screens.waitFor { SpUtils.INSTANCE.occupationsList.contains("occupation") && SpUtils.INSTANCE.vipList.length > 2 })
        with(SpUtils.INSTANCE) { assertTrue(listOf(wagessList, statementsList, activitiesList, rechargeList).all { it.length > 2 }) }

        val tip = Screens.dialog()!!
        assertTrue(tip.window!!.decorView.shows("马上领取一日会员，开始撩！"))
        tip.findViewById<View>(com.dravetia.dajiang.R.id.eq).performClick()
        assertTrue(Screens.waitFor { SpUtils.INSTANCE.vipdate != "0" })
        assertNotEquals(0, asUser(me) { HttpRequestService.getApiService().getUserInfo() }.data!!.me.vipdate)
    }

    @Test
    fun unsettledIncomeOpensBalance() {
        val anchor = register("13800000872", "Zhen", 2)
        AppTestRunner.SERVER.approveAnchor(anchor.uid)
        asUser(anchor) { HttpRequestService.getApiService().setAnchorOnlineStatus(mapOf("status" to 1)) }
        val caller = register("13800000873", "Bo", 1)
        URL("${AppTestRunner.SERVER.baseUrl()}/api/pay/suningWxH5?id=2&uid=${caller.uid}&useat=1&ptype=7").readText()
        AppTestRunner.SERVER.unpaidOrders(caller.uid).forEach { AppTestRunner.SERVER.markOrderPaid(it) }
        val cid = asUser(caller) { callUser(anchor.uid) }.data!!.cid
        asUser(anchor) { acceptCall(cid) }
        asUser(caller) { enterRoom(cid); exitRoom(cid) }
        signIn(anchor)

        val main = startMain()
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        val balance = started.single { it.component!!.className == BalanceActivity::class.java.name }
        assertTrue(balance.getStringExtra("balanceitem")!!.isNotBlank())
    }
}
