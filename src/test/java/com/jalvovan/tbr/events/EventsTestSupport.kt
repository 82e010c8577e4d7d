package com.jalvovan.tbr.events

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.robolectric.Robolectric
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.EventActivity
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.module.EventModel
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.tabs.startMain
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the main looper (LiveData, HTTP replies posted back) until the server's answers have landed. */
fun idle(rounds: Int = 6) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(80)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lets TipDialogVIew's 1.3 s timer fire (its click event, then dismiss). */
fun tipTimeout() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400))
    idle(1)
}

/** Signs phone in through LoginActivity (signing it up first with nick and sex, 1 man / 2 woman, if it is new; vip: with
 *  the one-day VIP, which the app reads on signing in again) and opens the main screen as the app then does (it keeps
 *  the event types); returns its uid. */
fun signIn(phone: String, nick: String, sex: Int, vip: Boolean = false): String {
    val uid = (if (AppTestRunner.SERVER.userByPhone(phone) == null) Users.signUp(nick, sex, phone) else Users.signIn(phone)).uid
    if (vip) { runBlocking { DataRepository.instance.openOneDayVip() }; Users.signIn(phone) }
    startMain()
    Screens.waitFor { SpUtils.INSTANCE.activitiesList.isNotEmpty() }
    return uid
}

/** Buys the recharge item id (2 = 300 diamonds) and has the pay desk mark it paid. */
fun recharge(uid: String, id: String = "2") = runBlocking {
    DataRepository.instance.requestWxPay(id, uid, 1)
    AppTestRunner.SERVER.unpaidOrders(uid).forEach { AppTestRunner.SERVER.markOrderPaid(it) }
}

/** Creates an event for the signed-in user through EventModel, as Create_EventActivity's save does. */
fun addEvent(type: Int, money: Int) {
    EventModel().toSetaddActivitys(type, money)
    idle()
}

/** EventActivity turned to its records tab (a man's joined orders, a woman's received ones, newest first). */
fun records(): EventActivity {
    val screen = Robolectric.buildActivity(EventActivity::class.java).setup().get()
    idle()
    screen.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
    idle()
    return screen
}

/** Every view under root, depth first. */
fun View.allViews(): List<View> =
    if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).allViews() } else listOf(this)

/** The texts shown under root. */
fun View.texts(): List<String> = allViews().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

/** The text of the latest TipDialogVIew. */
fun lastTip(): String = (ShadowDialog.getLatestDialog() as Dialog).findViewById<TextView>(R.id.acq).text.toString()

/** Confirms the showing DoubleButtonDialog. */
fun confirm() {
    (ShadowDialog.getLatestDialog() as Dialog).findViewById<View>(R.id.fj).performClick()
    idle()
}

/** The signed-in man joins the first event of uid (DetailsModel, as the profile's event tab does) count times. */
fun join(uid: String, count: Int = 1) {
    val event = runBlocking { DataRepository.instance.getUserActivities(uid).data!!.first() }
    repeat(count) { com.jalvovan.tbr.module.DetailsModel().tojoinActorder(event.id); idle() }
}
