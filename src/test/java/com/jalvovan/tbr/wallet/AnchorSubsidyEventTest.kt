/*
 * Loads the event page from the stub server with isNeedRightAction set, and checks that tv_right
 * is visible. It then calls postSigUp directly on the object registered under the name android,
 * bypassing any script. The page must answer by evaluating self.sigUpResult(). A page opened later
 * must evaluate the same script once onPageFinished runs, showing that the sign-up is remembered
 * across pages.
 */
package com.jalvovan.tbr.wallet

import android.content.Intent
import android.view.View
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.AnchorSubsidyEventActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The subsidy event page signs the anchor up through its JS bridge (postSigUp) and shows it signed up from then on. */
@RunWith(AppTestRunner::class)
class AnchorSubsidyEventTest {
    private fun open(): AnchorSubsidyEventActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), AnchorSubsidyEventActivity::class.java)
            .putExtra("url", SERVER.baseUrl() + "/html/AppActiveShow.html").putExtra("isNeedRightAction", true)
        return Robolectric.buildActivity(AnchorSubsidyEventActivity::class.java, intent).setup().get()
    }

    @Test
    fun signsUpThroughTheJsBridge() {
        signInAnchor("13900011001")
        val page = open()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_right).visibility)
        val web = shadowOf(page.mWebView)
        (web.getJavascriptInterface("android") as AnchorSubsidyEventActivity.RegisterEventInJS).postSigUp()
        idle()
        // lastEvaluatedJavascript holds only the most recent script, so this checks that the
        // page's last call is the sign-up result.
        assertEquals("javascript:self.sigUpResult()", web.lastEvaluatedJavascript)

        val again = shadowOf(open().mWebView)
        again.webViewClient.onPageFinished(open().mWebView, again.lastLoadedUrl)
        idle()
        assertEquals("javascript:self.sigUpResult()", again.lastEvaluatedJavascript)
    }
}
