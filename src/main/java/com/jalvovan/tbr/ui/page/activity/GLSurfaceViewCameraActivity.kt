package com.jalvovan.tbr.ui.page.activity

import android.os.Bundle
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageView
import cn.tillusory.sdk.TiSDKManager
import cn.tillusory.tiui.TiPanelLayout
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.live.trtc.customCapture.TestRenderVideoFrame
import com.jalvovan.tbr.live.trtc.customCapture.TiTestSendCustomCameraData
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef

/**
 * The anchor's beauty setting: the front camera's picture with the beauty panel open over it. The
 * choices stay in TiSDKManager, which the call screen restores.
 */
class GLSurfaceViewCameraActivity : BaseActivity() {
    private lateinit var mCapture: TiTestSendCustomCameraData
    private lateinit var mRender: TestRenderVideoFrame
    private lateinit var mTiPanelLayout: TiPanelLayout

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_beauty_preview)
        mTiPanelLayout = TiPanelLayout(this).init(TiSDKManager.getInstance())
        addContentView(mTiPanelLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        mTiPanelLayout.togglePanel()
    }

    override fun initID() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_meiyan).setOnClickListener { mTiPanelLayout.togglePanel() }
    }

    /** Frames go capture -> TRTCCloud (custom capture) -> local render on the TextureView. */
    override fun initData() {
        mCapture = TiTestSendCustomCameraData(this)
        mRender = TestRenderVideoFrame(this)
        val cloud = TRTCCloud.sharedInstance(this)
        cloud.enableCustomVideoCapture(true)
        cloud.setLocalVideoRenderListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_NV21, TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY, mRender)
        mRender.start(findViewById<TextureView>(R.id.texture_view))
        mCapture.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCapture.stop()
        mRender.stop()
        TRTCCloud.sharedInstance(this).setLocalVideoRenderListener(TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_NV21, TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY, null)
    }
}
