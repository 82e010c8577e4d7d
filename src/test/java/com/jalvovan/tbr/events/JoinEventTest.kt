/*
 * Follows the join flow across three sign-ins: a woman creates an event priced 100, a VIP man
 * tries to join it without balance and again after a recharge, then a second woman taps it.
 * `tapEventOf` opens the profile, switches to pager page 2 and taps the first event row. Each tap
 * is answered with `confirm`.
 */
package com.jalvovan.tbr.events

import android.content.Intent
import android.widget.RadioButton
import androidx.viewpager.widget.ViewPager
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.activity.WalletActivity
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** On a woman's profile a VIP man joins her event (not enough balance opens the wallet); a woman is sent to chat. */
@RunWith(AppTestRunner::class)
class JoinEventTest {
    /** Opens uid's profile, turns to its event tab ("活动") and taps the first event. */
    private fun tapEventOf(uid: String): UserDetailsActivity {
        val profile = Robolectric.buildActivity(UserDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserDetailsActivity::class.java).putExtra("uid", uid)).setup().get()
        idle()
        profile.findViewById<RadioButton>(R.id.a1r).performClick()
        assertEquals(2, profile.findViewById<ViewPager>(R.id.viewpager).currentItem)
        idle()
        // The first rl_context row is the only event on her profile, the one added at the start.
        profile.window.decorView.allViews().first { it.id == R.id.rl_context }.performClick()
        return profile
    }

    @Test
    fun vipManJoinsAndWomanChats() {
        val her = signIn("13700000201", "她", 2)
        addEvent(2, 100)

        val him = signIn("13700000202", "他", 1, vip = true)
        var profile = tapEventOf(her)
        confirm()
        assertEquals("余额不足，请充值", lastTip())
        tipTimeout()
        assertEquals(WalletActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)

        recharge(him)
        tapEventOf(her)
        confirm()
        assertEquals("参与成功", lastTip())
        // recharge() buys 300 diamonds and joining costs the event's 100, leaving 300 − 100 = 200.
        assertEquals(200.0, AppTestRunner.SERVER.balance(him), 0.0)

        signIn("13700000203", "她二", 2)
        profile = tapEventOf(her)
        confirm()
        val chat = shadowOf(profile).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The chat opens on the event's owner: its chatInfo id is her uid.
        assertEquals(her, (chat.getSerializableExtra("chatInfo") as ChatInfo).id)
    }
}
