package com.jalvovan.tbr.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Posts a form to the backend stand-in (test setup, outside the app); returns the reply's body. */
fun post(path: String, vararg form: Pair<String, String>): JSONObject {
    val http = URL(SERVER.baseUrl() + path).openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.outputStream.use { out -> out.write(form.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray()) }
    return JSONObject(http.inputStream.bufferedReader().readText())
}

/** A registered account (phone + password); with nick, its profile (nick, an avatar, sex) is then completed in the
 *  app (Users.signUp), which is left signed in as it. */
fun account(phone: String, pass: String, nick: String? = null) {
    post("/api/conduct/sendSmsCode", "mobile" to phone)
    post("/api/user/register", "user" to phone, "pass" to pass, "code" to SERVER.smsCode(phone))
    if (nick != null) Users.signUp(nick, 1, phone)
}

/** Base of the login tests: closes the screens a test opened, since the app's loading-dialog LiveData is one per
 *  process and would still reach them in the next test. */
@RunWith(AppTestRunner::class)
abstract class LoginTestBase {
    private val opened = mutableListOf<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

    /** The login screen with the user agreement ticked. */
    fun openLogin(): LoginActivity = open(LoginActivity::class.java).also { it.click(R.id.cb_agreement) }

    /** Closes screen as Android does when it finishes or goes behind the next one (paused first: the app's screens
     *  share one network receiver, which only one resumed screen may hold). */
    fun leave(screen: Activity) = opened.first { it.get() === screen }.also { opened -= it }.pause().stop().destroy()

    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }
}

fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

/** The shown view whose text (or content description) is text. */
fun Activity.withText(text: String): View {
    fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
    return all(window.decorView).first { it.isShown && ((it as? TextView)?.text?.toString() == text || it.contentDescription == text) }
}

/** Waits for the activity that from starts next and returns its intent (not launched). */
fun nextStarted(from: Activity) = Screens.waitFor { shadowOf(from).peekNextStartedActivity() != null }.let { shadowOf(from).nextStartedActivity }

/** Types phone, asks for the code and types the one the server sent (a new code may repeat the last: then it waits
 *  the 10 s out). */
fun Activity.enterCode(phone: String) {
    type(R.id.ed_phone, phone)
    val sent = SERVER.smsCode(phone)
    click(R.id.btn_time)
    Screens.waitFor { SERVER.smsCode(phone).let { it != null && it != sent } }
    type(R.id.ed_code, SERVER.smsCode(phone))
}

/** Waits for the tip dialog that shows text, then lets its 1.3 s run out; true if it showed. */
fun tipShown(text: String): Boolean =
    Screens.waitFor { Screens.dialog()?.let { text in Screens.texts(it.window!!.decorView) } == true }
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300)) }
