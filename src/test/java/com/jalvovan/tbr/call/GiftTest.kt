package com.jalvovan.tbr.call

import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** In a call the man sends the first gift of the gift dialog: he confirms the price, his balance falls, the anchor is
 *  told and the gift shows on his screen under the name he picked. */
@RunWith(AppTestRunner::class)
class GiftTest {
    @Before fun setUp() = resetCallWorld()
    @After fun tearDown() = closeScreens()

    @Test
    fun sendFirstGift() {
        val anchor = newAnchor("Lily")
        val man = signIn(newUser("Tom", 1))
        topUp(man)
        // MainActivity keeps the gift list the server offers; the gift dialog reads it from there. He closes its VIP offer.
        openMain()
        waitUntil { SpUtils.INSTANCE.giftList.isNotEmpty() }
        Screens.dialog()!!.findViewById<View>(R.id.back).performClick()
        val screen = callFromPager(anchor)
        answeredBy(anchor, screen)
        val before = SERVER.balance(man.uid)

        screen.view(R.id.iv_gifts).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val giftDialog = ShadowDialog.getLatestDialog().window!!.decorView
        waitUntil { Screens.allViews(giftDialog).filterIsInstance<GridView>().isNotEmpty() }
        val grid = Screens.allViews(giftDialog).filterIsInstance<GridView>().first()
        val cell = grid.adapter.getView(0, null, grid)
        val picked = cell.findViewById<TextView>(R.id.gift_name).text
        cell.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_queding).performClick()

        waitUntil { (screen.view(R.id.ll_gift_group) as LinearLayout).findViewWithTag<View>("1") != null }
        val row = (screen.view(R.id.ll_gift_group) as LinearLayout).findViewWithTag<View>("1")
        assertEquals("“$picked”", row.findViewById<TextView>(R.id.gift_name).text.toString())
        assertEquals(before - 10, SERVER.balance(man.uid), 0.001)
        assertTrue(signals(anchor, "LiveShowGift").isNotEmpty())
    }
}
