/*
 * Registers an approved anchor and a viewer, signs the anchor in, and toggles the online switch on
 * the main screen three times. After each toggle it reads the anchor's online_status from the
 * server's anchor list, as the viewer. With overlays denied, a dialog appears and both the switch
 * and the server stay off. With overlays allowed, the server goes to 1 and then back to 0 as the
 * switch follows.
 */
package com.jalvovan.tbr.tabs

import com.google.android.material.switchmaterial.SwitchMaterial
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowSettings

/** An anchor's online switch on the 1v1 page; the server's online state follows it, and a refusal (here: no
 *  overlay permission) turns it back. */
@RunWith(AppTestRunner::class)
class AnchorOnlineTest {
    @Test
    fun switchFollowsTheServer() {
        val nina = register("13800000861", "Nina", 2)
        AppTestRunner.SERVER.approveAnchor(nina.uid)
        val viewer = register("13800000862", "Tao", 1)
        // Queries page 1 anew on each call, so waitFor can poll it. first throws if Nina is not on
        // that page.
        fun onServer() = asUser(viewer) { HttpRequestService.getApiService().getAnchorList(1) }.data!!.first { it.nick == "Nina" }.online_status
        signIn(nina)

        val main = startMain()
        val switch = main.findViewById<SwitchMaterial>(R.id.tb_anchor_online)
        assertTrue(switch.isShown)

        ShadowSettings.setCanDrawOverlays(false)
        switch.performClick()
        assertTrue(Screens.waitFor { Screens.dialog() != null })
        assertFalse(switch.isChecked)
        // Checked without waiting: after the denied click the server must still report 0 as soon
        // as the dialog shows.
        assertEquals(0, onServer())
        Screens.dialog()!!.dismiss()

        // Allowing overlays before the second click lets the switch go through to the server this
        // time.
        ShadowSettings.setCanDrawOverlays(true)
        switch.performClick()
        assertTrue(Screens.waitFor { onServer() == 1 })
        assertTrue(switch.isChecked)

        switch.performClick()
        assertTrue(Screens.waitFor { onServer() == 0 })
        assertFalse(switch.isChecked)
    }
}
