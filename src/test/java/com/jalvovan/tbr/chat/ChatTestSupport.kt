package com.jalvovan.tbr.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.tencent.imsdk.TIMConversationType
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL

/** Runs what is queued on the main thread (IM callbacks, LiveData posts) and waits for HTTP replies to land. */
fun idle(rounds: Int = 5) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(60)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Signs phone up in the app (nick, an avatar, sex 1 man / 2 woman), which is then signed in as it; returns its uid. */
fun register(phone: String, nick: String, sex: Int): String = Users.signUp(nick, sex, phone).uid

/** Signs the app in as phone through LoginActivity (the app keeps the session and logs in to IM); returns its uid. */
fun signIn(phone: String): String = Users.signIn(phone).uid

/** Buys uid the diamonds of recharge rechargeId: the app's pay page makes the order, then billing marks it paid. */
fun topUp(uid: String, rechargeId: Int) {
    URL("${AppTestRunner.SERVER.baseUrl()}/api/pay/suningAliH5?id=$rechargeId&uid=$uid&useat=1&ptype=10").readText()
    AppTestRunner.SERVER.markOrderPaid(AppTestRunner.SERVER.unpaidOrders(uid).last())
}

/** Opens the chat with peer the way the conversation list does (extra "chatInfo"). */
fun openChat(peer: String, name: String): ActivityController<ChatActivity> {
    val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java)
        .putExtra("chatInfo", ChatInfo().apply { id = peer; chatName = name; type = TIMConversationType.C2C })
    val controller = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
    idle()
    return controller
}

/** The texts shown under root. */
fun View.texts(): List<String> = Screens.allViews(this).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

/** The shown view whose text is text. */
fun View.withText(text: String): View = Screens.allViews(this).first { it is TextView && it.isShown && it.text.toString() == text }

/** Taps view as a finger would: the click goes to the nearest clickable view that holds it. */
fun View.tap() {
    generateSequence(this) { it.parent as? View }.first { it.isClickable }.performClick()
}
