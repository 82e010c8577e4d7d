package com.jalvovan.tbr.call

import android.view.View
import cn.tillusory.tiui.TiPanelLayout
import com.jalvovan.tbr.R
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** In a call the anchor opens the beauty panel from the menu and closes it again. */
@RunWith(AppTestRunner::class)
class BeautyPanelTest {
    @Before fun setUp() = resetCallWorld()
    @After fun tearDown() = closeScreens()

    @Test
    fun anchorTogglesBeautyPanel() {
        val screen = anchorInCall().first
        val panel = (screen.window.decorView.findViewById<View>(android.R.id.content) as android.view.ViewGroup)
            .let { content -> (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<TiPanelLayout>().single() }
        screen.view(R.id.iv_caidan).performClick()
        assertEquals(View.VISIBLE, screen.view(R.id.iv_meiyan).visibility)

        screen.view(R.id.iv_meiyan).performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        screen.view(R.id.iv_meiyan).performClick()
        assertEquals(View.GONE, panel.visibility)
    }
}
