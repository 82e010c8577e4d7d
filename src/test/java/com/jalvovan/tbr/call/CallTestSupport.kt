package com.jalvovan.tbr.call

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.live.trtc.TRTCCallActivity
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.jalvovan.tbr.utils.AESUtils
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtc.TRTCRoomHub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL
import java.time.Duration

/** A server user: the app signs in as one, a test acts as the other phone with the other. */
class Account(val uid: String, val token: String)

private val repo get() = DataRepository.instance
/** One frame: the main looper's clock moves on by it, so layout passes and short delays run. */
private val FRAME = Duration.ofMillis(16)
private var phones = (System.nanoTime() % 1_000_000).toInt()

/** Fresh stand-ins, and the server's call signalling delivered through IM as account "Invisible". */
fun resetCallWorld() {
    V2TIMHub.reset()
    TRTCRoomHub.reset()
    SERVER.setImSender { to, json -> V2TIMHub.sendCustomFrom("Invisible", to, json) }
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

/** Writes the app's settings. SpUtils.INSTANCE lives on from the test that made it while each test has a new
 *  Application; the app reads both it and fresh SpUtils(), so both are written. */
fun prefs(block: SpUtils.() -> Unit) {
    SpUtils.INSTANCE.block()
    SpUtils(RuntimeEnvironment.getApplication()).block()
}

/** <T> run as the other phone's user: its token for the app's API calls, then the app's session again. */
fun <T> asUser(a: Account, block: suspend DataRepository.() -> T): T = runBlocking {
    val saved = SpUtils(RuntimeEnvironment.getApplication()).token
    prefs { token = a.token }
    try { repo.block() } finally { prefs { token = saved } }
}

/** Registers a new user (sex 1 man, 2 woman) by SMS code. */
fun newUser(nick: String, sex: Int): Account {
    val phone = "139" + (phones++).toString().padStart(8, '0')
    val account = runBlocking {
        repo.sendSmsCode(AESUtils.encryptToken(phone))
        repo.login(AESUtils.encryptToken(phone), null, SERVER.smsCode(phone), null).data!!
    }
    val a = Account(account.uid, AESUtils.decryptToken(account.apikey))
    asUser(a) { HttpRequestService.getApiService().submitUserInfoFirst(mapOf("nick" to nick, "sex" to sex)) }
    return a
}

/** A woman the review desk made an anchor, online. */
fun newAnchor(nick: String): Account = newUser(nick, 2).also {
    SERVER.approveAnchor(it.uid)
    asUser(it) { HttpRequestService.getApiService().setAnchorOnlineStatus(mapOf("status" to 1)) }
}

/** Buys 300 diamonds: the pay page makes the order, the pay desk marks it paid. */
fun topUp(a: Account) {
    URL("${SERVER.baseUrl()}/api/pay/suningWxH5?id=2&uid=${a.uid}&useat=1&ptype=7").readText()
    SERVER.unpaidOrders(a.uid).forEach { SERVER.markOrderPaid(it) }
}

/** Signs the app in as a, keeping what LoginActivity keeps, IM included. */
fun signIn(a: Account) {
    prefs {
        setIsLogin(1)
        token = a.token
        TIMUsig = SERVER.userSig(a.uid)
    }
    val me = runBlocking { repo.getUserInfo().first().me }
    prefs {
        id = me.id.toString()
        nikeName = me.nick
        sex = me.sex.toString()
        money = me.money
        setanchor_status(me.anchor_status)
    }
    V2TIMManager.getInstance().login(a.uid, SpUtils.INSTANCE.TIMUsig, null)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The IM custom messages the server sent to a, of one type. */
fun signals(a: Account, type: String): List<String> = SERVER.imMessages(a.uid).filter { it.contains("\"type\":\"$type\"") }

/** The app was called: opens the call screen with the LiveCall it got, as MainActivity's IM listener does. */
fun ringing(): TRTCCallActivity {
    val liveCall = signals(Account(SpUtils.INSTANCE.id, ""), "LiveCall").last()
    TRTCCallActivity.startBeingCalls(RuntimeEnvironment.getApplication(),
        GsonUtils.fromJson(liveCall, com.jalvovan.tbr.ui.bean.BeingCallUserBean::class.java), false)
    return started() as TRTCCallActivity
}

private val screens = ArrayList<ActivityController<out Activity>>()

/** Starts the activity the app asked for last, as Android would. */
fun started(): Activity {
    val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
}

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

/** Waits until the app asks for an activity of type. */
fun waitForStart(type: Class<out Activity>) =
    waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == type.name }

fun Activity.view(id: Int): View = findViewById(id)
