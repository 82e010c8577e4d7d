/*
 * Opens the new post screen twice from the world tab's send button. Each time, SendActivity is
 * built by hand from the started intent, and the picker result is returned through receiveResult.
 * The test waits for the picked file to reach state 0 with a key, then checks that the stub server
 * stored the upload under that key. After text is set and send is clicked, the screen finishes
 * with RESULT_OK. That result is handed back to the main screen, and the feed must show the post.
 * The second pass repeats this with a video and checks that the bytes match exactly.
 */
package com.jalvovan.tbr.tabs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.SendActivity
import com.jalvovan.tbr.fragment.MainWorldFragment
import com.jalvovan.tbr.fragment.WorldFragment
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A new post from the world tab: nothing to send is refused, a picked photo is uploaded, the post is sent
 *  and the feed shows it; then the same with one picked video. */
@RunWith(AppTestRunner::class)
class NewPostTest {
    @Test
    fun photoPostReachesTheFeed() {
        signIn(register("13800000881", "Lan", 2))
        val main = startMain()
        main.selectTab(R.id.world)
        val world = main.shownTab() as MainWorldFragment
        world.requireView().findViewById<View>(R.id.iv_send).performClick()
        val sendIntent = shadowOf(main).nextStartedActivity
        // Robolectric does not launch started activities, so SendActivity is built from the
        // captured intent and taken through setup.
        val send = Robolectric.buildActivity(SendActivity::class.java, sendIntent).setup().get()
        // The condition never holds, so this only spends the wait and lets the new screen's queued
        // work run.
        Screens.waitFor(1) { false }
        val page = send.window.decorView

        page.findViewById<View>(R.id.bt_send).performClick()
        // With no text and no media, clicking send only shows the refusal toast.
        assertEquals("请输入文字图片", ShadowToast.getTextOfLatestToast())

        val photos = page.findViewById<RecyclerView>(R.id.RecyclerView)
        photos.layOut()
        // The first cell of the photo grid opens the picker, whose intent is then answered with
        // the temp file's path.
        photos.getChildAt(0).findViewById<View>(R.id.image).performClick()
        val picker = shadowOf(send).nextStartedActivity
        val photo = File.createTempFile("sea", ".jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        shadowOf(send).receiveResult(picker, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("selectItems", arrayListOf(photo.path)))
        val post = send.supportFragmentManager.fragments.filterIsInstance<com.jalvovan.tbr.fragment.PostDynamicFragment>().single()
        // Waits until the first picked item reaches state 0. By then it holds the key the upload
        // was stored under.
        assertTrue(Screens.waitFor { post.photolist.first().state == 0 })
        val key = post.photolist.first().key!!
        assertTrue(AppTestRunner.SERVER.upload(key) != null)

        page.findViewById<EditText>(R.id.ed_caigouxq).setText("海边")
        Thread.sleep(1100)
        page.findViewById<View>(R.id.bt_send).performClick()
        assertTrue(Screens.waitFor { send.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(send).resultCode)

        // Handing the send screen's result to the main screen is what makes the world feed reload.
        shadowOf(main).receiveResult(sendIntent, Activity.RESULT_OK, null)
        val all = world.childFragmentManager.fragments.filterIsInstance<WorldFragment>().first()
        // The feed must show the new post with its text, and its media must name the uploaded key.
        assertTrue(Screens.waitFor { all.dynamicAdapter!!.data.any { it.text == "海边" && it.media.contains(key) } })

        world.requireView().findViewById<View>(R.id.iv_send).performClick()
        val videoIntent = shadowOf(main).nextStartedActivity
        val send2 = Robolectric.buildActivity(SendActivity::class.java, videoIntent).setup().get()
        Screens.waitFor(1) { false }
        send2.window.decorView.findViewById<RecyclerView>(R.id.RecyclerView).apply { layOut() }
            .getChildAt(0).findViewById<View>(R.id.image).performClick()
        val clip = File.createTempFile("wave", ".mp4").apply { writeBytes(ByteArray(4096) { (it * 7).toByte() }) }
        shadowOf(send2).receiveResult(shadowOf(send2).nextStartedActivity, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("selectItems", arrayListOf(clip.path)))
        val post2 = send2.supportFragmentManager.fragments.filterIsInstance<com.jalvovan.tbr.fragment.PostDynamicFragment>().single()
        // Exactly one item is expected for the single picked video.
        assertTrue(Screens.waitFor { post2.photolist.size == 1 && post2.photolist[0].state == 0 })
        val videoKey = post2.photolist[0].key!!
        // The server's copy must match the clip byte for byte, so the video is uploaded unchanged.
        assertArrayEquals(clip.readBytes(), AppTestRunner.SERVER.upload(videoKey))
        send2.window.decorView.findViewById<EditText>(R.id.ed_caigouxq).setText("浪花")
        Thread.sleep(1100)
        send2.window.decorView.findViewById<View>(R.id.bt_send).performClick()
        assertTrue(Screens.waitFor { send2.isFinishing })
        shadowOf(main).receiveResult(videoIntent, Activity.RESULT_OK, null)
        // The video post must show with its text, type 2 and the video's key in its media.
        assertTrue(Screens.waitFor { all.dynamicAdapter!!.data.any { it.text == "浪花" && it.type == 2 && it.media.contains(videoKey) } })
    }
}
