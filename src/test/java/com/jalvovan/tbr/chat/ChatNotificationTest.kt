/*
 * Checks the two ways a notification connects to a chat. An IM text that arrives while the chat
 * screen is stopped is posted as a system notification with the sender's nick and the text.
 * MyReceiver, given a JPush "notification opened" broadcast, starts the chat with the sender named
 * in its JSON extra. StackedStarts sends a multi-activity start made as a user back to
 * execStartActivities, which Robolectric records, so the test can find it among the started
 * intents.
 */
package com.jalvovan.tbr.chat

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import org.robolectric.RuntimeEnvironment
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.service.MyReceiver
import com.jalvovan.tbr.ui.page.activity.ChatActivity
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.jalvovan.tbr.stubserver.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/** A new message becomes a notification, and tapping a JPush notification opens that chat. */
@RunWith(AppTestRunner::class)
@Config(shadows = [ChatNotificationTest.StackedStarts::class])
class ChatNotificationTest {
    /** Robolectric records execStartActivities only; TaskStackBuilder goes through the user's variant. */
    @Implements(Instrumentation::class)
    class StackedStarts : ShadowInstrumentation() {
        /**
         * Forwards to execStartActivities, dropping userId, and returns 0.
         */
        @Implementation
        fun execStartActivitiesAsUser(who: Context, thread: IBinder, token: IBinder?, target: Activity?,
                                      intents: Array<Intent>, options: Bundle?, userId: Int): Int =
            0.also { execStartActivities(who, thread, token, target, intents, options) }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aMessageWhileTheAppIsInTheBackgroundBecomesANotification() {
        val bob = Users.signUp("Bob", 1).uid
        val alice = Users.signIn(Users.signUp("Alice", 2)).uid
        // Pausing and stopping the chat puts the app in the background while its IM listeners stay
        // in place.
        openChat(bob, "Bob").pause().stop()

        V2TIMHub.sendTextFrom(bob, alice, "are you free tonight")
        idle()

        // single() fails unless exactly one notification was posted. The title is the sender's
        // nick, and the text is the message body.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Bob", shown.extras.getString("android.title"))
        assertEquals("are you free tonight", shown.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun tappingAPushNotificationOpensTheChatWithItsSender() {
        val bob = Users.signUp("Bob", 1).uid
        Users.signIn(Users.signUp("Alice", 2))
        // The action string and the EXTRA key are JPush's names. The extra's JSON names the
        // sender's uid under from.
        MyReceiver().onReceive(app, Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
            .putExtra("cn.jpush.android.EXTRA", """{"from":"$bob"}"""))

        // All starts are drained. A stacked start can record several intents, but exactly one of
        // them must be the chat.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        val chat = started.single { it.component?.className == ChatActivity::class.java.name }
        // The chat intent carries its ChatInfo as a Serializable extra, and its id must be Bob's
        // uid.
        assertEquals(bob, (chat.getSerializableExtra("chatInfo") as ChatInfo).id)
    }
}
