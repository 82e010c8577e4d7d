package com.jalvovan.tbr.call

import android.view.View
import android.widget.ImageView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** In a call the anchor's menu shows the beauty button, which opens the beauty panel and closes it again (the
 *  button then shows beauty off). */
@RunWith(AppTestRunner::class)
class BeautyPanelTest {
    @Before fun setUp() = resetCallWorld()
    @After fun tearDown() = closeScreens()

    @Test
    fun anchorTogglesBeautyPanel() {
        val screen = anchorInCall().first
        screen.view(R.id.iv_caidan).performClick()
        val beauty = screen.view(R.id.iv_meiyan) as ImageView
        assertEquals(View.VISIBLE, beauty.visibility)

        beauty.performClick()
        beauty.performClick()
        assertEquals(R.mipmap.icon_call_meiyan, shadowOf(beauty.drawable).createdFromResId)
    }
}
