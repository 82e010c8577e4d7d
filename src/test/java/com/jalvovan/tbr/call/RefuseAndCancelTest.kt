/*
 * Checks both ways a ringing call can end before it connects. The anchor refuses the call on the
 * app, or the man cancels it on the app. Each case asserts that the other side got exactly one IM
 * signal of the matching type.
 */
package com.jalvovan.tbr.call

import com.jalvovan.tbr.R
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** A call that never connects: the callee refuses, or the caller cancels; the other side is told. */
@RunWith(AppTestRunner::class)
class RefuseAndCancelTest {
    @Before fun setUp() = resetCallWorld()
    @After fun tearDown() = closeScreens()

    @Test
    fun anchorRefusesAndTheManIsTold() {
        val man = newUser("Tom", 1)
        topUp(man)
        val anchor = signIn(newAnchor("Lily"))
        openMain()
        // The man places the call through the API. The app, signed in as the anchor with its main
        // screen up, opens the ringing screen.
        asUser(man) { callUser(anchor.uid) }
        val screen = ringing()

        // On the ringing side this button refuses; on the caller's side the same button cancels.
        screen.view(R.id.ll_hangup).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(1, signals(man, "LiveRefuse").size)
    }

    @Test
    fun manCancelsAndTheAnchorIsTold() {
        val anchor = newAnchor("Lily")
        val man = signIn(newUser("Tom", 1))
        topUp(man)
        val screen = callFromPager(anchor)

        screen.view(R.id.ll_hangup).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(1, signals(anchor, "LiveCancel").size)
    }
}
