/*
 * Checks that the chat's photo and video actions turn a picked file into an image or video IM
 * message whose element keeps the picked path. Both picks go through the local `pick`, which
 * answers the picker the action started with a one-path "selectItems" list. The clip is registered
 * with Robolectric's metadata retriever shadow first, so the app can read its duration, size and a
 * frame from it.
 */
package com.jalvovan.tbr.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.tencent.imsdk.TIMImageElem
import com.tencent.imsdk.TIMVideoElem
import com.tencent.imsdk.v2.V2TIMHub
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** A photo and a video picked from the chat's actions reach the peer. */
@RunWith(AppTestRunner::class)
class ChatPhotoTest {
    @Test
    fun aPickedPhotoAndVideoAreSentToThePeer() {
        val bob = Users.signUp("Bob", 1).uid
        val alice = Users.signUp("Alice", 2)
        AppTestRunner.SERVER.approveReally(alice.uid)
        Users.signIn(alice)
        val chat = openChat(bob, "Bob").get()
        val layout = chat.findViewById<ChatLayout>(R.id.chat_layout)
        // One bitmap serves as both the photo's pixels and the clip's frame.
        val frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val photo = File(chat.cacheDir, "photo.png").apply {
            outputStream().use { frame.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        fun pick(path: String) {
            // Takes the latest intent started for a result, so each pick has to follow the action
            // that launched the picker.
            val picker = shadowOf(chat).nextStartedActivityForResult
            shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK,
                Intent().putStringArrayListExtra("selectItems", arrayListOf(path)))
            idle()
        }

        layout.inputLayout.withText("+").performClick()
        layout.inputLayout.withText(chat.getString(R.string.photo)).tap()
        pick(photo.path)
        val sent = V2TIMHub.messages(bob, alice.uid).last()
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, sent.elemType)
        assertEquals(photo.path, (sent.timMessage.getElement(0) as TIMImageElem).path)

        // A 3 s clip in the gallery, as the device's decoder reads it.
        val clip = File(chat.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }.path
        // Metadata is given as strings, as the retriever returns them; 3000 is the duration in
        // milliseconds.
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "8")
        ShadowMediaMetadataRetriever.addMetadata(clip, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8")
        ShadowMediaMetadataRetriever.addFrame(clip, 1000, frame)
        layout.inputLayout.withText(chat.getString(R.string.video)).tap()
        idle()
        // The video action shows a dialog first, and the Shooting click is what starts the picker
        // that pick then answers.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.Shooting).performClick()
        pick(clip)
        val video = V2TIMHub.messages(bob, alice.uid).last().timMessage.getElement(0) as TIMVideoElem
        assertEquals(clip, video.videoPath)
        // 3000 ms is stored as 3, so the element keeps the duration in whole seconds.
        assertEquals(3, video.duration)
    }
}
