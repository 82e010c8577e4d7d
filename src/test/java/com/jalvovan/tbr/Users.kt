package com.jalvovan.tbr

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.MainActivity
import com.jalvovan.tbr.activity.RegisterUserProfileActivity
import com.jalvovan.tbr.activity.SettingActivity
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.stubserver.AppTestRunner.SERVER
import com.jalvovan.tbr.views.images.ImageCropActivity
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** A user of the app: the phone it signs in with, its uid and the token its requests carry. */
class User(val phone: String, val uid: String, val token: String)

/** Signing up and in as a person does: LoginActivity's code login (it keeps the session in SpUtils and logs in to
 *  IM), and for a new phone RegisterUserProfileActivity (nickname, an avatar picked, cropped and uploaded, sex). Each
 *  screen closes once it has asked for the next; the main screen it asks for is left to the test. */
object Users {
    private var phones = (System.nanoTime() % 10_000_000).toInt()

    /** A phone number nobody has used in this run. */
    fun newPhone(): String = "137" + (phones++ % 100_000_000).toString().padStart(8, '0')

    /** Signs up phone (sex 1 man, 2 woman) with nick and an avatar; the app is then signed in as it. */
    fun signUp(nick: String, sex: Int, phone: String = newPhone()): User {
        val profile = open(RegisterUserProfileActivity::class.java, codeLogin(phone, RegisterUserProfileActivity::class.java))
        val page = profile.get()
        val nickView = page.findViewById<EditText>(R.id.ed_nick)
        check(Screens.waitFor { nickView.text.isNotBlank() }) { "no random nickname" }
        nickView.setText(nick)
        page.findViewById<View>(if (sex == 1) R.id.rb_sex_male else R.id.rb_sex_female).performClick()
        page.findViewById<View>(R.id.iv_head).performClick()
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val pick = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("selectItems", arrayListOf(photo.path)))
        val cropping = shadowOf(page).nextStartedActivityForResult
        val crop = open(ImageCropActivity::class.java, cropping.intent)
        Screens.allViews(crop.get().window.decorView).first { it is TextView && it.text.toString() == "完成" }.performClick()
        shadowOf(page).receiveResult(cropping.intent, shadowOf(crop.get()).resultCode, shadowOf(crop.get()).resultIntent)
        close(crop)
        shadowOf(page).clearNextStartedActivities()
        check(Screens.waitFor { Screens.dialog()?.let { "上传成功" in Screens.texts(it.window!!.decorView) } == true }) { "avatar not uploaded" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        page.findViewById<View>(R.id.btn_send).performClick()
        Screens.dialog()!!.findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        next(page, MainActivity::class.java)
        close(profile)
        return current(phone)
    }

    /** Signs the app in as user by a code sent to its phone; returns the user as the app now holds it. */
    fun signIn(user: User): User = signIn(user.phone)

    fun signIn(phone: String): User {
        codeLogin(phone, MainActivity::class.java)
        return current(phone)
    }

    /** Signs the app out as a person does, in settings (退出登录, confirmed); the app then holds a visitor's session. */
    fun signOut() {
        val settings = open(SettingActivity::class.java, null)
        Screens.allViews(settings.get().window.decorView).first { it is TextView && it.text.toString() == "退出登录" }.performClick()
        Screens.dialog()!!.findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        next(settings.get(), LoginActivity::class.java)
        close(settings)
    }

    /** Logs in on LoginActivity with the code the server sends to phone; the intent of the screen (of type) it asks for next. */
    private fun codeLogin(phone: String, type: Class<out Activity>): Intent {
        val login = open(LoginActivity::class.java, null)
        val screen = login.get()
        screen.findViewById<View>(R.id.cb_agreement).performClick()
        screen.findViewById<TextView>(R.id.ed_phone).text = phone
        ShadowToast.reset() // a new code may repeat the last one: the screen's toast tells it was sent
        screen.findViewById<View>(R.id.btn_time).performClick()
        check(Screens.waitFor { Screens.toast() == "发送成功" }) { "no code for $phone" }
        screen.findViewById<TextView>(R.id.ed_code).text = SERVER.smsCode(phone)
        shadowOf(screen).clearNextStartedActivities() // what screens before asked for is not this login's
        screen.findViewById<View>(R.id.btn_login).performClick()
        return next(screen, type).also { close(login) }
    }

    private fun current(phone: String) = User(phone, SpUtils.INSTANCE.id, SpUtils.INSTANCE.token)

    /** Waits for the screen from asks for, of type, and returns its intent. */
    private fun next(from: Activity, type: Class<out Activity>): Intent {
        check(Screens.waitFor { shadowOf(from).peekNextStartedActivity() != null }) { "${from.javaClass.simpleName} started nothing" }
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == type.name) { "started ${intent.component}" }
        return intent
    }

    private fun <T : Activity> open(type: Class<T>, intent: Intent?): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup()

    /** Closes a screen as Android does when it goes (paused first: the screens share one network receiver). */
    private fun close(screen: ActivityController<*>) {
        screen.pause().stop().destroy()
    }
}
