/*
 * Runs video certification on AuthenticationActivity with a stubbed camera. The shadow metadata
 * retriever is given a 6000 ms duration for the clip, CameraActivity is told to return that clip,
 * and its result is fed back to the page by hand. Afterwards the stored isreally flag is "1" and
 * the replay button shows. Replay opens VideoPlayActivity with a media url that the player is
 * already preparing.
 */
package com.jalvovan.tbr.profile

import android.media.MediaMetadataRetriever
import android.view.View
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.AuthenticationActivity
import com.jalvovan.tbr.activity.VideoPlayActivity
import com.jalvovan.tbr.chat.idle
import com.jalvovan.tbr.chat.register
import com.jalvovan.tbr.chat.signIn
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.stubserver.AppTestRunner
import me.bzcoder.mediapicker.camera.CameraActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** Video certification: record, upload, /api/user/setReally, then replay it. */
@RunWith(AppTestRunner::class)
class AuthenticationTest {
    @Test
    fun recordsUploadsAndReplaysTheCertificationVideo() {
        register("13900000901", "Bea", 2)
        signIn("13900000901")
        val clip = picture("cert.mp4")
        // The shadow retriever reports only metadata registered for a data source, so the clip's
        // length is added here.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "6000")
        CameraActivity.setCapturedPath(clip.path)
        val page = open(AuthenticationActivity::class.java)

        page.findViewById<View>(R.id.btn_authentication).performClick()
        val camera = shadowOf(page).nextStartedActivityForResult
        // create() alone is enough for the camera screen to set its result code and intent, which
        // are then delivered to the page.
        val shot = shadowOf(Robolectric.buildActivity(CameraActivity::class.java, camera.intent).create().get())
        shadowOf(page).receiveResult(camera.intent, shot.resultCode, shot.resultIntent)
        idle(10)
        assertEquals("1", SpUtils.INSTANCE.isreally)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btn_read).visibility)

        page.findViewById<View>(R.id.btn_read).performClick()
        idle()
        val replay = shadowOf(page).nextStartedActivity
        val url = replay.getStringExtra("url")!!
        assertEquals(true, url.startsWith("http://media.example/"))
        val player = Robolectric.buildActivity(VideoPlayActivity::class.java, replay).setup().get()
        val video = player.findViewById<JzvdStd>(R.id.jzvdStd)
        assertEquals(url, video.jzDataSource.currentUrl)
        assertEquals(Jzvd.STATE_PREPARING, video.state) // playing starts on open
        // Releases the player that opening the screen started.
        Jzvd.releaseAllVideos()
    }
}
