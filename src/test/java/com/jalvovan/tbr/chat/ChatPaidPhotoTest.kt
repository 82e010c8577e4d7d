/*
 * Drives the paid-photo flow with two accounts: Alice sends a burn or red-packet photo from her
 * chat's action panel, the test decodes the sent custom message's JSON to check its type and
 * price, then Bob signs in, opens the chat with her and taps the photo. `start` runs before each
 * test so the welcome dialog is passed, and both tests destroy Alice's chat before Bob signs in.
 * The burn test expects a second open to be refused with a toast. The red-packet test expects a
 * short balance to lead to the wallet and a topped-up one to be charged exactly the price.
 */
package com.jalvovan.tbr.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.GsonUtils
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.User
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.WalletActivity
import com.jalvovan.tbr.activity.WelcomeActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.chat.custom.message.CustomMessageBean
import com.jalvovan.tbr.ui.imagepicker.ImagePreActivity
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Jobs 4 and 5: burn-after-reading and red-packet photos, sent as custom messages and opened on the other side. */
@RunWith(AppTestRunner::class)
class ChatPaidPhotoTest {
    /** The app starts as on a phone, privacy terms agreed: the start stores the server's version code (from 101 on
     *  the Xiaomi channel offers the paid photos). */
    @Before
    fun start() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertTrue(Screens.waitFor { Screens.dialog() != null })
        Screens.dialog()!!.findViewById<View>(com.dravetia.dajiang.R.id.eq).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
    }

    /** Alice picks a photo with the action titled title (and, for a red packet, sets its price). */
    private fun sendPhoto(chat: ChatActivity, title: String, price: String? = null) {
        val layout = chat.findViewById<ChatLayout>(R.id.chat_layout)
        // A real 8×8 PNG in the cache dir, so the path returned as the picker's result points at a
        // readable image.
        val photo = File(chat.cacheDir, "secret.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // withText only finds shown views, so the action panel has to be opened with "+" before
        // the action's title can be found.
        layout.inputLayout.withText("+").performClick()
        // tap() climbs to the nearest clickable ancestor, since the title's own TextView may not
        // take the click.
        layout.inputLayout.withText(title).tap()
        // The action started the picker for a result, and answering it with a one-path
        // "selectItems" list is how the picked file reaches the chat.
        val picker = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("selectItems", arrayListOf(photo.path)))
        idle()
        if (price != null) {
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(com.dravetia.dajiang.R.id.l3).setText(price)
            dialog.findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        }
        // 20 rounds of a 60 ms sleep plus looper runs, over 1.2 s in all, let the send land in the
        // IM hub before callers read it.
        idle(20)
    }

    /** Signs Bob in and taps the photo Alice sent in his chat with her. */
    private fun bobTapsThePhoto(bob: User, alice: String): ChatActivity {
        Users.signIn(bob)
        val chat = openChat(alice, "Alice").get()
        val layout = chat.findViewById<ChatLayout>(R.id.chat_layout)
        // Taps the earliest shown bubble; in both tests the photo is the first message of the
        // chat.
        Screens.allViews(layout.messageLayout).first { it.id == R.id.chat_item_layout_content && it.isShown }.performClick()
        idle(10)
        return chat
    }

    @Test
    fun aBurnPhotoOpensOnceOnTheOtherSide() {
        val bob = Users.signUp("Bob", 1)
        val alice = Users.signUp("Alice", 2)
        // Alice is approved first; an unapproved woman's send is blocked, as the certification
        // test in ChatTextTest shows.
        AppTestRunner.SERVER.approveReally(alice.uid)
        Users.signIn(alice)
        val chat = openChat(bob.uid, "Bob")
        sendPhoto(chat.get(), chat.get().getString(R.string.burn_photo))
        chat.pause().stop().destroy()

        // The custom element's data is JSON bytes read with Gson, and a burn photo is expected as
        // type 1.
        val sent = GsonUtils.fromJson(String(V2TIMHub.messages(bob.uid, alice.uid).last().customElem.data), CustomMessageBean::class.java)
        assertEquals(1, sent.type)

        bobTapsThePhoto(bob, alice.uid)
        // The viewer is started from the application context, so its intent is read from the
        // application's shadow, not Bob's chat.
        val viewer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ImagePreActivity::class.java.name, viewer.component!!.className)
        Robolectric.buildActivity(ImagePreActivity::class.java, viewer).setup()
        // Moves the main looper's clock 6 s ahead so tasks the viewer posted with a delay up to
        // then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        idle(10)
        ShadowToast.reset()
        bobTapsThePhoto(bob, alice.uid)
        assertTrue(Screens.waitFor { Screens.toast() == "图片已销毁" })
    }

    @Test
    fun aRedPacketPhotoIsRefusedWhenTheBalanceIsShortAndPaidOnceToppedUp() {
        val bob = Users.signUp("Bob", 1)
        val alice = Users.signUp("Alice", 2)
        AppTestRunner.SERVER.approveReally(alice.uid)
        Users.signIn(alice)
        val chat = openChat(bob.uid, "Bob")
        sendPhoto(chat.get(), chat.get().getString(R.string.hb_photo), price = "5")
        chat.pause().stop().destroy()

        val sent = GsonUtils.fromJson(String(V2TIMHub.messages(bob.uid, alice.uid).last().customElem.data), CustomMessageBean::class.java)
        assertEquals(2, sent.type)
        assertEquals("5", sent.money)

        val bobChat = bobTapsThePhoto(bob, alice.uid)
        // Clicks this view in the dialog Bob's tap raised; with no top-up yet the app answers with
        // the balance-short toast and opens the wallet.
        ShadowDialog.getLatestDialog().findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        idle()
        assertEquals("余额不足，请充值", Screens.toast())
        assertEquals(WalletActivity::class.java.name, shadowOf(bobChat).nextStartedActivity.component!!.className)

        topUp(bob.uid, 1)
        // Read after the top-up, so the check below isolates the charge: a balance B must become
        // exactly B − 5.
        val before = AppTestRunner.SERVER.balance(bob.uid)
        bobTapsThePhoto(bob, alice.uid)
        ShadowDialog.getLatestDialog().findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
        idle(10)
        assertEquals(before - 5, AppTestRunner.SERVER.balance(bob.uid), 0.0)
        // The tip is looked up with the two uids in the reverse order of the photo's lookup, and
        // it is expected as type 3.
        val tip = GsonUtils.fromJson(String(V2TIMHub.messages(alice.uid, bob.uid).last().customElem.data), CustomMessageBean::class.java)
        assertEquals(3, tip.type)
        assertEquals(ImagePreActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
