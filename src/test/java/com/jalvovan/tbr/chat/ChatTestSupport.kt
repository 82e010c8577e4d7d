package com.jalvovan.tbr.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.data.repository.DataRepository
import com.jalvovan.tbr.http.HttpRequestService
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.jalvovan.tbr.utils.AESUtils
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** Registers phone on the server with a profile (nick, sex 1 man / 2 woman); returns its uid. */
fun register(phone: String, nick: String, sex: Int): String = runBlocking {
    val repo = DataRepository.instance
    repo.sendSmsCode(AESUtils.encryptToken(phone))
    val account = repo.login(AESUtils.encryptToken(phone), null, AppTestRunner.SERVER.smsCode(phone), null).data!!
    SpUtils.INSTANCE.token = AESUtils.decryptToken(account.apikey)
    HttpRequestService.getApiService().submitUserInfoFirst(mapOf("nick" to nick, "sex" to sex))
    account.uid
}

/** Signs phone in as LoginActivity does (token, IM signature and profile into SpUtils, then IM login); returns its uid. */
fun signIn(phone: String): String {
    val uid = runBlocking {
        val repo = DataRepository.instance
        repo.sendSmsCode(AESUtils.encryptToken(phone))
        val account = repo.login(AESUtils.encryptToken(phone), null, AppTestRunner.SERVER.smsCode(phone), null).data!!
        SpUtils.INSTANCE.setIsLogin(1)
        SpUtils.INSTANCE.token = AESUtils.decryptToken(account.apikey)
        SpUtils.INSTANCE.TIMUsig = account.usig
        val user = repo.getUserInfo().first()
        SpUtils.INSTANCE.saveUserInfo(user)
        SpUtils.INSTANCE.id = user.me.id.toString()
        SpUtils.INSTANCE.sex = user.me.sex.toString()
        SpUtils.INSTANCE.vipdate = user.me.vipdate.toString()
        SpUtils.INSTANCE.isreally = user.me.isreally.toString()
        SpUtils.INSTANCE.money = user.me.money
        account.uid
    }
    V2TIMManager.getInstance().login(uid, SpUtils.INSTANCE.TIMUsig, null)
    idle()
    return uid
}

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

/** Every view under root, depth first. */
fun View.allViews(): List<View> =
    if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).allViews() } else listOf(this)

/** The texts shown under root. */
fun View.texts(): List<String> = allViews().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

/** The shown view whose text is text. */
fun View.withText(text: String): View = allViews().first { it is TextView && it.isShown && it.text.toString() == text }

/** Taps view as a finger would: the click goes to the nearest clickable view that holds it. */
fun View.tap() {
    generateSequence(this) { it.parent as? View }.first { it.isClickable }.performClick()
}
