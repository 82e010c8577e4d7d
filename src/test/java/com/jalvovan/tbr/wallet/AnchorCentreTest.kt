/*
 * Signs an anchor in and runs giftTo for them. It then opens AnchorActivity and checks the level
 * label and today's earnings text. Three rows are clicked in turn, and each started activity is
 * read from the shadow: the price page, WebActivity with the progress url, and the camera preview,
 * with CAMERA granted to the application before that click.
 */
package com.jalvovan.tbr.wallet

import android.Manifest
import android.view.View
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.AnchorActivity
import com.jalvovan.tbr.activity.AnchorPriceSetActivity
import com.jalvovan.tbr.activity.WebActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.page.activity.GLSurfaceViewCameraActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The anchor centre shows the anchor's level and figures from the server and leads to the price, progress and beauty-preview pages. */
@RunWith(AppTestRunner::class)
class AnchorCentreTest {
    @Test
    fun showsTheAnchorInfoAndItsLinks() {
        val uid = signInAnchor("13900007001")
        giftTo("13900007001", uid)
        val centre = Robolectric.buildActivity(AnchorActivity::class.java).setup().get()
        idle()
        assertEquals("LV.4", centre.findViewById<TextView>(R.id.tv_LV).text.toString())
        // The same giftTo call with its defaults shows 1200.00 in the anchor wallet. Here the
        // figure carries a thousands separator: 1,200.00.
        assertEquals("1,200.00", centre.findViewById<TextView>(R.id.tv_today_price).text.toString())

        centre.findViewById<View>(R.id.ll_price_set).performClick()
        // Robolectric's nextStartedActivity takes the intent off the queue. Each later click's
        // intent is therefore the next one read.
        assertEquals(AnchorPriceSetActivity::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)
        centre.findViewById<View>(R.id.ll_jindu).performClick()
        val web = shadowOf(centre).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://anchor.example/progress", web.getStringExtra("url"))
        // The permission is granted to the application before the beauty row is clicked, so the
        // click goes straight to the camera preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        centre.findViewById<View>(R.id.rl_beauty_setting).performClick()
        assertEquals(GLSurfaceViewCameraActivity::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)
    }
}
