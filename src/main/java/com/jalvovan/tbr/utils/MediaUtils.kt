/*
 * Reads video metadata and a frame through MediaMetadataRetriever, creating a new retriever for
 * each call and releasing it in finally. It also saves a bitmap as a PNG in the app's external
 * cache and reports a file's size. Every reader except hasVideo lets failures propagate, while
 * hasVideo turns any exception into false.
 */
package com.jalvovan.tbr.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.blankj.utilcode.util.ImageUtils
import com.jalvovan.tbr.MyApplicationLink
import java.io.File
import java.io.FileInputStream

fun getVideoDuration(mediaPath: String): Long{
    val mmr = MediaMetadataRetriever()
    try {
        mmr.setDataSource(mediaPath)
        // The value is in milliseconds. The !! throws when the source has no duration entry.
        val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
        return duration.toLong()
    } finally {
        mmr.release()
    }
}

fun getVideoWidth(mediaPath: String): Int{
    val mmr = MediaMetadataRetriever()
    try {
        mmr.setDataSource(mediaPath)
        val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
        return duration.toInt()
    } finally {
        mmr.release()
    }
}

fun getVideoHeight(mediaPath: String): Int{
    val mmr = MediaMetadataRetriever()
    try {
        mmr.setDataSource(mediaPath)
        val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
        return duration.toInt()
    } finally {
        mmr.release()
    }
}

fun hasVideo(mediaPath: String): Boolean{
    val mmr = MediaMetadataRetriever()
    return try {
        mmr.setDataSource(mediaPath)
        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) == "yes"
    } catch (e: Exception){
        e.printStackTrace()
        false
    } finally {
        mmr.release()
    }
}

fun getVideoFirstFrame(mediaPath: String): Bitmap{
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(mediaPath)
        // The time is in microseconds, so 1000 asks for the frame nearest 1 ms. OPTION_CLOSEST can
        // return a frame that is not a key frame.
        return retriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST)!!
    } finally {
        retriever.release()
    }
}

fun saveVideoFirstFrameToDisk(bitmap: Bitmap): String {
    // The file is named after the current time in milliseconds.
    val filePath = MyApplicationLink.appContext?.externalCacheDir?.absolutePath + "/${System.currentTimeMillis()}.png"
    ImageUtils.save(bitmap, filePath, Bitmap.CompressFormat.PNG)
    return filePath
}

fun getVideoSize(path: String): Int{
    val file = File(path)
    // Returns 0 for a missing file. Otherwise it returns available() of a newly opened stream, and
    // use closes that stream.
    return if (file.exists()) FileInputStream(file).use { it.available() } else 0
}
