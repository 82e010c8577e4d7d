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
import com.jalvovan.tbr.activity.MainActivity
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.module.SendModel
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.utils.AESUtils
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import android.provider.Settings
import q.rorbin.badgeview.QBadgeView

/** A registered user: uid and the token its requests carry. */
class Account(val uid: String, val token: String)

/** Runs block with the token of account, then puts back the signed-in user's token. */
fun <T> asUser(account: Account, block: suspend DataRepository.() -> T): T {
    val saved = SpUtils.INSTANCE.token
    SpUtils.INSTANCE.token = account.token
    try { return runBlocking { DataRepository.instance.block() } } finally { SpUtils.INSTANCE.token = saved }
}

/** Registers phone on the server with a profile (nick, sex 1 man / 2 woman). */
fun register(phone: String, nick: String, sex: Int): Account = runBlocking {
    val repo = DataRepository.instance
    val saved = SpUtils.INSTANCE.token
    repo.sendSmsCode(AESUtils.encryptToken(phone))
    val login = repo.login(AESUtils.encryptToken(phone), null, AppTestRunner.SERVER.smsCode(phone), null).data!!
    val account = Account(login.uid, AESUtils.decryptToken(login.apikey))
    SpUtils.INSTANCE.token = account.token
    HttpRequestService.getApiService().submitUserInfoFirst(mapOf("nick" to nick, "sex" to sex))
    V2TIMHub.setProfile(account.uid, nick, "", sex)
    SpUtils.INSTANCE.token = saved
    account
}

/** Posts to the world as account does from SendActivity (type 0 text, 1 photos, 2 video; media "url1,url2";
 *  address an adcode, 0 for none). */
fun post(account: Account, type: Int, text: String, media: String = "", address: Int = 0) {
    val model = SendModel()
    val saved = SpUtils.INSTANCE.token
    SpUtils.INSTANCE.token = account.token
    model.toSendWorld(type, text, media, address)
    SpUtils.INSTANCE.token = saved
    Screens.waitFor { model.getSendWorldtype().value == 0 }
}

/** Signs account in as LoginActivity does: token, IM signature and profile into SpUtils, then the IM login. */
fun signIn(account: Account) {
    val sp = SpUtils.INSTANCE
    sp.isLogin = 1
    sp.token = account.token
    sp.TIMUsig = AppTestRunner.SERVER.userSig(account.uid)
    val user = runBlocking { DataRepository.instance.getUserInfo().first() }
    sp.saveUserInfo(user)
    sp.id = user.me.id.toString()
    sp.sex = user.me.sex.toString()
    sp.vipdate = user.me.vipdate.toString()
    sp.isreally = user.me.isreally.toString()
    sp.setanchor_status(user.me.anchor_status)
    sp.statement = user.me.statement
    sp.height = user.me.height
    sp.weight = user.me.weight
    sp.birthday = user.me.birthday
    sp.province = user.me.province
    sp.wages = user.me.wages
    sp.occupation = user.me.occupation
    V2TIMManager.getInstance().login(account.uid, sp.TIMUsig, null)
    Screens.waitFor(1) { false }
}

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
