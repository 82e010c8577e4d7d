package com.jalvovan.tbr.wallet

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.UserProfileEditActivity
import com.jalvovan.tbr.activity.VipActivity
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.profile.fillAndSave
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.jalvovan.tbr.tabs.startMain
import com.jalvovan.tbr.views.PayDialogFr
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The VIP centre opens for a user without VIP (stored date 0), lists the plans, gives the one-day trial, and a bought plan counts once paid. */
@RunWith(AppTestRunner::class)
class VipTest {
    @Test
    fun trialThenAPlanThatCountsOncePaid() {
        // A new man each run: a rerun must not find the profile the run before saved.
        val uid = signIn(Users.newPhone(), 1)
        assertEquals("0", SpUtils.INSTANCE.vipdate)
        val controller = Robolectric.buildActivity(VipActivity::class.java).setup()
        val vip = controller.get()
        idle()
        val list = vip.findViewById<RecyclerView>(R.id.RecyclerView)
        val button = vip.findViewById<TextView>(R.id.tv_lijikaitong)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("领取1日会员体验", button.text.toString())

        button.performClick()
        assertEquals(UserProfileEditActivity::class.java.name, shadowOf(vip).nextStartedActivity.component!!.className)
        // He fills his profile in from the main screen's mine tab instead (the main screen keeps the pickers' lists).
        startMain()
        fillAndSave(Robolectric.buildActivity(UserProfileEditActivity::class.java).setup().get(), "Tom")
        button.performClick()
        assertEquals(null, shadowOf(vip).nextStartedActivity) // not sent back to the editor
        lastDialog().findViewById<Button>(R.id.fj).performClick()
        idle()
        assertEquals(View.GONE, button.visibility)
        assertEquals("1", SpUtils.INSTANCE.viplevel)

        list.row(0).findViewById<View>(R.id.tv_open).performClick()
        idle()
        (vip.supportFragmentManager.findFragmentByTag("FS") as PayDialogFr).requireView().findViewById<View>(R.id.Alipay).performClick()
        val url = shadowOf(vip).nextStartedActivity.getStringExtra("url")!!
        assertTrue(url.startsWith("${SERVER.baseUrl()}/api/pay/suningAliH5?id=v12&uid=$uid&useat=2"))
        openPayPage(url)
        controller.pause().resume()
        idle()
        assertEquals("1", SpUtils.INSTANCE.viplevel)

        SERVER.markOrderPaid(SERVER.unpaidOrders(uid).single())
        controller.pause().resume()
        idle()
        assertEquals("3", SpUtils.INSTANCE.viplevel)
    }
}
