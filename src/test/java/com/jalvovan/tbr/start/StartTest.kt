/*
 * Covers the first launch. Before each test SpUtils is cleared, so WelcomeActivity shows the
 * privacy dialog again. Each test then clicks one of the dialog's two buttons by resource id.
 * Agreeing stores agreePrivacy and starts a login screen; which one depends on the stub server's
 * review switch, as seen in WelcomeActivity.boolean_Channel. Refusing leaves agreePrivacy false
 * and kills the app's process. The @After resets the review switch because the server is shared by
 * every test in the JVM.
 */
package com.jalvovan.tbr.start

import android.os.Process
import android.view.View
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.WelcomeActivity
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess

/** The start, from the launcher to the privacy dialog and on. */
@RunWith(AppTestRunner::class)
class StartTest {

    /**
     * Builds WelcomeActivity through setup() and waits for the dialog. It then checks the dialog's
     * title and both button texts, so each test starts from a known dialog.
     */
    private fun startToDialog(): WelcomeActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertTrue(Screens.waitFor { Screens.dialog() != null })
        assertTrue(Screens.texts(Screens.dialog()!!.window!!.decorView).containsAll(listOf("温馨提示", "同意", "不同意并退出")))
        return welcome
    }

    private fun click(id: Int) = Screens.dialog()!!.findViewById<View>(id).performClick()

    /**
     * Runs before each test, so a stored agreement from an earlier test cannot skip the dialog.
     */
    @Before
    fun firstStart() = SpUtils.INSTANCE.clearData()

    @After
    fun reviewOff() = AppTestRunner.SERVER.setReviewSwitch(false)

    @Test
    fun agreeGoesOnToTheLogin() {
        val welcome = startToDialog()
        click(com.dravetia.dajiang.R.id.eq)
        assertTrue(SpUtils.INSTANCE.agreePrivacy)
        // With the review switch off, boolean_Channel stays false and the started screen is the
        // main app's LoginActivity.
        assertFalse(WelcomeActivity.boolean_Channel)
        assertEquals(LoginActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun reviewModeGoesToTheSecondApp() {
        AppTestRunner.SERVER.setReviewSwitch(true)
        val welcome = startToDialog()
        // boolean_Channel is already true before any click, so it is set while the dialog is
        // showing. Agreeing then starts the LoginActivity in the lhdke package.
        assertTrue(WelcomeActivity.boolean_Channel)
        click(com.dravetia.dajiang.R.id.eq)
        assertEquals(com.jalvovan.tbr.lhdke.login.activity.LoginActivity::class.java.name,
            shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    @Test
    fun refuseEndsTheApp() {
        val welcome = startToDialog()
        click(com.dravetia.dajiang.R.id.es)
        assertFalse(SpUtils.INSTANCE.agreePrivacy)
        // ShadowProcess only records the kill of the test's own pid, so the JVM keeps running and
        // the assert can read it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
