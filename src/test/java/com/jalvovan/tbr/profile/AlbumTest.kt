/*
 * Tests the own-album screen through Photo_and_VideoActivity.listdate, whose last entry is the add
 * tile. The add helper taps that tile, picks a kind in the choice dialog and answers the picker
 * with one file; for a priced item it also fills the price dialog that follows. The first test
 * checks type and money per entry, deletes in edit mode and opens the viewer. The second test runs
 * the real picker's camera path.
 */
package com.jalvovan.tbr.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.GridView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvovan.tbr.R
import com.jalvovan.tbr.Screens
import com.jalvovan.tbr.Users
import com.jalvovan.tbr.activity.Photo_and_VideoActivity
import com.jalvovan.tbr.chat.idle
import com.jalvovan.tbr.chat.register
import com.jalvovan.tbr.chat.signIn
import com.jalvovan.tbr.stubserver.AppTestRunner
import com.jalvovan.tbr.ui.imagepicker.ImagePickerActivity
import com.jalvovan.tbr.ui.imagepicker.ImagePreActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** My album: add a photo, a burn photo, a red-packet photo with a price and a video; delete one; view one; add a photo
 *  taken with the picker's camera. */
@RunWith(AppTestRunner::class)
class AlbumTest {
    /**
     * Returns the item view at an adapter position; the !! fails the test if that holder is not
     * laid out.
     */
    private fun Photo_and_VideoActivity.tile(position: Int): View =
        findViewById<RecyclerView>(R.id.RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * button picks the kind in the choice dialog. price, when given, goes into the second dialog,
     * which opens after the picker answers.
     */
    private fun Photo_and_VideoActivity.add(button: Int, file: String, price: String? = null) {
        tile(listdate.size - 1).findViewById<View>(R.id.iv_photo).performClick() // the trailing "+" tile
        idle(1)
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView().findViewById<View>(button).performClick()
        // The picker's answer is the file path under selectItems, the same key the real picker
        // returns in the camera test.
        answer(Intent().putStringArrayListExtra("selectItems", arrayListOf(picture(file).path)))
        if (price != null) {
            val hb = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView()
            hb.findViewById<EditText>(com.dravetia.dajiang.R.id.l3).setText(price)
            hb.findViewById<View>(com.dravetia.dajiang.R.id.fj).performClick()
            idle(10)
        }
    }

    @Test
    fun addsEveryKindDeletesAndViews() {
        register("13900000801", "Alice", 1)
        signIn("13900000801")
        val album = open(Photo_and_VideoActivity::class.java)

        // The final list maps these to type 1 for the photo, 3 for both burn and red packet (the
        // red one with money 20) and 2 for the video, newest first, with 0 for the add tile.
        album.add(R.id.bt1, "photo.png")
        album.add(R.id.bt2, "burn.png")
        album.add(R.id.bt3, "red.png", "20")
        album.add(R.id.bt4, "clip.mp4")
        // newest first, then the "+" tile
        assertEquals(listOf(2 to 0, 3 to 20, 3 to 0, 1 to 0, 0 to 0), album.listdate.map { it.type to it.money })

        // tv_bianji toggles edit mode, which exposes the delete control r6 on each tile; the
        // second tap below leaves it.
        album.findViewById<View>(R.id.tv_bianji).performClick()
        idle(1)
        album.tile(0).findViewById<View>(com.dravetia.dajiang.R.id.r6).performClick()
        idle()
        // Deleting tile 0, the video, leaves the three photo entries and no type 0 entry.
        assertEquals(listOf(3, 3, 1), album.listdate.map { it.type })
        album.findViewById<View>(R.id.tv_bianji).performClick()
        idle(1)

        // Position 2 is the plain photo; its url must be the first of the viewer's EXTRA_URLS.
        album.tile(2).findViewById<View>(R.id.iv_photo).performClick()
        val viewer = shadowOf(album).nextStartedActivity
        assertEquals(ImagePreActivity::class.java.name, viewer.component!!.className)
        assertEquals(album.listdate[2].url, viewer.getStringArrayListExtra(ImagePreActivity.EXTRA_URLS)!![0])
    }

    @Test
    fun aPhotoTakenInThePickerIsAddedInFullSize() {
        Users.signUp("Alice", 1)
        val album = open(Photo_and_VideoActivity::class.java)
        album.tile(0).findViewById<View>(R.id.iv_photo).performClick()
        idle(1)
        album.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireView().findViewById<View>(R.id.bt1).performClick()
        // The album starts ImagePickerActivity for a result; that intent is built into a real
        // picker so its camera entry can run.
        val pick = shadowOf(album).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick.intent).setup().get()
        Screens.allViews(picker.window.decorView).filterIsInstance<GridView>().first().performItemClick(null, 0, 0) // 拍照
        val camera = shadowOf(picker).nextStartedActivityForResult.intent
        val photo = picture("taken.png").readBytes()
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!! // content://…fileprovider/camera/<name>
        // Writes the full bytes to the external cache file named by the uri's last segment. The
        // byte check below proves the picker returns that file rather than a thumbnail.
        File(picker.externalCacheDir, output.lastPathSegment!!).writeBytes(photo) // the camera writes the full photo there
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null) // a camera that wrote its output returns no data
        val taken = shadowOf(picker).resultIntent.getStringArrayListExtra("selectItems")!!
        assertArrayEquals(photo, File(taken[0]).readBytes())
        // Handing the picker's result to the album adds one photo ahead of the add tile.
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        idle(10)
        assertEquals(listOf(1, 0), album.listdate.map { it.type })
    }
}
