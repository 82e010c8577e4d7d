package com.jalvovan.tbr.wallet

import android.app.Dialog
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs what is queued on the main thread and waits for HTTP replies to land. */
fun idle(rounds: Int = 6) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(60)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Signs phone in through LoginActivity, signing it up first (sex 1 man / 2 woman, an avatar) if it is new; returns its uid. */
fun signIn(phone: String, sex: Int): String =
    (if (SERVER.userByPhone(phone) == null) Users.signUp("u$phone", sex, phone) else Users.signIn(phone)).uid

/** Opens the pay page of an order the way the WebView would, so the server creates the (unpaid) order. */
fun openPayPage(url: String): String = URL(url).readText()

/** Buys diamonds for uid: the pay page makes the order, then billing marks it paid. */
fun topUp(uid: String, rechargeId: Int) {
    openPayPage("${SERVER.baseUrl()}/api/pay/suningAliH5?id=$rechargeId&uid=$uid&useat=1&ptype=10")
    SERVER.markOrderPaid(SERVER.unpaidOrders(uid).last())
}

/** An approved anchor (a woman who applied and passed review), signed in again (the app reads her status); returns its uid. */
fun signInAnchor(phone: String): String {
    val uid = signIn(phone, 2)
    runBlocking { DataRepository.instance.registerAnchor(1, 4, 8, "唱歌", "我是新主播哦", "http://cdn.example/show.mp4") }
    SERVER.approveAnchor(uid)
    signIn(phone, 2)
    return uid
}

/** A fan tops up 3280 diamonds topUps times and sends anchorUid gift (6: 2000 diamonds, 8: 9999) times times (the
 *  anchor earns its share); the anchor signs back in. */
fun giftTo(anchorPhone: String, anchorUid: String, gift: String = "6", times: Int = 1, topUps: Int = 1) {
    val fan = signIn("138" + anchorPhone.takeLast(8), 1)
    repeat(topUps) { topUp(fan, 5) }
    runBlocking { repeat(times) { DataRepository.instance.sendGift("", anchorUid, gift) } }
    signIn(anchorPhone, 2)
}

/** Every view under root, depth first. */
fun View.allViews(): List<View> =
    if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).allViews() } else listOf(this)

/** The texts shown under root. */
fun View.texts(): List<String> = allViews().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

/** The shown text view whose text (or hint) is text. */
fun View.withText(text: String): TextView =
    allViews().filterIsInstance<TextView>().first { it.isShown && (it.text.toString() == text || it.hint?.toString() == text) }

/** Row position of a list, laid out as on screen. */
fun RecyclerView.row(position: Int): View {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps child (a view inside one of the list's rows) with a finger: down and up on the list at its place. */
fun RecyclerView.tap(child: View) {
    var x = child.width / 2f
    var y = child.height / 2f
    var v: View = child
    while (v !== this) { x += v.left; y += v.top; v = v.parent as View }
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
}

/** The text of the tip dialog (TipDialogVIew) shown last. */
fun lastTip(): String = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.acq).text.toString()

/** The dialog shown last. */
fun lastDialog(): Dialog = ShadowDialog.getLatestDialog()
