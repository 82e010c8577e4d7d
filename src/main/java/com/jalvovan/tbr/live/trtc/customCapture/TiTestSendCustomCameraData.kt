package com.jalvovan.tbr.live.trtc.customCapture

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef

/**
 * Custom capture for the call: opens the camera itself and pushes every preview frame (NV21) to
 * TRTCCloud, which was switched to custom capture before the room was entered. Front camera first.
 */
@Suppress("DEPRECATION")
class TiTestSendCustomCameraData(private val context: Context) : Camera.PreviewCallback {
    private var camera: Camera? = null
    private var surfaceTexture: SurfaceTexture? = null
    private var isFront = true
    private var isPreviewing = false
    private var width = 0
    private var height = 0

    fun start() {
        if (camera == null) open()
        startPreview()
    }

    fun stop() {
        stopPreview()
        camera?.release()
        camera = null
        surfaceTexture?.release()
        surfaceTexture = null
    }

    fun startPreview() {
        val cam = camera ?: return
        cam.setPreviewCallback(this)
        cam.startPreview()
        isPreviewing = true
    }

    fun stopPreview() {
        camera?.setPreviewCallback(null)
        camera?.stopPreview()
        isPreviewing = false
    }

    /** Reopens on the other side, previewing again if it was. */
    fun switchCamera() {
        isFront = !isFront
        if (camera == null) return
        val wasPreviewing = isPreviewing
        stop()
        open()
        if (wasPreviewing) startPreview()
    }

    /** The first camera facing the wanted way; none on a device without one. */
    private fun open() {
        val info = Camera.CameraInfo()
        val facing = if (isFront) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, info)
            if (info.facing != facing) continue
            val cam = Camera.open(i)
            val size = cam.parameters.previewSize
            width = size.width
            height = size.height
            // The preview has to go somewhere; frames reach TRTC through the callback.
            surfaceTexture = SurfaceTexture(0).also { cam.setPreviewTexture(it) }
            camera = cam
            return
        }
    }

    override fun onPreviewFrame(data: ByteArray?, cam: Camera?) {
        data ?: return
        TRTCCloud.sharedInstance(context).sendCustomVideoData(TRTCCloudDef.TRTCVideoFrame().apply {
            pixelFormat = TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_NV21
            bufferType = TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY
            this.data = data
            width = this@TiTestSendCustomCameraData.width
            height = this@TiTestSendCustomCameraData.height
        })
    }
}
