package com.jalvovan.tbr.ui.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jalvovan.tbr.ui.imagepicker.utils.ImageLoader

/**
 * Picks photos or videos from the phone (start: the paths come back in the result extra
 * "selectItems") and shows images full screen (startLiuLang). Settings are kept on the one
 * instance and read by the picker and viewer screens.
 */
class ImagePicker private constructor() {

    internal var title = ""
    internal var showCamera = false
    internal var showImage = true
    internal var showVideo = true
    internal var singleType = false
    internal var maxCount = 1
    internal var imagePaths: ArrayList<String>? = null
    internal var imagelogo = false
    internal var imageSave = false

    var imageLoader: ImageLoader? = null
        @JvmName("putImageLoader") set

    fun setTitle(title: String): ImagePicker = apply { this.title = title }

    fun showCamera(showCamera: Boolean): ImagePicker = apply { this.showCamera = showCamera }

    fun showImage(showImage: Boolean): ImagePicker = apply { this.showImage = showImage }

    fun showVideo(showVideo: Boolean): ImagePicker = apply { this.showVideo = showVideo }

    /** Photos and videos can't be picked together. */
    fun setSingleType(singleType: Boolean): ImagePicker = apply { this.singleType = singleType }

    fun setMaxCount(maxCount: Int): ImagePicker = apply { this.maxCount = maxCount }

    fun setImageLoader(imageLoader: ImageLoader): ImagePicker = apply { this.imageLoader = imageLoader }

    /** Paths shown as already picked. */
    fun setImagePaths(imagePaths: ArrayList<String>?): ImagePicker = apply { this.imagePaths = imagePaths }

    /** The viewer shows the app's logo over the image. */
    fun setImagelogo(imagelogo: Boolean): ImagePicker = apply { this.imagelogo = imagelogo }

    /** The viewer offers saving the image to the gallery. */
    fun setImageSave(imageSave: Boolean): ImagePicker = apply { this.imageSave = imageSave }

    fun start(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(activity, ImagePickerActivity::class.java), requestCode)
    }

    /** Full-screen viewer over the list, opened at position. */
    fun startLiuLang(urls: ArrayList<String>, context: Context?, position: Int) {
        open(context, urls, position, 0, null)
    }

    /**
     * Full-screen viewer for one image. With seconds > 0 it closes itself after that many seconds
     * (burn after reading), and a msgId is then reported to the server as read.
     */
    @JvmOverloads
    fun startLiuLang(url: String?, context: Context?, seconds: Int = 0, msgId: String? = null) {
        open(context, arrayListOf(url ?: ""), 0, seconds, msgId)
    }

    private fun open(context: Context?, urls: ArrayList<String>, position: Int, seconds: Int, msgId: String?) {
        context ?: return
        val intent = Intent(context, ImagePreActivity::class.java)
            .putStringArrayListExtra(ImagePreActivity.EXTRA_URLS, urls)
            .putExtra(ImagePreActivity.EXTRA_POSITION, position)
            .putExtra(ImagePreActivity.EXTRA_SECONDS, seconds)
            .putExtra(ImagePreActivity.EXTRA_MSG_ID, msgId)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private val INSTANCE = ImagePicker()

        @JvmStatic
        fun getInstance(): ImagePicker = INSTANCE
    }
}
