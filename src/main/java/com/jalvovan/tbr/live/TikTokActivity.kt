/*
 * Shows a list of anchors as full-screen pages in a vertical RecyclerView that snaps one page at a
 * time, starting at the page tapped on the previous screen. A single VideoView is moved into
 * whichever page comes to rest and plays that anchor's show_video on loop. Page buttons go back,
 * follow or unfollow the anchor, or start a call. call() checks login and permissions, remembers
 * the anchor and sends the request; the callUser observer then opens the call screen, or on
 * failure shows the message and opens the wallet for code "-2".
 */
package com.jalvovan.tbr.live

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.VideoView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.androidisland.ezpermission.EzPermission
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.WalletActivity
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.bean.LiveBean
import com.jalvovan.tbr.bridge.request.TikTokRequestViewModel
import com.jalvovan.tbr.bridge.state.UserDetailViewModel
import com.jalvovan.tbr.live.trtc.TRTCCallActivity
import com.jalvovan.tbr.utils.MediaSoundUtil

/**
 * The anchors one page each, swiped up and down from the one tapped: the page in view plays the
 * anchor's video; follow, and call (a short balance, code "-2", opens the wallet).
 */
class TikTokActivity : BaseActivity() {
    private val mTikTokRequestViewModel: TikTokRequestViewModel by viewModels()
    private val mUserDetailViewModel: UserDetailViewModel by viewModels()
    private var anchors: ArrayList<LiveBean> = arrayListOf()
    /**
     * Set just before requestCallUser, so the callUser observer knows which anchor a successful
     * call is for.
     */
    private var callingAnchor: LiveBean? = null
    private var videoView: VideoView? = null
    /**
     * The page currently holding the player; its thumbnail is shown again when the player moves
     * on.
     */
    private var playingHolder: TikTokAdapter.VideoHolder? = null
    private lateinit var recyclerView: RecyclerView

    companion object {
        fun start(context: Context, position: Int, list: ArrayList<LiveBean>?) {
            context.startActivity(Intent(context, TikTokActivity::class.java)
                .putExtra("position", position)
                .putParcelableArrayListExtra("list", list))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_tik_tok)
        recyclerView = findViewById(R.id.RecyclerViews)
    }

    override fun initID() {
        // A missing extra gives an empty list, so the pager shows no pages.
        anchors = intent.getParcelableArrayListExtra("list") ?: arrayListOf()
        val adapter = TikTokAdapter(anchors)
        adapter.setOnClicListener(object : TikTokAdapter.OnClickListeners {
            override fun BACK(item: LiveBean?) = finish()

            override fun Call(item: LiveBean?) {
                call(item ?: return)
            }

            override fun attention(item: LiveBean?, is_attion: Boolean) {
                val uid = item?.uid ?: return
                // true asks to follow and false to unfollow; each tap observes a new request and
                // shows a toast when it answers.
                if (is_attion) mUserDetailViewModel.requestLikeUser(uid).observe(this@TikTokActivity) { ToastUtils.showShort("关注成功") }
                else mUserDetailViewModel.requestUnlikeUser(uid).observe(this@TikTokActivity) { ToastUtils.showShort("取消关注") }
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        // PagerSnapHelper makes a fling settle on exactly one page, and the scroll listener starts
        // playback only when scrolling goes idle, so nothing starts mid-swipe.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) play()
            }
        })
        recyclerView.scrollToPosition(intent.getIntExtra("position", 0))
        // Posted so it runs after the first layout, when the page at the start position has a view
        // holder to play in.
        recyclerView.post { play() }
    }

    override fun initData() {
        mTikTokRequestViewModel.callUser.observe(this) {
            if (it.isSuccess) {
                // Both values are expected here, because a success only follows requestCallUser,
                // which call() issues after setting callingAnchor.
                TRTCCallActivity.startCallSomeones(this, it.data!!, callingAnchor!!, false)
                MediaSoundUtil.getInstance(MyApplicationLink.appContext).playRingSound()
            } else {
                ToastUtils.showShort(it.msg)
                if (it.code == "-2") startActivity(Intent(this, WalletActivity::class.java))
            }
        }
    }

    private fun call(item: LiveBean) {
        if (!isLogin) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        EzPermission.with(this)
            .permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .request { granted, _, _ ->
                if (granted.size != 2) {
                    ToastUtils.showShort("缺少相机，麦克风等必要权限，请打开相应权限后再试")
                    return@request
                }
                callingAnchor = item
                mTikTokRequestViewModel.requestCallUser(item.uid)
            }
    }

    /** Moves the one player into the page in view and starts that anchor's video. */
    private fun play() {
        // Takes the first page fully on screen, which after snapping is the page in view; when no
        // VideoHolder is found for it, the player stays where it was.
        val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val holder = recyclerView.findViewHolderForAdapterPosition(position) as? TikTokAdapter.VideoHolder ?: return
        val player = videoView ?: VideoView(this).also { videoView = it }
        (player.parent as? ViewGroup)?.removeView(player)
        player.stopPlayback()
        // The old page gets its thumbnail back, since its player is about to leave.
        playingHolder?.thumb?.visibility = View.VISIBLE
        playingHolder = holder
        holder.mPlayerContainer.addView(player, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val url = anchors[position].show_video
        // With no video url, the player stays in the page without a source and the thumbnail keeps
        // covering it.
        if (url.isNullOrBlank()) return
        player.setVideoPath(url)
        player.setOnPreparedListener { mp ->
            mp.isLooping = true
            player.start()
            // The thumbnail is hidden only once the video is ready, so the page does not show an
            // empty player while the video loads.
            holder.thumb.visibility = View.INVISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the activity leaves the foreground.
        videoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops playback and lets the player release its media when the activity is destroyed.
        videoView?.stopPlayback()
    }
}
