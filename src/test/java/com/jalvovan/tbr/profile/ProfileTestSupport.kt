package com.jalvovan.tbr.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.utils.AESUtils
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs the main looper while the server's answers and the uploads land. */
fun idle(rounds: Int = 5) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(60)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Registers phone on the server with a nick and sex (1 man, 2 woman); returns its uid. */
fun register(phone: String, nick: String, sex: Int): String = runBlocking {
    val repo = DataRepository.instance
    repo.sendSmsCode(AESUtils.encryptToken(phone))
    val account = repo.login(AESUtils.encryptToken(phone), null, AppTestRunner.SERVER.smsCode(phone), null).data!!
    SpUtils.INSTANCE.token = AESUtils.decryptToken(account.apikey)
    HttpRequestService.getApiService().submitUserInfoFirst(mapOf("nick" to nick, "sex" to sex))
    account.uid
}

/** Signs phone in and keeps what LoginActivity keeps (token, profile, IM login); returns its uid. */
fun signIn(phone: String): String {
    val uid = runBlocking {
        val repo = DataRepository.instance
        repo.sendSmsCode(AESUtils.encryptToken(phone))
        val account = repo.login(AESUtils.encryptToken(phone), null, AppTestRunner.SERVER.smsCode(phone), null).data!!
        val sp = SpUtils.INSTANCE
        sp.setIsLogin(1)
        sp.token = AESUtils.decryptToken(account.apikey)
        sp.TIMUsig = account.usig
        val me = repo.getUserInfo().first().me
        sp.id = me.id.toString()
        sp.sex = me.sex.toString()
        sp.vipdate = me.vipdate.toString()
        sp.isreally = me.isreally.toString()
        account.uid
    }
    V2TIMManager.getInstance().login(uid, SpUtils.INSTANCE.TIMUsig, null)
    idle()
    return uid
}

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
