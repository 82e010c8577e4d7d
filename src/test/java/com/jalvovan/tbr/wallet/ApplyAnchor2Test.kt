/*
 * Signs a woman in, hands VideoInputActivity a 2048-byte temp file as the recorded video, and
 * opens the claim screen. Pressing next before recording must leave the delete icon hidden.
 * Recording through cd_shiping and letting the main looper run 600 ms must show it. Next then
 * uploads and sends the video, and after a further 1400 ms the activity's result code must be
 * RESULT_OK.
 */
package com.jalvovan.tbr.wallet

import android.app.Activity
import android.os.Looper
import android.view.View
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.ApplyAnchor2Activity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.sh.shvideolibrary.VideoInputActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The claim video is recorded, uploaded and sent; the screen ends with RESULT_OK. */
@RunWith(AppTestRunner::class)
class ApplyAnchor2Test {
    @Test
    fun claimVideoIsRecordedUploadedAndSent() {
        signIn("13900006001", 2)
        // The temp file holds 2048 zero bytes, which gives the upload something to send.
        VideoInputActivity.setRecordedVideo(File.createTempFile("claim", ".mp4").apply { writeBytes(ByteArray(2048)) }.path)
        val claim = Robolectric.buildActivity(ApplyAnchor2Activity::class.java).setup().get()
        claim.findViewById<View>(R.id.tv_next2).performClick()
        // iv_delete stays GONE: next pressed with no video recorded leaves the screen without a
        // clip.
        assertEquals(View.GONE, claim.findViewById<View>(R.id.iv_delete).visibility)

        claim.findViewById<View>(R.id.cd_shiping).performClick()
        // idleFor moves the main looper's clock forward 600 ms, running posts delayed up to then.
        // Without it, the recorded clip would not yet be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idle()
        assertEquals(View.VISIBLE, claim.findViewById<View>(R.id.iv_delete).visibility)
        claim.findViewById<View>(R.id.tv_next2).performClick()
        idle()
        // The result is only checked after the extra 1400 ms, so a result set on a delay within
        // that window is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400))
        assertEquals(Activity.RESULT_OK, shadowOf(claim).resultCode)
    }
}
