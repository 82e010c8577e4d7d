/*
 * Plays one video in a Jzvd player whose source comes from the "url" intent extra, with screen
 * capture of the window blocked by FLAG_SECURE. The "isNeedDownload" extra decides whether the
 * download button shows, and Back and the pause/resume events are passed to Jzvd so the player
 * handles them first.
 */
package com.jalvovan.tbr.activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import cn.jzvd.Jzvd
import com.jalvovan.tbr.R
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.utils.GlideUtil
import com.jalvovan.tbr.utils.videoUtlis
import kotlinx.android.synthetic.main.activity_video_play.*

class VideoPlayActivity : BaseActivity() {

    private var path: String? = null//视频播放地址

    private var isNeedDownload = true//是否需要下载视频


    override fun initView(savedInstanceState: Bundle?) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_video_play)
        path = intent.extras?.getString("url")
        // Defaults to true when the extra or the whole extras bundle is missing, so the download
        // button shows unless a caller passes false.
        isNeedDownload = intent?.extras?.getBoolean("isNeedDownload", true) ?: true
        if (path.isNullOrBlank()) {
            path = intent.getStringExtra("url")
        }
        jzvdStd.setUp(path, "")
        jzvdStd.findViewById<ImageView>(R.id.download).setOnClickListener {
            videoUtlis.downMp4(this, path)
        }
        jzvdStd.findViewById<ImageView>(R.id.download).visibility =
            if (!isNeedDownload) View.GONE else View.VISIBLE
        jzvdStd.findViewById<ImageView>(com.vondear.camera.R.id.back).setOnClickListener { finish() }

        // The thumbnail is loaded from the same video path, and startVideo then begins playback
        // right away.
        GlideUtil.getInstance().loadImage(this, jzvdStd.thumbImageView, path, true)

        jzvdStd.startVideo()
    }

    override fun onBackPressed() {

        try {
            // backPress returns true when the player has consumed Back itself; otherwise, or if it
            // throws, the activity handles Back normally.
            if (Jzvd.backPress()) {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun initData() {

    }

    override fun initID() {

    }

}
