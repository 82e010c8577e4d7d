/*
 * Signs an anchor in, opens the price page and checks that it lists five prices. Tapping u1 in row
 * 1 must raise no toast at all. Tapping u1 in row 0 must toast 设置成功 and leave that row's abf view
 * selected.
 */
package com.jalvovan.tbr.wallet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.AnchorPriceSetActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The anchor picks a per-call price open at its level; prices above its level stay shut. */
@RunWith(AppTestRunner::class)
class AnchorPriceSetTest {
    @Test
    fun setsAPriceOpenAtTheAnchorsLevel() {
        signInAnchor("13900008001")
        val page = Robolectric.buildActivity(AnchorPriceSetActivity::class.java).setup().get()
        idle()
        val list = page.findViewById<RecyclerView>(R.id.rv_price_list)
        assertEquals(5, list.adapter!!.itemCount)

        list.tap(list.row(1).findViewById(R.id.u1))
        idle()
        // A null latest toast means no toast appeared since the page opened, not only that no
        // success toast appeared.
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        list.tap(list.row(0).findViewById(R.id.u1))
        idle()
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
        // row(0) is looked up again after idle() rather than kept from before the tap, so the
        // selected state is read from the row as currently bound.
        assertTrue(list.row(0).findViewById<View>(R.id.abf).isSelected)
    }
}
