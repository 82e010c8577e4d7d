/*
 * Takes a woman through the anchor application with type 0. Each of three pickers is confirmed
 * with its starting value, a hobby is typed into the fragment tagged FC, an intro is entered and a
 * show video is returned as if picked. Submitting must start ApplyAnchor3Activity and finish the
 * form. After the server approves her, the anchor centre's edit row reopens the form. It must show
 * the saved intro and hobby, and finish again once a new intro is submitted.
 */
package com.jalvovan.tbr.wallet

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.widget.EditText
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.AnchorActivity
import com.jalvovan.tbr.activity.ApplyAnchor3Activity
import com.jalvovan.tbr.activity.ApplyAnchorActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.jalvovan.tbr.views.AIhaoDialogFr
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** Apply (type 0: config, show video picked and uploaded, submit -> under review), then edit the profile (type 1). */
@RunWith(AppTestRunner::class)
class ApplyAnchorTest {
    @Test
    fun applyThenEditTheAnchorProfile() {
        val uid = signIn("13900005001", 2)
        val intent = Intent(RuntimeEnvironment.getApplication(), ApplyAnchorActivity::class.java).putExtra("type", 0)
        val apply = Robolectric.buildActivity(ApplyAnchorActivity::class.java, intent).setup().get()
        idle()
        val form = apply.window.decorView
        for (field in listOf("身材", "罩杯", "性格")) {
            form.withText(field).performClick()
            // lastDialog() is read inside the loop, so each 确定 goes to the dialog the current
            // field just opened, confirming whatever value it starts on.
            lastDialog().window!!.decorView.withText("确定").performClick()
        }
        form.withText("爱好").performClick()
        idle()
        // Looked up by its tag only after idle(), once the click's fragment commit has run, so
        // requireView() has a view.
        val hobby = (apply.supportFragmentManager.findFragmentByTag("FC") as AIhaoDialogFr).requireView()
        hobby.findViewById<EditText>(R.id.editText).setText("唱歌")
        hobby.findViewById<TextView>(R.id.eq).performClick()
        form.findViewById<TextView>(R.id.tv_jiesao).performClick()
        form.findViewById<EditText>(R.id.ed_jiesao).setText("我是新主播哦")

        val video = File.createTempFile("show", ".mp4").apply { writeBytes(ByteArray(2048)) }
        // Robolectric reports no duration for a file unless told, so 12000 ms is registered for
        // this path before the picker hands it back.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "12000")
        form.findViewById<TextView>(R.id.tv_shiping).performClick()
        // The picker's result is delivered by hand: the intent the form started, RESULT_OK, and
        // the video path in selectItems.
        shadowOf(apply).receiveResult(shadowOf(apply).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("selectItems", arrayListOf(video.path)))
        idle()
        form.findViewById<TextView>(R.id.tv_next).performClick()
        idle()
        assertEquals(ApplyAnchor3Activity::class.java.name, shadowOf(apply).nextStartedActivity.component!!.className)
        // isFinishing shows that the form closed itself after starting the review page.
        assertTrue(apply.isFinishing)

        SERVER.approveAnchor(uid)
        val centre = Robolectric.buildActivity(AnchorActivity::class.java).setup().get()
        idle()
        centre.findViewById<android.view.View>(R.id.ll_edinfo).performClick()
        // The form is built from the exact intent the centre started, so it gets the centre's
        // extras and the saved profile.
        val edit = Robolectric.buildActivity(ApplyAnchorActivity::class.java, shadowOf(centre).nextStartedActivity).setup().get()
        idle()
        val intro = edit.findViewById<EditText>(R.id.ed_jiesao)
        assertEquals("我是新主播哦", intro.text.toString())
        assertEquals("唱歌", edit.window.decorView.withText("唱歌").text.toString())
        intro.setText("换个新介绍")
        edit.findViewById<TextView>(R.id.tv_next).performClick()
        idle()
        assertTrue(edit.isFinishing)
    }
}
