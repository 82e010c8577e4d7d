package com.jalvovan.tbr.call

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.User
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.MainActivity
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.live.trtc.TRTCCallActivity
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.tencent.trtc.TRTCRoomHub
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL
import java.time.Duration

private val repo get() = DataRepository.instance
/** One frame: the main looper's clock moves on by it, so layout passes and short delays run. */
private val FRAME = Duration.ofMillis(16)

/** The call screen may use the camera and the microphone. */
fun resetCallWorld() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    // The call screen ignores a tap that comes within a second of the one before (BaseTools.isFastClick).
    Thread.sleep(1000)
}

/** Runs the main looper until done holds (server replies arrive on OkHttp's threads); fails after 10 s. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(FRAME)
        Thread.sleep(20)
    }
}

/** <T> run as the other phone's user: its token for the app's API calls, then the app's session again. The app's
 *  own calls in flight land first, so none of them goes out with the other user's token. */
fun <T> asUser(a: User, block: suspend DataRepository.() -> T): T = runBlocking {
    waitUntil { !Screens.callInFlight() }
    val saved = SpUtils.INSTANCE.token
    SpUtils.INSTANCE.token = a.token
    try { repo.block() } finally { SpUtils.INSTANCE.token = saved }
}

/** A new user (sex 1 man, 2 woman) signed up in the app with an avatar; the app is then signed in as it. */
fun newUser(nick: String, sex: Int): User = Users.signUp(nick, sex)

/** A woman the review desk made an anchor, online. */
fun newAnchor(nick: String): User = newUser(nick, 2).also {
    SERVER.approveAnchor(it.uid)
    asUser(it) { HttpRequestService.getApiService().setAnchorOnlineStatus(mapOf("status" to 1)) }
}

/** Buys 300 diamonds: the pay page makes the order, the pay desk marks it paid. */
fun topUp(a: User) {
    URL("${SERVER.baseUrl()}/api/pay/suningWxH5?id=2&uid=${a.uid}&useat=1&ptype=7").readText()
    SERVER.unpaidOrders(a.uid).forEach { SERVER.markOrderPaid(it) }
}

/** Signs the app in as a through LoginActivity (the app keeps the session and logs in to IM); a with that session. */
fun signIn(a: User): User = Users.signIn(a)

/** The IM custom messages the server sent to a, of one type. */
fun signals(a: User, type: String): List<String> = SERVER.imMessages(a.uid).filter { it.contains("\"type\":\"$type\"") }

/** The anchor accepts on her phone the call the app's screen places, and enters the room: the app gets LiveEnterRoom,
 *  says room ok and shows the call. Returns the room. */
fun answeredBy(anchor: User, screen: TRTCCallActivity): Int {
    asUser(anchor) { acceptCall(screen.mCallUser!!.cid) }
    waitUntil { screen.view(R.id.gerenziliao).visibility == View.VISIBLE }
    return screen.mCallUser!!.roomParams.room_id.toInt().also { TRTCRoomHub.enterRoomAs(anchor.uid, it) }
}

/** The main screen, whose IM listener opens the call screen when a LiveCall comes (on a device with an ANDROID_ID). */
fun openMain(): MainActivity {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    return open(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
}

/** The app was called while openMain() is up: the call screen it opens, ringing. */
fun ringing(): TRTCCallActivity = started(TRTCCallActivity::class.java)

private val screens = ArrayList<ActivityController<out Activity>>()

/** Waits until the app asks for an activity of type (passing over others it asked for); its intent. */
fun startedIntent(type: Class<out Activity>): Intent {
    var found: Intent? = null
    waitUntil {
        found = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == type.name }
        found != null
    }
    return found!!
}

/** Starts, as Android would, the activity of type the app asks for. */
fun <A : Activity> started(type: Class<A>): A = open(type, startedIntent(type))

fun <A : Activity> open(type: Class<A>, intent: Intent): A {
    val controller = Robolectric.buildActivity(type, intent)
    screens.add(controller)
    return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idleFor(FRAME) }
}

/** Destroys the screens a test opened, so their IM and TRTC listeners go. */
fun closeScreens() {
    screens.forEach { runCatching { it.pause().stop().destroy() } }
    screens.clear()
}

fun Activity.view(id: Int): View = findViewById(id)
