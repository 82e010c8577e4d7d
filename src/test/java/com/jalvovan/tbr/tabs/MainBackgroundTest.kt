/*
 * Registers a man (type 1) whose profile is filled in through submitUserProfile and who starts
 * with vipdate "0". It then checks three things the main screen does in the background. The update
 * manager gets version 1.0.1. The config lists are cached in SpUtils. A daily tip dialog is shown,
 * and accepting it changes vipdate both in SpUtils and on the server.
 */
package com.jalvovan.tbr.tabs

import android.view.View
import com.azhon.appupdate.manager.DownloadManager
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The main screen's background work: the update check, the config lists cached, the daily tip that
 *  gives a man without VIP a day's trial VIP (an anchor's unsettled call income: wallet/CallSummaryTest). */
@RunWith(AppTestRunner::class)
class MainBackgroundTest {
    @Test
    fun updateConfigAndTrialVip() {
        val me = register("13800000871", "Yong", 1)
        asUser(me) { HttpRequestService.getApiService().submitUserProfile(mapOf("statement" to "1", "height" to "175",
            "weight" to "65", "birthday" to "1995-5-5", "province" to "广东", "wages" to "1")) }
        signIn(me)
        // vipdate starts as "0" after sign-in, so the change after the tip below comes from
        // accepting it.
        assertEquals("0", SpUtils.INSTANCE.vipdate)

        val main = startMain()
        assertEquals("1.0.1", DownloadManager.getInstance(main).apkVersionName)
        // Polls until the occupations list holds its entry and the VIP list is longer than two
        // characters. The other four lists are checked right after, with no waiting.
        assertTrue(Screens.waitFor { SpUtils.INSTANCE.occupationsList.contains("occupation") && SpUtils.INSTANCE.vipList.length > 2 })
        with(SpUtils.INSTANCE) { assertTrue(listOf(wagessList, statementsList, activitiesList, rechargeList).all { it.length > 2 }) }

        val tip = Screens.dialog()!!
        assertTrue(tip.window!!.decorView.shows("马上领取一日会员，开始撩！"))
        // Accepting the tip must change vipdate locally first, as polled below, and then on the
        // server.
        tip.findViewById<View>(com.dravetia.dajiang.R.id.eq).performClick()
        assertTrue(Screens.waitFor { SpUtils.INSTANCE.vipdate != "0" })
        assertNotEquals(0, asUser(me) { HttpRequestService.getApiService().getUserInfo() }.data!!.me.vipdate)
    }
}
