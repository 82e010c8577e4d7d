/*
 * Checks that a man with no diamonds is sent to the wallet from each of three places he can call
 * an anchor from: the anchor pager, her profile and the chat with her. The server then sends her
 * no LiveCall. After a top-up, the profile and the chat each open the call screen and add one
 * LiveCall. Each of those calls is refused before the next entrance is tried.
 */
package com.jalvovan.tbr.call

import android.content.Intent
import android.widget.TextView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.activity.WalletActivity
import com.jalvovan.tbr.live.trtc.TRTCCallActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.bean.CallUserBean
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.tencent.imsdk.TIMConversationType
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** A man without diamonds calls an anchor from the anchor pager, her profile and their chat: the server answers "-2"
 *  and each opens the wallet. Topped up, the profile and the chat place the call (the pager: ManCallsAnchorTest). */
@RunWith(AppTestRunner::class)
class PlaceCallTest {
    @Before fun setUp() = resetCallWorld()
    @After fun tearDown() = closeScreens()

    @Test
    fun callFromPagerProfileAndChat() {
        val anchor = newAnchor("Lily")
        val man = signIn(newUser("Tom", 1))
        val app = RuntimeEnvironment.getApplication()
        val profile = open(UserDetailsActivity::class.java, Intent(app, UserDetailsActivity::class.java).putExtra("uid", anchor.uid))
        // The chat is opened on a C2C ChatInfo whose id is the anchor's uid.
        val chat = open(ChatActivity::class.java, Intent(app, ChatActivity::class.java)
            .putExtra("chatInfo", ChatInfo().apply { id = anchor.uid; chatName = "Lily"; type = TIMConversationType.C2C }))
        // Tapping "+" opens the chat's extra panel, which holds the video-call entry.
        Screens.allViews(chat.window.decorView).first { it is TextView && it.text == "+" }.performClick()
        // Searches the views again on each call and matches only a label that is shown, so it
        // stays null until the panel is open.
        val chatCall = { Screens.allViews(chat.window.decorView).firstOrNull { it is TextView && it.isShown && it.text == "视频通话" } }
        waitUntil { chatCall() != null }
        // The chat entry is tapped through the label's parent view, not the label itself.
        val entrances = listOf({ tapCall(anchor) }, { profile.view(R.id.btn_call_1v1).performClick() },
            { (chatCall()!!.parent as android.view.View).performClick() })

        for (tap in entrances) {
            Thread.sleep(1000) // past BaseTools.isFastClick
            tap()
            // Fails after 10 s unless a wallet start is among the activities the app asked for.
            // Any other starts before it are passed over.
            startedIntent(WalletActivity::class.java)
        }
        assertTrue(signals(anchor, "LiveCall").isEmpty())

        topUp(man)
        // drop(1) skips the pager. n is 0 for the profile and 1 for the chat, so the LiveCall
        // count goes 1, then 2.
        for ((n, tap) in entrances.drop(1).withIndex()) {
            Thread.sleep(1000)
            tap()
            val screen = started(TRTCCallActivity::class.java)
            assertEquals("Lily", (screen.view(R.id.tv_sponsor_user_nick) as TextView).text)
            assertEquals(n + 1, signals(anchor, "LiveCall").size)
            // The cid comes from the CallUserBean the call screen got as its PARAM_USER extra.
            asUser(man) { refuseCall(screen.intent.getParcelableExtra<CallUserBean>(TRTCCallActivity.PARAM_USER)!!.cid) }
        }
    }
}
