package com.jalvovan.tbr.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.UserProfileEditActivity
import com.jalvovan.tbr.chat.idle
import com.jalvovan.tbr.data.SpUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Opens activity cls with the extras as its starter would, and lets the first requests land. */
fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Any>): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), cls)
    for ((k, v) in extras) if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v.toString())
    val activity = Robolectric.buildActivity(cls, intent).setup().get()
    idle(8)
    return activity
}

/** A small picture file, as the gallery or the camera would hand back. */
fun picture(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
    outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Answers the screen the activity just started for a result (a picker, the cropper) with data. */
fun FragmentActivity.answer(data: Intent) {
    val started = shadowOf(this).nextStartedActivityForResult
    shadowOf(this).receiveResult(started.intent, Activity.RESULT_OK, data)
    idle(10)
}

/** The class name of the next screen this activity starts, waiting (at most 10 s) for the server's answer that starts it. */
fun Activity.started(): String? {
    com.jalvovan.tbr.Screens.waitFor { shadowOf(this).peekNextStartedActivity() != null }
    return shadowOf(this).nextStartedActivity?.component?.className
}

/** The shown view whose text is text; a tap on it goes to the nearest clickable view holding it. */
fun View.tapText(text: String) {
    fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
    val view = all(this).first { it is TextView && it.isShown && it.text.toString() == text }
    generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
}

/** Fills every required field of the profile editor as the user would, saves, and waits out the success tip (its tap
 *  runs the entrance's follow-up). */
fun fillAndSave(page: UserProfileEditActivity, nick: String) {
    page.findViewById<EditText>(R.id.ed_nick).setText(nick)
    page.findViewById<EditText>(R.id.ed_height).setText("170")
    page.findViewById<EditText>(R.id.ed_weight).setText("60")
    for (field in listOf(R.id.ed_statement, R.id.ed_wages, R.id.ed_birthday, R.id.ed_city)) {
        page.findViewById<View>(field).performClick()
        ShadowDialog.getLatestDialog().window!!.decorView.tapText("确定")
    }
    page.findViewById<View>(R.id.btn_send).performClick()
    Screens.waitFor { SpUtils.INSTANCE.nikeName == nick }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
    idle(8)
}
