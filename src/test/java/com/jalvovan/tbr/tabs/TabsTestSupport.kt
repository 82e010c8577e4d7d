package com.jalvovan.tbr.tabs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.User
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.MainActivity
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.module.SendModel
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import android.provider.Settings
import q.rorbin.badgeview.QBadgeView

/** Runs block with the token of account (the app's own session if account is the signed-in user: a sign-in replaces
 *  the token), then puts back the signed-in user's token. The app's own calls in flight land first, so none of them
 *  goes out with the other user's token. */
fun <T> asUser(account: User, block: suspend DataRepository.() -> T): T {
    val saved = SpUtils.INSTANCE.token
    if (account.uid != SpUtils.INSTANCE.id) {
        Screens.waitFor { !Screens.callInFlight() }
        SpUtils.INSTANCE.token = account.token
    }
    try { return runBlocking { DataRepository.instance.block() } } finally { SpUtils.INSTANCE.token = saved }
}

/** Signs phone up through the app with a profile (nick, sex 1 man / 2 woman, an avatar); the app is then signed in as it. */
fun register(phone: String, nick: String, sex: Int): User = Users.signUp(nick, sex, phone)

/** Posts to the world as account does from SendActivity (type 0 text, 1 photos, 2 video; media "url1,url2";
 *  address an adcode, 0 for none). */
fun post(account: User, type: Int, text: String, media: String = "", address: Int = 0) {
    val model = SendModel()
    val saved = SpUtils.INSTANCE.token
    SpUtils.INSTANCE.token = account.token
    model.toSendWorld(type, text, media, address)
    SpUtils.INSTANCE.token = saved
    Screens.waitFor { model.getSendWorldtype().value == 0 }
}

/** Signs account in through LoginActivity (the app keeps the session and profile in SpUtils and logs in to IM). */
fun signIn(account: User): User = Users.signIn(account)

/** Starts the main screen (on a device that has an ANDROID_ID, as phones do) and lets its first requests land. */
fun startMain(): MainActivity {
    val resolver = RuntimeEnvironment.getApplication().contentResolver
    if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null)
        Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    Screens.waitFor(2) { false }
    return main
}

/** The number the message tab's badge shows (MainActivity keeps the badge view to itself). */
fun MainActivity.badgeNumber(): Int =
    (MainActivity::class.java.getDeclaredField("mBadgeView").apply { isAccessible = true }.get(this) as QBadgeView).badgeNumber

/** Taps the bottom navigation's item (R.id.home, world, message, mine) and lets the tab lay out. */
fun MainActivity.selectTab(item: Int) {
    findViewById<BottomNavigationViewEx>(com.dravetia.dajiang.R.id.xp).selectedItemId = item
    Screens.waitFor(1) { false }
}

/** The fragment the shown tab's nav host shows. */
fun FragmentActivity.shownTab(): Fragment? =
    supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

/** Draws the screen once, as a frame would (the drawer's slide advances only while it is drawn). */
fun Activity.drawFrame() {
    SystemClock.sleep(16)
    window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
}

/** Every view under root, depth first. */
fun View.allViews(): List<View> =
    if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).allViews() } else listOf(this)

/** The shown view under root whose text is text. */
fun View.withText(text: String): View = allViews().first { it is TextView && it.isShown && it.text.toString() == text }

/** Whether a shown view under root has text. */
fun View.shows(text: String): Boolean = allViews().any { it is TextView && it.isShown && it.text.toString() == text }

/** The text of the latest toast (utilcode's ToastUtils shows it in a view of its own). */
fun latestToast(): String? = ShadowToast.getLatestToast()?.view?.allViews()?.filterIsInstance<TextView>()?.lastOrNull()?.text?.toString()

/** Lays root out on a phone-sized screen, so lists bind their rows. */
fun View.layOut() {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}
