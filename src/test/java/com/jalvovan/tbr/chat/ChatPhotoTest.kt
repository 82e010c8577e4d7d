package com.jalvovan.tbr.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.jalvovan.tbr.R
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.tencent.imsdk.TIMImageElem
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Job 3: a photo picked from the chat's photo action reaches the peer. */
@RunWith(AppTestRunner::class)
class ChatPhotoTest {
    @Before
    fun reset() = V2TIMHub.reset()

    @Test
    fun aPickedPhotoIsSentToThePeer() {
        val bob = register("13800000202", "Bob", 1)
        val alice = register("13800000201", "Alice", 2)
        AppTestRunner.SERVER.approveReally(alice)
        signIn("13800000201")
        val chat = openChat(bob, "Bob").get()
        val layout = chat.findViewById<ChatLayout>(R.id.chat_layout)
        val photo = File(chat.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        layout.inputLayout.withText("+").performClick()
        layout.inputLayout.withText(chat.getString(R.string.photo)).tap()
        val picker = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("selectItems", arrayListOf(photo.path)))
        idle()

        val sent = V2TIMHub.messages(bob, alice).last()
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, sent.elemType)
        assertEquals(photo.path, (sent.timMessage.getElement(0) as TIMImageElem).path)
    }
}
