/*
 * Each frame is brought to NV21, compressed to a JPEG at quality 90 and decoded to a Bitmap on the
 * thread that delivers it, and only the drawing is posted to the main thread. start and stop just
 * set or clear the target view, so frames that arrive while no view is set are dropped before any
 * conversion.
 */
package com.jalvovan.tbr.live.trtc.customCapture

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.Handler
import android.os.Looper
import android.view.TextureView
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import java.io.ByteArrayOutputStream

/**
 * Custom render: draws the byte frames (I420 or NV21) of one stream onto a TextureView. Texture
 * frames carry no bytes and are left to GL, which this renderer does not use.
 */
class TestRenderVideoFrame(private val context: Context) : TRTCCloudListener.TRTCVideoRenderListener {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Written by start and stop, read on the render callback thread and again inside the posted
     * block, so every thread sees the latest view.
     */
    @Volatile
    private var textureView: TextureView? = null

    fun start(view: TextureView?) {
        textureView = view
    }

    fun stop() {
        textureView = null
    }

    override fun onRenderVideoFrame(userId: String, streamType: Int, frame: TRTCCloudDef.TRTCVideoFrame) {
        val data = frame.data ?: return
        // Frames with no bytes, no target or a non-positive size are dropped, because YuvImage and
        // Rect need real dimensions.
        if (textureView == null || frame.width <= 0 || frame.height <= 0) return
        val nv21 = when (frame.pixelFormat) {
            TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_NV21 -> data
            TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_I420 -> i420ToNv21(data, frame.width, frame.height)
            else -> return
        }
        // YuvImage can only turn NV21 into something else by compressing it, so a JPEG is the
        // route to a Bitmap.
        val jpeg = ByteArrayOutputStream()
        YuvImage(nv21, ImageFormat.NV21, frame.width, frame.height, null)
            .compressToJpeg(Rect(0, 0, frame.width, frame.height), 90, jpeg)
        val bitmap = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size())
        mainHandler.post {
            // The view is read again here because stop may have run after this block was posted.
            val view = textureView ?: return@post
            val canvas = view.lockCanvas() ?: return@post
            // The destination is the whole canvas, so the frame is stretched to the view's size
            // whatever its aspect ratio.
            canvas.drawBitmap(bitmap, null, Rect(0, 0, canvas.width, canvas.height), null)
            view.unlockCanvasAndPost(canvas)
        }
    }

    /** Y stays; the separate U and V planes become one interleaved VU plane. */
    private fun i420ToNv21(i420: ByteArray, width: Int, height: Int): ByteArray {
        // For a 4x2 frame: ySize 8, quarter 2, output 12 bytes; I420 holds Y then U then V, so
        // each pair written is V then U.
        val ySize = width * height
        val quarter = ySize / 4
        val out = ByteArray(ySize + 2 * quarter)
        System.arraycopy(i420, 0, out, 0, ySize)
        for (i in 0 until quarter) {
            out[ySize + 2 * i] = i420[ySize + quarter + i]
            out[ySize + 2 * i + 1] = i420[ySize + i]
        }
        return out
    }
}
