/*
 * Runs one side of a one-to-one paid video call, as caller (TYPE_CALL) or callee
 * (TYPE_BEING_CALLED), chosen by the intent extra the companion starters put in. initView sets up
 * the window, the beauty panel for anchors (anchor_status 3), TRTC with custom capture, the
 * view-model observers and a phone-state receiver. initData then reads the intent and builds the
 * inviting or waiting screen; it needs mSelfModel and the views from initView, so it must run
 * after it. initVideoRoom switches to the in-call screen and starts the local preview or balance
 * countdown plus the elapsed-time ticker. Gifts, chat commands, camera toggles and network quality
 * arrive through LiveData and the TRTC listener, while exitRoom, refuseCall and onDestroy tear
 * capture, timers and listeners down.
 */
package com.jalvovan.tbr.live.trtc

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.kevin.floatingeditor.FloatEditorActivity
import cn.tillusory.sdk.TiSDKManager
import cn.tillusory.tiui.TiPanelLayout
import cn.tillusory.tiui.custom.TiSharePreferences

import com.alipay.sdk.app.PayTask
import com.androidisland.ezpermission.EzPermission
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.LiveMsgAdapter
import com.jalvovan.tbr.base.BaseActivity
import com.jalvovan.tbr.bean.LiveBean
import com.jalvovan.tbr.bean.UsersBean
import com.jalvovan.tbr.bridge.request.TRTCVideoRequestViewModel
import com.jalvovan.tbr.bridge.request.UserInfoRequestViewModel
import com.jalvovan.tbr.bridge.state.UserDetailViewModel
import com.jalvovan.tbr.bridge.state.WalletViewModel
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.live.BalanceActivity
import com.jalvovan.tbr.live.bean.LiveMsgBean
import com.jalvovan.tbr.live.trtc.customCapture.TestRenderVideoFrame
import com.jalvovan.tbr.live.trtc.customCapture.TiTestSendCustomCameraData
import com.jalvovan.tbr.live.view.MagicTextView
import com.jalvovan.tbr.service.PhoneStatReceiver
import com.jalvovan.tbr.ui.bean.BeingCallUserBean
import com.jalvovan.tbr.ui.bean.CallUserBean
import com.jalvovan.tbr.ui.bean.EnterRoomBean
import com.jalvovan.tbr.ui.bean.RoomParams
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.GlideUtil
import com.jalvovan.tbr.utils.MediaSoundUtil
import com.jalvovan.tbr.utils.SvgaUtils
import com.jalvovan.tbr.views.CallTipDialogView
import com.jalvovan.tbr.views.RechargeBottomDialogFr
import com.opensource.svgaplayer.SVGAParser
import com.squareup.picasso.Picasso
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.liteav.trtcvideocalldemo.model.ITRTCVideoCall
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallImpl
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallListener
import com.tencent.liteav.trtcvideocalldemo.model.UserModel
import com.tencent.liteav.trtcvideocalldemo.ui.BlurTransformation
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager
import com.tencent.qcloud.tim.uikit.utils.utf8ToString
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.vondear.rxfeature.module.wechat.pay.WechatPayModel
import com.vondear.rxfeature.module.wechat.pay.WechatPayTools
import com.vondear.rxtool.RxVibrateTool
import com.vondear.rxtool.interfaces.OnSuccessAndErrorListener

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Timer
import java.util.TimerTask
import java.util.TreeMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the call state for both directions. Exactly one of mCallUser and mBeingCallUser is filled,
 * by direction. The camera, menu and mute toggles are plain booleans flipped by click handlers.
 * Call_State and reconnection live in the companion, so they are static and shared by every
 * instance of this activity.
 */
class TRTCCallActivity : BaseActivity() {

    private val mWalletViewModel: WalletViewModel by viewModels()
    private val mUserInfoRequestViewModel: UserInfoRequestViewModel by viewModels()
    private val mUserDetailViewModel: UserDetailViewModel by viewModels()
    /**
     * Assigned in initView through ViewModelProviders, because the observers there need it before
     * anything else runs. Touching it before initView throws, since it is lateinit.
     */
    lateinit var mTRTCVideoRequestViewModel: TRTCVideoRequestViewModel
    /**
     * Stays 0 until initData reads PARAM_TYPE. A missing extra falls back to TYPE_BEING_CALLED.
     */
    var mCallType = 0

    /**
     * Filled only on the caller side. sendGift uses its presence to decide which cid to send.
     */
    var mCallUser: CallUserBean? = null
    /**
     * Filled only on the callee side. Its nested user supplies the other party's uid, nick, head
     * and city.
     */
    var mBeingCallUser: BeingCallUserBean? = null
    /**
     * Seeded from spUtils.money in initData. Each successful gift result replaces it with the
     * money that result returns, and the new value is broadcast.
     */
    var mBalance=0.0
    private lateinit var mSelfModel: UserModel
    /**
     * Lets the first camera-on tap start the full custom preview. Later taps only call
     * startPreview on the same capture object.
     */
    private var isStartedCustomCapture = false
    /**
     * Set by initVideoRoom. Until then onNetworkQuality returns at once, so quality reports during
     * ringing never start the timeout.
     */
    private var isEnterRoomSuccess: Boolean = false
    /**
     * Tracks whether networkTimeoutTimer is running, because CountDownTimer cannot be asked. Every
     * start and cancel site updates it, so a running 25 s window is not started again.
     */
    private var networkTimeoutTimerIsStart: Boolean = false
    /**
     * Set by the first successful gift. When it is set, the recharge popup that showCallingView
     * schedules after 60 s is not shown.
     */
    private var isSentGift = false
    /**
     * While this or isRequestRoomOk is true, taps on the hang-up button are ignored.
     */
    var isRequestEnterRoom = false
    var isRequestRoomOk = false
    // 用户操作逻辑抽象成一个接口
    lateinit var mITRTCAVCall: ITRTCVideoCall

    // 腾讯云
    lateinit var mTRTCCloud: TRTCCloud
    var mUserInfo: LiveBean? = null
    private var mEnterRoomBean: EnterRoomBean? = null

    /**
     * Shared by the two mute controls, ll_mute and iv_mk. Either one flips it, but each control
     * updates only its own icon.
     */
    private var isMuteMic = false
    /**
     * Starts true so the speaker is the default output. The ll_handsfree control flips it.
     */
    private var isHandsFree = true
    /**
     * Capture/render pair for the non-anchor path. startCustomLocalPreview picks it when
     * isNeedCaptureMaleUser is true, and the camera toggle passes that flag.
     */
    private var mCustomCapture: TiTestSendCustomCameraData? = null
    private var mCustomRender: TestRenderVideoFrame? = null
    /**
     * Remote renderers keyed by user id, so startCustomRender can stop one and onDestroy can stop
     * all. Every entry holds the same mCustomRender instance.
     */
    private val mCustomRemoteRenderMap = HashMap<String, TestRenderVideoFrame>()

    //主播自定义渲染
    private var mAnchorCustomCapture: TiTestSendCustomCameraData? = null
    /**
     * The anchor-side pair, which startCustomLocalPreview picks when isNeedCaptureMaleUser is
     * false. It is kept apart from the non-anchor pair so the two paths never start or stop each
     * other's objects.
     */
    private var mAnchorCustomRender: TestRenderVideoFrame? = null
    /**
     * Initialized only when anchor_status is 3. The iv_meiyan click uses it, and initData shows
     * that button only to anchors.
     */
    private lateinit var mTiPanelLayout: TiPanelLayout

    /**
     * True means the menu is hidden and the next tap on iv_caidan opens it. dispatchTouchEvent
     * resets it to true when it closes the menu.
     */
    var isCaidan = true
    /**
     * Flipped on every camera switch. Nothing in this class reads it.
     */
    var isHuamian = true
    /**
     * True means the non-anchor camera is off and the next tap on iv_qianzhi turns it on. It also
     * blocks camera switching while the camera is off.
     */
    var isQianzhi = true

    companion object {
        const val TYPE_CALL = 2
        const val TYPE_BEING_CALLED = 1
        const val PARAM_TYPE = "type"
        const val PARAM_USER = "user_model"
        const val PARAM_BEINGCALL_USER = "beingcall_user_model"
        const val PARAM_GROUP_ID = "group_id"
        const val PARAM_OTHER_INVITING_USER = "other_inviting_user_model"
        const val PARAM_BEING_CALL_USER_INFO = "beingcall_user_info"
        private const val MAX_SHOW_INVITING_USER = 2

        /**
         * Passed to CountDownTimer as milliseconds, so the network and phone-call timeout lasts 25
         * seconds before exitRoom runs.
         */
        private const val TIME_OUT_SECOND = 25000L
        const val TAG = "TRTCCallActivity"
        /**
         * 0 while inviting or waiting, 1 once showCallingView runs. onKeyDown reads it to choose
         * between refusing the call and asking before exit. Being static, it keeps its value
         * across instances.
         */
        var Call_State = 0
        /**
         * Written by both starters just before they launch the activity, so it holds the flag of
         * the most recent launch.
         */
        var reconnection = false

        fun startCallSomeones(
            context: Context,
            callUser: CallUserBean,
            targetUser: LiveBean,
            is_reconnection: Boolean
        ) {
            // Caller-side launch. The target's profile travels as PARAM_BEING_CALL_USER_INFO, and
            // initData reads it into mUserInfo. FLAG_ACTIVITY_NEW_TASK lets a non-activity Context
            // start it.
            val starter = Intent(context, TRTCCallActivity::class.java)
            starter.putExtra(PARAM_TYPE, TYPE_CALL)
            starter.putExtra(PARAM_USER, callUser)
            starter.putExtra(PARAM_BEING_CALL_USER_INFO, targetUser)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            reconnection = is_reconnection
            context.startActivity(starter)
        }

        @JvmStatic
        fun startBeingCalls(
            context: Context,
            beingCallUser: BeingCallUserBean,
            is_reconnection: Boolean
        ) {
            val starter = Intent(context, TRTCCallActivity::class.java)
            starter.putExtra(PARAM_TYPE, TYPE_BEING_CALLED)
            starter.putExtra(PARAM_BEINGCALL_USER, beingCallUser)
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            reconnection = is_reconnection
            context.startActivity(starter)
        }

    }

    /**
     * The order matters here. The window flags and supportRequestWindowFeature come before
     * setContentView, the capture objects exist before TRTC is configured, and mSelfModel is built
     * before initData uses it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //禁止截屏
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()

        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //全屏显示
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The platform only accepts window features requested before setContentView, so this call
        // has to stay above it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_call)

        // Only anchors get the beauty panel, laid over the whole content view. The blusher,
        // eyebrow and eyelash picks stored in preferences are applied again, so earlier makeup
        // choices carry into every call.
        if (spUtils?.anchor_status == 3) {
            mTiPanelLayout = TiPanelLayout(this).init(TiSDKManager.getInstance())
            addContentView(mTiPanelLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            mTiPanelLayout.setOnCloseTiPanelListener(object : TiPanelLayout.OnClosedTiPanelListener {
                override fun onClosedTiPanel() {
                    // The icon shows the active image whenever beauty or face trim is enabled.
                    // onResume and initView compute the same expression.
                    findViewById<ImageView>(R.id.iv_meiyan).setImageResource(if (TiSDKManager.getInstance().isBeautyEnable() || TiSDKManager.getInstance().isFaceTrimEnable()) R.mipmap.icon_call_meiyan2 else R.mipmap.icon_call_meiyan)
                }
            })
            // 默认美妆
            TiSDKManager.getInstance().enableMakeup(true)

            // 恢复腮红
            val currentBlusherName = TiSharePreferences.getInstance().currentSelectBlusher
            TiSDKManager.getInstance().setBlusher(
                currentBlusherName,
                TiSharePreferences.getInstance().getBlusherVal(currentBlusherName)
            )
            // 恢复眉毛
            val currentBrowName = TiSharePreferences.getInstance().currentSelectEyebrow
            TiSDKManager.getInstance().setEyeBrow(
                currentBrowName,
                TiSharePreferences.getInstance().getEyeBrowVal(currentBrowName)
            )
            // 恢复睫毛
            val currentLashName = TiSharePreferences.getInstance().currentSelectEyelash
            TiSDKManager.getInstance().setEyeLash(
                currentLashName,
                TiSharePreferences.getInstance().getEyeLashVal(currentLashName)
            )
        }
        // Must run before any startCustomLocalPreview call, since that method reads the four
        // capture and render fields this creates.
        initCustomCapture()
        //美颜
        findViewById<ImageView>(R.id.iv_meiyan).setImageResource(if (TiSDKManager.getInstance().isBeautyEnable() || TiSDKManager.getInstance().isFaceTrimEnable()) R.mipmap.icon_call_meiyan2 else R.mipmap.icon_call_meiyan)

        mTRTCCloud = TRTCCloud.sharedInstance(this)
        // With custom capture on, TRTC sends the frames the app feeds it from the capture objects
        // instead of opening the camera itself.
        mTRTCCloud?.enableCustomVideoCapture(true)

        mTRTCVideoRequestViewModel = ViewModelProviders.of(this).get(
            TRTCVideoRequestViewModel::class.java
        )
        // callStack is cleared whatever the outcome. On success, onCancelVideo shows "refused" to
        // the callee or "cancelled" to the caller and then finishes; on failure the screen just
        // finishes.
        mTRTCVideoRequestViewModel.getRefuseCallResult().observe(this, Observer {
            MyApplicationLink.callStack.clear()
            if (it.isSuccess()){
                onCancelVideo(if (mCallType==TYPE_BEING_CALLED) "已拒绝视频通话" else "已取消视频通话")
            }else{
               finish()
            }
        })
        // Hangs up and closes the screen whenever an exit result arrives. Anchors are then sent to
        // BalanceActivity with the "data" field of the result's JSON as balanceitem, and mCallType
        // 1.
        mTRTCVideoRequestViewModel.getExitRoomResult().observe(this, Observer {
            mITRTCAVCall.hangup()
            finish()
            if (spUtils!!.anchor_status == 3) {
                startActivity(Intent(MyApplicationLink.appContext!!, BalanceActivity::class.java)
                    .putExtra("mCallType",1)
                    .putExtra("balanceitem",JsonUtils.getString(GsonUtils.toJson(it),"data")))
            }
        })
        // The returned money becomes the new balance, is broadcast under action "balance", and the
        // gift animation plays. A result with time 0 and a positive balance keeps the current
        // countdown. Any other result restarts it from time seconds, so time 90 shows 1:30.
        mTRTCVideoRequestViewModel.getSendGiftResult().observe(this, Observer {
            mBalance=it.money
            isSentGift = true
            sendBroadcast(Intent().apply {
                action = "balance"
                putExtra("balance", mBalance)
            })
            showGift(it.gid)
            findViewById<RelativeLayout>(R.id.rl_tangkuang).visibility=View.GONE
            if (it.time==0 && mBalance>0){
                return@Observer
            }
            countDown(it.time.toLong())
        })
        // Paired with removeAdvancedMsgListener in onDestroy. mMsgListener is a property
        // initializer, so it already exists here.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener)

        // Built from stored login data. The layout manager, onRecvCustomCmdMsg's self check and
        // gift rows all key on its userId and userName.
        mSelfModel = UserModel().apply {
            phone = SpUtils.INSTANCE.phone
            userId = SpUtils.INSTANCE.id
            userName = SpUtils.INSTANCE.nikeName
            userAvatar = SpUtils.INSTANCE.head
            userSig = SpUtils.INSTANCE.TIMUsig
        }
        initListener()
        // Starts the one-second sweep that expires gift rows. It runs for the whole life of the
        // activity until onDestroy cancels the timer.
        clearTiming()
        initAnim()
        //动态权限
        EzPermission.with(this)
            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .request { _, _, _ -> }
        //手机通话监听
        val filter = IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL)
        // Status 1 cancels the network timeout. Statuses 2 and 3 start it unless it is already
        // running, so if one of those states lasts 25 s, exitRoom runs.
        phoneStatReceiver = PhoneStatReceiver(object: PhoneStatReceiver.PhoneListener {
            override fun status(status: Int) {
                when (status) {
                    1 -> {
                        networkTimeoutTimer.cancel()
                        networkTimeoutTimerIsStart = false
                    }
                    2, 3 -> {
                        if (!networkTimeoutTimerIsStart){
                            networkTimeoutTimer.start()
                            networkTimeoutTimerIsStart = true
                        }
                    }
                }
            }

        })
        // Registered with both actions from the filter and unregistered in onDestroy.
        registerReceiver(phoneStatReceiver,filter)
    }
    private var phoneStatReceiver: PhoneStatReceiver? = null
    /**
     * Marks the room as entered, which turns on network-quality handling. It then stops the ring
     * and vibration and swaps to the in-call screen. roomBean supplies the money for anchors and
     * the remaining time for others.
     */
    fun initVideoRoom(roomBean: EnterRoomBean, roomParams: RoomParams) {
        isEnterRoomSuccess = true
        MediaSoundUtil.getInstance(this).stopPlay()
        RxVibrateTool.vibrateStop()
        mEnterRoomBean = roomBean
        showCallingView()
        val bg = findViewById<ImageView>(R.id.bg_video)
        bg.visibility = View.GONE
        if (liveMsgAdapter != null) {
            // Adds the content-rules notice to the chat list as a TYPE_TIP item.
            liveMsgAdapter?.addData(LiveMsgBean(LiveMsgAdapter.TYPE_TIP, "系统提示:视频过程中严禁出现任何涉及色情、政治、赌博、暴力等违反国家法规的内容，一经发现，我们将立即对账号进行封停处理", "", "", "", ""))
        }
        // After 60 s this removes item 0, which is the notice when it was the first item added.
        // The Handler uses the looper of the thread calling initVideoRoom.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (liveMsgAdapter != null) {
                    liveMsgAdapter?.remove(0)
                }
            }

        }, 60000)


        // Anchors show their own preview through the anchor capture pair and see the other side's
        // balance. Other users instead get a countdown when time is 120 s or less and is not the
        // "time 0 with money left" case. time 300 shows no countdown, while time 90 counts from
        // 1:30.
        if (spUtils?.anchor_status == 3) {
            val layout = addUserToManager(mSelfModel)
            startCustomLocalPreview(true, layout, mSelfModel.userId)
            layout?.setVideoAvailable(true)
            updateUserBalance(roomBean.money)
            findViewById<TextView>(R.id.tv_one2one_user_balance).visibility = View.VISIBLE
        } else {
            if (roomBean.time == 0 && roomBean.money > 0) {
            } else {
                if (roomBean.time <= 120) {
                    countDown(roomBean.time.toLong())
                }
            }
        }
        // Starts the elapsed-time display from 00:00, and showTimeCount ignores any later call
        // while a ticker exists.
        showTimeCount(0)
    }

    fun updateUserBalance(balance: Double) {
        findViewById<TextView>(R.id.tv_one2one_user_balance).text = "对方余额：$balance"
    }

    /**
     * Creates two independent pairs so the anchor path and the non-anchor path each own their
     * capture and render objects.
     */
    private fun initCustomCapture() {
        mCustomCapture = TiTestSendCustomCameraData(this)
        mCustomRender = TestRenderVideoFrame(this)

        mAnchorCustomCapture = TiTestSendCustomCameraData(this)
        mAnchorCustomRender = TestRenderVideoFrame(this)
    }

    /**
     * Enabling reuses the user's layout or allocates one, registers mCustomRender as that user's
     * I420 byte-array renderer, records it in the map and starts the remote view. Disabling stops
     * the renderer in the map, removes its view and stops the sub-stream view.
     */
    private fun startCustomRender(userId: String, enable: Boolean) {
        var layout = findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).findCloudViewView(userId)
        if (enable) {
            if (layout == null) {
                layout = findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).allocCloudVideoView(userId)
            }
            mTRTCCloud.setRemoteVideoRenderListener(
                userId,
                TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_I420,
                TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_BYTE_ARRAY,
                mCustomRender
            )
            mCustomRender?.start(layout.getVideoView().videoView)
            mCustomRemoteRenderMap[userId] = mCustomRender!!
            mTRTCCloud.startRemoteView(userId, layout.getVideoView())
        } else {
            val remove = mCustomRemoteRenderMap.remove(userId)
            remove?.stop()
            layout?.videoView?.removeVideoView()
            mTRTCCloud.stopRemoteSubStreamView(userId)
        }
    }

    /**
     * isNeedCaptureMaleUser picks the pair: false gives the anchor pair, true the non-anchor pair.
     * Enabling starts capture, registers the renderer for 2D textures and feeds it a new
     * TextureView placed in videoLayout. Disabling stops both objects and recycles the layout for
     * userId.
     */
    private fun startCustomLocalPreview(
        enable: Boolean,
        videoLayout: TRTCVideoLayout? = null,
        userId: String = "",
        isNeedCaptureMaleUser: Boolean = false
    ) {
        val capture = if (!isNeedCaptureMaleUser) mAnchorCustomCapture else mCustomCapture
        val render = if (!isNeedCaptureMaleUser) mAnchorCustomRender else mCustomRender

        if (enable) {
            capture?.start()
            mTRTCCloud.setLocalVideoRenderListener(
                TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D,
                TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE,
                render
            )
            render?.let {
                // A new TextureView is created on every enable, and it is only attached when
                // videoLayout is non-null.
                var surface = TextureView(this)
                videoLayout?.videoView?.addVideoView(surface)
                it.start(surface)
            }
        } else {
            capture?.stop()
            render?.stop()
            findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).recyclerCloudViewView(userId)
        }
    }

    private lateinit var svgaUtils: SvgaUtils
    /**
     * Binds the full-screen SVGA view. showGift needs svgaUtils, so this must have run before the
     * first gift result arrives.
     */
    override fun initID() {
        svgaUtils =
            SvgaUtils(this, findViewById(R.id.mGiftAnimSIV))
        svgaUtils.initAnimator()
    }

    private var mSVGAParse: SVGAParser? = null
    private var inAnim: TranslateAnimation? = null
    private var giftNumberAnim: NumberAnim? = null

    /**
     * A single TranslateAnimation is shared by all new gift rows. Each new row installs its own
     * listener on it, so when the animation ends only the latest row's count animator runs.
     */
    private fun initAnim() {
        inAnim = AnimationUtils.loadAnimation(
            this,
            R.anim.gift_in
        ) as TranslateAnimation
        // One NumberAnim is shared by all rows, so starting a count animation on one row cancels
        // the running one on another.
        giftNumberAnim = NumberAnim()
    }

    /**
     * Gift ids 4 to 8 first play a full-screen SVGA animation; for example "6" plays svg1 and "4"
     * plays svg5. A matching row in ll_gift_group, found by its tag, gets its count raised.
     * Otherwise a new row is added, after older rows are cleared when two or more are shown.
     */
    fun showGift(giftId: String) {
        when (giftId) {
            "6" -> {
                svgaUtils.startAnimator("svg1")
            }
            "7" -> {
                svgaUtils.startAnimator("svg2")
            }
            "5" -> {
                svgaUtils.startAnimator("svg3")
            }
            "8" -> {
                svgaUtils.startAnimator("svg4")
            }
            "4" -> {
                svgaUtils.startAnimator("svg5")
            }
        }
        // Rows carry their gift id string as the view tag, set in getNewGiftView, so a repeated
        // gift finds its existing row.
        val giftView: View? = findViewById<LinearLayout>(R.id.ll_gift_group).findViewWithTag<View>(giftId)
        if (null == giftView) {
            val size: Int = findViewById<LinearLayout>(R.id.ll_gift_group).childCount
            // For each ordered pair of rows, the row with the older gift_type timestamp is
            // animated out. With timestamps 100 and 200, both pairs target row 0. removeGiftView
            // only removes a row when its exit animation ends, so childCount stays fixed during
            // the loop.
            if (size >= 2) {
                for (i in 0 until size) {
                    for (j in 0 until size) {
                        if (i == j) continue
                        if (findViewById<LinearLayout>(R.id.ll_gift_group).getChildAt(i) == null) continue
                        if (findViewById<LinearLayout>(R.id.ll_gift_group).getChildAt(j) == null) continue
                        val startTime: Long =
                            findViewById<LinearLayout>(R.id.ll_gift_group).getChildAt(i).findViewById<ImageView>(R.id.gift_type)
                                .getTag() as Long
                        val endTime: Long =
                            findViewById<LinearLayout>(R.id.ll_gift_group).getChildAt(j).findViewById<ImageView>(R.id.gift_type)
                                .getTag() as Long
                        if (startTime > endTime) {
                            removeGiftView(j)
                        } else {
                            removeGiftView(i)
                        }
                    }
                }
            }
            val newGiftView = getNewGiftView(
                giftId
            ) as LinearLayout
            findViewById<LinearLayout>(R.id.ll_gift_group).addView(newGiftView)
            // The entry animation starts before its listener is set. This works because
            // onAnimationEnd fires later, once the animation runs.
            newGiftView.startAnimation(inAnim)
            val mtvGiftNum = newGiftView.findViewById<MagicTextView>(R.id.mtv_giftNum)
            inAnim!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    giftNumberAnim!!.showAnimator(mtvGiftNum)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        } else {
            // Refreshing the timestamp restarts this row's expiry in clearTiming and makes it the
            // newest in the pair check.
            giftView.findViewById<ImageView>(R.id.gift_type).tag = System.currentTimeMillis()
            val giftNumText = giftView.findViewById<MagicTextView>(R.id.mtv_giftNum)
            // The count lives in the text's tag as an Int starting at 1, so a second identical
            // gift shows "x2" and a third "x3".
            var giftNumber = giftNumText.tag as Int
            giftNumber += 1
            giftNumText.text = "x$giftNumber"
            giftNumText.tag = giftNumber
            giftNumberAnim!!.showAnimator(giftNumText)
        }
    }

    /**
     * Looks the child up by position when called, plays gift_out, and removes that exact view
     * object when the animation ends. The animation start is posted through runOnUiThread, so the
     * timer sweep can call this too.
     */
    private fun removeGiftView(position: Int) {
        val giftView =
            findViewById<LinearLayout>(R.id.ll_gift_group).getChildAt(position)
        val anim = AnimationUtils.loadAnimation(this, R.anim.gift_out)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                findViewById<LinearLayout>(R.id.ll_gift_group).removeView(giftView)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        runOnUiThread {
            giftView.startAnimation(
                anim
            )
        }
    }

    /**
     * Indexed by gift id minus one, so id "1" uses gift01 and id "8" uses gift08.
     */
    private val giftIcon = intArrayOf(
        R.drawable.gift01, R.drawable.gift02, R.drawable.gift03, R.drawable.gift04,
        R.drawable.gift05, R.drawable.gift06, R.drawable.gift07, R.drawable.gift08

    )

    /**
     * Builds one gift row with three tags. The row holds the gift id for lookup, gift_type holds
     * the creation time in ms for expiry and ordering, and gift_name holds the numeric id that
     * clearTiming uses to pick the display time. An id outside "1"–"8" leaves the icon and name
     * empty.
     */
    private fun getNewGiftView(flag: String): View? {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.item_gift_message, null)
        view.tag = flag
        val giftType = view.findViewById<ImageView>(R.id.gift_type)
        val giftName = view.findViewById<TextView>(R.id.gift_name)
        val name = view.findViewById<TextView>(R.id.name)
        giftType.tag = System.currentTimeMillis()
        val giftNumText = view.findViewById<MagicTextView>(R.id.mtv_giftNum)
        giftNumText.tag = 1
        giftNumText.text = ""
        // An anchor receives gifts, so the row shows the other party's nick. Other users send
        // them, so it shows their own name.
        if (spUtils?.anchor_status == 3) {
            name.text =if (mCallType==TYPE_BEING_CALLED)
                (mBeingCallUser?.user?.nick) else
                (mUserInfo?.getNick())
        } else
            name.text = mSelfModel.userName
        when (flag) {
            "1" -> {
                giftType.setImageResource(giftIcon[0])
                giftName.setTag(1)
                giftName.text = "“点赞”"
            }
            "2" -> {
                giftType.setImageResource(giftIcon[1])
                giftName.setTag(2)
                giftName.text = "“香吻”"
            }
            "3" -> {
                giftType.setImageResource(giftIcon[2])
                giftName.setTag(3)
                giftName.text = "“棒棒糖”"
            }
            "4" -> {
                giftType.setImageResource(giftIcon[3])
                giftName.setTag(4)
                giftName.text = "“灭火器”"
            }
            "5" -> {
                giftType.setImageResource(giftIcon[4])
                giftName.setTag(5)
                giftName.text = "“打屁屁”"
            }
            "6" -> {
                giftType.setImageResource(giftIcon[5])
                giftName.setTag(6)
                giftName.text = "“甜心号”"
            }
            "7" -> {
                giftType.setImageResource(giftIcon[6])
                giftName.setTag(7)
                giftName.text = "“城堡”"
            }
            "8" -> {
                giftType.setImageResource(giftIcon[7])
                giftName.setTag(8)
                giftName.text = "“帝王套”"
            }
        }
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // The value is in pixels, not dp, so the gap between rows changes with screen density.
        layoutParams.topMargin = 10
        view.layoutParams = layoutParams
        return view
    }

    private var timer = Timer()

    /**
     * Every 1000 ms on the UI thread, rows older than their display time are animated out. Rows
     * for gift ids above 3 stay 20 s, others 5 s. A "2" sent at t goes on the first sweep at or
     * after t+5000 ms, and a "6" after 20000 ms.
     */
    private fun clearTiming() {
        timer.schedule(object : TimerTask() {
            override fun run() = runOnUiThread {
                var typeTag: Int?
                if (findViewById<LinearLayout>(R.id.ll_gift_group) == null)return@runOnUiThread
                val size: Int = findViewById<LinearLayout>(R.id.ll_gift_group).childCount
                for (position in 0 until size) {
                    val giftView = findViewById<LinearLayout>(R.id.ll_gift_group).getChildAt(position)
                    val giftImg = giftView.findViewById<ImageView>(R.id.gift_type)
                    val giftName = giftView.findViewById<TextView>(R.id.gift_name)
                    val userTag = giftImg.tag as Long
                    typeTag = null
                    if (giftName.tag is Int)
                        typeTag = giftName.tag as Int
                    // A row whose gift_name tag is not an Int gets the 5 s time.
                    val timeDelay = if (typeTag != null && (typeTag!! > 3)) 20000 else 5000
                    val time = System.currentTimeMillis() - userTag
                    if (time >= timeDelay) {
                        removeGiftView(position)
                    }
                }
            }

        }, 0, 1000)
    }

    /**
     * Backing list for liveMsgAdapter. Chat lines and the rules notice are added through the
     * adapter.
     */
    private var liveMsg = arrayListOf<LiveMsgBean>()

    /***
     * 聊天消息列表
     */
    internal var liveMsgAdapter: LiveMsgAdapter? = null

    /**
     * Needs mSelfModel and the views from initView. It creates the call object, registers
     * mTRTCVideoCallListener, reads the direction and fills the sponsor, profile and button UI.
     */
    override fun initData() {
        mSVGAParse = SVGAParser(this)
        mBalance= spUtils?.money!!.toDouble()
        mITRTCAVCall = TRTCVideoCallImpl.sharedInstance(this)
        mITRTCAVCall.init()
        // 添加回调接口
        mITRTCAVCall.addListener(mTRTCVideoCallListener)
        mCallType = intent.getIntExtra(PARAM_TYPE, TYPE_BEING_CALLED)
        if (mCallType == TYPE_BEING_CALLED) {
            mBeingCallUser = intent.getParcelableExtra(PARAM_BEINGCALL_USER)
            showWaitingResponseView()
        } else {
            mCallUser = intent.getParcelableExtra(PARAM_USER)
            mUserInfo = intent.getParcelableExtra(PARAM_BEING_CALL_USER_INFO)
            // When the target has no uid, its id is copied in, because onUserEnter, sendGift and
            // the follow button all match on uid.
            if (mUserInfo?.getUid().isNullOrEmpty()) {
                mUserInfo?.setUid("${mUserInfo?.getId()}")
            }
            showInvitingView()
        }
        // Non-anchors register their own layout with video off until they turn the camera on. If
        // allocation returns null, initData returns here, and the hang-up listener, chat list,
        // time thread and profile setup below are skipped.
        if (spUtils?.anchor_status != 3) {
            findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).setMySelfUserId(mSelfModel.userId)
            val layout = addUserToManager(mSelfModel) ?: return
            layout.setVideoAvailable(false)
        }
        // The tap is debounced by isFastClick and ignored while either enter-room flag is set.
        // Otherwise the call is refused or cancelled, whichever side this is.
        findViewById<LinearLayout>(R.id.ll_hangup).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (BaseTools.isFastClick()) return
                if (isRequestEnterRoom || isRequestRoomOk) return
                refuseCall()
            }
        })
        liveMsgAdapter = LiveMsgAdapter(liveMsg)
        findViewById<RecyclerView>(R.id.RecyclerViews).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.RecyclerViews).adapter = liveMsgAdapter
        //通话计时线程
        mTimeHandlerThread = HandlerThread("time-count-thread")
        mTimeHandlerThread?.start()

        mTimeHandler = Handler(mTimeHandlerThread!!.looper)

        findViewById<View>(R.id.gerenziliao).visibility = View.GONE
        findViewById<View>(R.id.md_caidan).visibility = View.GONE
        findViewById<View>(R.id.ll_edtext).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.ll_danmu).visibility = View.GONE
        findViewById<TextView>(R.id.tv_one2one_video_time).visibility = View.GONE
        // The callee sees the caller's blurred head as the background and their avatar, nick and
        // age/city line.
        if (mCallType == TYPE_BEING_CALLED) {
            GlideUtil.getInstance().loadBlurImage(
                this,
                findViewById(R.id.bg_video),
                mBeingCallUser?.user?.head
            )
            findViewById<TextView>(R.id.tv_video_tag)?.let {
                it.text = "正在邀请你视频..."
            }
            Glide.with(this).load(mBeingCallUser?.user?.head).into(findViewById<CircleImageView>(R.id.iv_sponsor_avatar))
            findViewById<TextView>(R.id.tv_sponsor_user_nick)?.let {
                it.text = mBeingCallUser?.user?.nick
            }
            // An anchor sees a new-user badge when the other side has not paid (haspayed not 1) or
            // the bean is missing.
            if (spUtils?.anchor_status== 3) {
                if (mBeingCallUser==null || mBeingCallUser?.haspayed != 1) {
                    findViewById<TextView>(R.id.tv_sponsor_user_nick)?.let {
                        it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new_user, 0, 0, 0)
                    }
                }
            }

            Glide.with(this).load(mBeingCallUser?.user?.head).into(findViewById<CircleImageView>(R.id.iv_head))
            findViewById<TextView>(R.id.tv_name)?.let {
                it.text = mBeingCallUser?.user?.nick
            }
            findViewById<TextView>(R.id.tv_jiesao)?.let {
                // birthday_y is treated as a year and set to January 1st, so "1995" is passed as
                // "1995-1-1" to the age helper. With no year, only the city is shown.
                it.text = if (mBeingCallUser?.user?.birthday_y.isNullOrBlank()) {
                    mBeingCallUser?.user?.city
                } else {
                    (BaseTools.getAgeByDateString(mBeingCallUser?.user?.birthday_y + "-1-1")
                        .toString() + "岁 " + mBeingCallUser?.user?.city)
                }
            }
            islike = mBeingCallUser?.user?.islike == 1
        } else {
            findViewById<TextView>(R.id.tv_video_tag).text = "正在等待对方接受视频..."
            GlideUtil.getInstance()
                .loadBlurImage(this, findViewById(R.id.bg_video), mUserInfo?.getHead())
            Glide.with(this).load(mUserInfo?.getHead()).into(findViewById<CircleImageView>(R.id.iv_sponsor_avatar))
            findViewById<TextView>(R.id.tv_sponsor_user_nick).text = mUserInfo?.getNick()
            if (spUtils?.anchor_status == 3) {
                if (mCallUser==null || mCallUser?.haspayed != 1) {
                    findViewById<TextView>(R.id.tv_sponsor_user_nick)?.let {
                        it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_new_user, 0, 0, 0)
                    }
                }
            }
            Glide.with(this).load(mUserInfo?.getHead()).into(findViewById<CircleImageView>(R.id.iv_head))
            findViewById<TextView>(R.id.tv_name)?.let {
                it.text = mUserInfo?.getNick()
            }
            findViewById<TextView>(R.id.tv_jiesao)?.let {
                it.text = if (mUserInfo?.getBirthday_y()
                        .isNullOrBlank()
                ) mUserInfo?.getCity() else (BaseTools.getAgeByDateString(
                    mUserInfo?.getBirthday_y() + "-1-1"
                ).toString() + "岁 " + mUserInfo?.getCity())
            }
            // getIslike() equal to 1 means followed. A null uid value or bean gives false.
            islike = mUserInfo?.getIslike().let {
                it == 1
            }
        }
        // The recharge popup starts INVISIBLE for non-anchors and GONE for anchors. The camera
        // toggle is visible only to non-anchors, and the beauty button only to anchors.
        findViewById<RelativeLayout>(R.id.rl_tangkuang).visibility = if (spUtils?.anchor_status != 3) View.INVISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_qianzhi)?.visibility = if (spUtils?.anchor_status != 3) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_meiyan)?.visibility = if (spUtils?.anchor_status != 3) View.INVISIBLE else View.VISIBLE

        // Picks the same two icons that likeUser and unlikeUser set, so the button starts in the
        // state the profile reports.
        if (islike) {
            findViewById<ImageView>(R.id.cb_guangzhu_ob)?.let {
                it.setImageDrawable(resources.getDrawable(R.mipmap.tiktop_title_add_no))
            }
        } else {
            findViewById<ImageView>(R.id.cb_guangzhu_ob)?.let {
                it.setImageDrawable(resources.getDrawable(R.mipmap.tiktop_title_add_yes))
            }
        }
    }

    private var mTimeHandlerThread: HandlerThread? = null
    var mTimeRunnable: Runnable? = null
    var mTimeHandler: Handler? = null
    var mTimeCount = 0
    /**
     * The guard keeps a single ticker. The first tick is posted one second later on the time
     * thread, through the runnable TimeCountTicker builds from this activity.
     */
    private fun showTimeCount(timecount: Int) {
        if (null != mTimeRunnable) return
        mTimeCount = timecount
        findViewById<TextView>(R.id.tv_one2one_video_time).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_one2one_video_time).text = getShowTime(mTimeCount)
        if (null == mTimeRunnable) {
            mTimeRunnable = TimeCountTicker(this)
        }
        mTimeHandler!!.postDelayed(mTimeRunnable!!, 1000)
    }

    /**
     * Minutes are not capped at 59, so 125 gives "02:05" and 3600 gives "60:00".
     */
    fun getShowTime(count: Int): String {
        val min = count / 60
        val second = count % 60
        return String.format("%02d:%02d", min, second)
    }

    /**
     * Clearing the runnable reference lets a later showTimeCount start a fresh ticker.
     */
    private fun stopTimeCount() {
        // 未接通时计时从未开始，此时没有需要移除的回调
        mTimeRunnable?.let { mTimeHandler?.removeCallbacks(it) }
        mTimeRunnable = null
    }

    /***
     * 拒绝接听
     */
    private fun refuseCall() {
        (if (mCallType == TYPE_CALL) mCallUser?.cid
        else mBeingCallUser?.cid)?.let {
            // Uses the cid for this call direction. If it is null, no request is sent and the
            // screen stays open. The outcome arrives in the getRefuseCallResult observer.
            mTRTCVideoRequestViewModel.requestRefuseCall(it)
        }
    }


    /**
     * Called from initView, before initData reads mCallType and the beans. Handlers that use them
     * only read them when tapped.
     */
    private fun initListener() {

        // Mutes or unmutes the microphone through the call object and marks img_mute active to
        // match.
        findViewById<LinearLayout>(R.id.ll_mute)?.setOnClickListener {
            isMuteMic = !isMuteMic
            mITRTCAVCall.setMicMute(isMuteMic)
            findViewById<ImageView>(R.id.img_mute).isActivated = isMuteMic
            ToastUtils.showLong(if (isMuteMic) "开启静音" else "关闭静音")
        }

        // Besides switching the audio route, this clicks iv_caidan, which flips the menu's open
        // state.
        findViewById<LinearLayout>(R.id.ll_handsfree)?.setOnClickListener {
            isHandsFree = !isHandsFree
            mITRTCAVCall.setHandsFree(isHandsFree)
            findViewById<ImageView>(R.id.img_handsfree).isActivated = isHandsFree
            ToastUtils.showLong(if (isHandsFree) "使用扬声器" else "使用听筒")
            findViewById<ImageView>(R.id.iv_caidan).performClick()
        }

        findViewById<ImageView>(R.id.img_mute)?.isActivated = isMuteMic
        findViewById<ImageView>(R.id.img_handsfree)?.isActivated = isHandsFree

        // The floating editor needs the overlay permission. It opens only if no
        // FloatEditorActivity is already in the stack. A permanent denial sends the user to the
        // app's permission settings.
        findViewById<TextView>(R.id.tv_edtexts)?.setOnClickListener {
            XXPermissions.with(this)
                .permission(Permission.SYSTEM_ALERT_WINDOW)
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        if (!ActivityUtils.isActivityExistsInStack(FloatEditorActivity::class.java)) {
                            EditorClickListener(this@TRTCCallActivity).onClick(null)
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        if (never) {
                            ToastUtils.showLong("悬浮窗权限被永久拒绝授权，请手动授予悬浮窗权限")
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(this@TRTCCallActivity, permissions)
                        } else {
                            ToastUtils.showLong("获取悬浮窗权限失败")
                        }
                    }
                })
        }

        // The non-anchor camera toggle. The first turn-on starts the non-anchor capture into the
        // self layout. Custom command 3 (on) or 2 (off) goes to the other side through
        // sendCustomCmdMsg with reliable and ordered delivery. onRecvCustomCmdMsg on the far end
        // maps those same ids to showing or hiding this user's video.
        findViewById<ImageView>(R.id.iv_qianzhi)?.setOnClickListener {
            val view = findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).findCloudViewView(mSelfModel.userId)
            if (isQianzhi) {
                findViewById<ImageView>(R.id.iv_qianzhi)?.setImageDrawable(resources.getDrawable(R.mipmap.icon_call_qianzhi2))
                //首次开启摄像头时启动自定义采集
                if (!isStartedCustomCapture) {
                    startCustomLocalPreview(true, view, mSelfModel.userId, isNeedCaptureMaleUser = true)
                    isStartedCustomCapture = true
                } else {
                    mCustomCapture?.startPreview()
                }
                //通知对方摄像头已开启
                mTRTCCloud.sendCustomCmdMsg(3, "开启摄像头".toByteArray(), true, true)
                //男用户主动显示自己
                view.setVideoAvailable(true)
            } else {
                findViewById<ImageView>(R.id.iv_qianzhi)?.setImageDrawable(resources.getDrawable(R.mipmap.icon_call_qianzhi))
                //停止预览
                mCustomCapture?.stopPreview()
                //通知对方摄像头已关闭
                mTRTCCloud.sendCustomCmdMsg(2, "关闭摄像头".toByteArray(), true, true)
                view.setVideoAvailable(false)
            }
            isQianzhi = !isQianzhi
        }

        // Non-anchors cannot switch cameras while their camera is off. Anchors switch the anchor
        // capture, others the non-anchor one. A RuntimeException from the switch is caught and
        // printed, so the tap does nothing further.
        findViewById<ImageView>(R.id.id_huamian)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                try {
                    if (isQianzhi && spUtils?.anchor_status != 3) return
                    isHuamian = !isHuamian
                    if (spUtils?.anchor_status == 3) {
                        mAnchorCustomCapture?.switchCamera()
                    } else {
                        mCustomCapture?.switchCamera()
                    }
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }
        })

        //礼物
        findViewById<ImageView>(R.id.iv_gifts)?.setOnClickListener {
            if (spUtils?.anchor_status==3) return@setOnClickListener
            GiftDialogClickListener(this).onClick(it)
        }

        findViewById<ImageView>(R.id.iv_mk)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isMuteMic = !isMuteMic
                mITRTCAVCall.setMicMute(isMuteMic)
                ToastUtils.showShort(if (isMuteMic) "开启静音" else "关闭静音")
                if (isMuteMic) {
                    findViewById<ImageView>(R.id.iv_mk)?.setImageDrawable(resources.getDrawable(R.mipmap.icon_call_mk))
                } else {
                    findViewById<ImageView>(R.id.iv_mk)?.setImageDrawable(resources.getDrawable(R.mipmap.icon_call_mk2))
                }
            }
        })

        // The back arrow is handled by ExitClickListener with this activity.
        findViewById<ImageView>(R.id.iv_back)?.setOnClickListener(ExitClickListener(this))

        findViewById<ImageView>(R.id.iv_meiyan)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only anchors can tap this, since initData hides the button for others, so
                // mTiPanelLayout is set whenever it runs.
                mTiPanelLayout.togglePanel()
            }
        })

        // Opens or closes the menu container and swaps the icon to match, then flips the flag for
        // the next tap.
        findViewById<ImageView>(R.id.iv_caidan)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isCaidan) {
                    findViewById<LinearLayout>(R.id.ll_caidans_all)?.visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_caidan)?.setImageDrawable(resources.getDrawable(R.mipmap.icon_call_caidan))
                } else {
                    findViewById<LinearLayout>(R.id.ll_caidans_all)?.visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.iv_caidan)?.setImageDrawable(resources.getDrawable(R.mipmap.icon_call_caidan2))
                }
                isCaidan = !isCaidan
            }
        })
        findViewById<TextView>(R.id.tv_daojishi_quchongzhi)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               openRechargeDialog()
            }

        })
        // Taps within 300 ms are ignored. The uid comes from the bean for this direction, and
        // islike flips right away so the next tap sends the opposite request. The callbacks given
        // to likeUser and unlikeUser flip islike once more.
        findViewById<ImageView>(R.id.cb_guangzhu_ob)?.setOnClickListener {
            if (BaseTools.isFastClick(300)) return@setOnClickListener
            if (mCallType==TYPE_BEING_CALLED){
                if (islike) {
                    unlikeUser(mBeingCallUser?.user?.uid!!)
                } else {
                    likeUser(mBeingCallUser?.user?.uid!!)
                }
                islike = !islike
            }else{
                if (islike) {
                    unlikeUser(mUserInfo?.getUid()!!)
                } else {
                    likeUser(mUserInfo?.getUid()!!)
                }
                islike = !islike
            }
        }
    }

    /**
     * Each emission of the returned LiveData sets the followed icon and shows a toast. The lambda
     * passed to requestLikeUser flips islike.
     */
    private fun likeUser(uid: String) {
        mUserDetailViewModel.requestLikeUser(uid) {
            islike = !islike
        }.observe(this@TRTCCallActivity, Observer {
            findViewById<ImageView>(R.id.cb_guangzhu_ob)?.let { img ->
                img.setImageDrawable(resources.getDrawable(R.mipmap.tiktop_title_add_no))
                ToastUtils.showShort("关注成功")
            }
        })
    }

    /**
     * Mirror of likeUser: each emission restores the not-followed icon and shows a toast.
     */
    private fun unlikeUser(uid: String) {
        mUserDetailViewModel.requestUnlikeUser(uid) {
            islike = !islike
        }.observe(this@TRTCCallActivity, Observer {
            findViewById<ImageView>(R.id.cb_guangzhu_ob)?.let { img ->
                img.setImageDrawable(resources.getDrawable(R.mipmap.tiktop_title_add_yes))
                ToastUtils.showShort("取消关注")

            }
        })
    }
    /**
     * Shows the recharge sheet. RechargePayLambda receives its click with this activity.
     */
    fun openRechargeDialog(){
        val fr = RechargeBottomDialogFr()
        fr.setClickEvent(RechargePayLambda(this))
        fr.show(supportFragmentManager, "FR")
    }
    /**
     * Sends the exit request with this direction's cid, or "" when it is missing, and stops both
     * local capture pairs at once. Hang-up and finish happen later, in the getExitRoomResult
     * observer. The network timeout and the confirmed back key both end here.
     */
    fun exitRoom() {
        mTRTCVideoRequestViewModel.requestExitRoom(
            if (mCallType == TYPE_CALL) mCallUser?.cid ?: ""
            else mBeingCallUser?.cid ?: ""
        )
        startCustomLocalPreview(false)
        startCustomLocalPreview(false, null, "", true)
    }

    /**
     * The cid comes from mCallUser when present, otherwise from the callee bean. The receiver uid
     * is mUserInfo's, or else the other party's from the bean. The result reaches the
     * getSendGiftResult observer.
     */
    fun sendGift(gid: String) {
        mTRTCVideoRequestViewModel.requestSendGift(
            if (mCallUser != null) (mCallUser?.cid ?: "") else (mBeingCallUser?.cid ?: ""),
            (mUserInfo?.getUid() ?: mBeingCallUser?.user?.uid ?: ""),
            gid
        )
    }

    /**
     * Clears callStack, stops ringing and plays the reject sound. It then closes the camera and
     * TRTC room, and removes the call and IM listeners. Finally it stops every timer, handler
     * callback and thread this class started, and all capture and render objects, ending with the
     * beauty SDK.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplicationLink.callStack.clear()
        MediaSoundUtil.getInstance(this).stopPlay()
        MediaSoundUtil.getInstance(this).playRejectSound()
        RxVibrateTool.vibrateStop()
        mITRTCAVCall.closeCamera()
        mTRTCCloud.exitRoom()
        //移除回调接口
        mITRTCAVCall.removeListener(mTRTCVideoCallListener)
        stopTimeCount()
        mTimeHandlerThread!!.quit()
        timer.cancel()
        networkTimeoutTimer.cancel()
        handler.removeCallbacks(runnable)
        mCountDownTimer?.cancel()
        unregisterReceiver(phoneStatReceiver)
        phoneStatReceiver = null
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener)
        for (value in mCustomRemoteRenderMap.values) {
            value.stop()
        }
        mCustomRemoteRenderMap.clear()
        mCustomCapture?.stop()
        mAnchorCustomCapture?.stop()
        mAnchorCustomRender?.stop()
        TiSDKManager.getInstance().destroy()
    }

    /**
     * Property initializers run when the activity is constructed, so this listener exists before
     * initView registers it.
     */
    private val mMsgListener = TRTCCallActivityMsgListener(this)

    /***
     * 被呼叫时等待接听
     */
    private fun showWaitingResponseView() {
        // Callee screen. State 0 makes the back key refuse. The accept button stops the ring,
        // vibration and network timer, clears callStack, then hands the tap to
        // WaitingResponseClickListener.
        Call_State = 0
        findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).setMySelfUserId(mSelfModel.userId)
        findViewById<Group>(R.id.group_sponsor).visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.ll_hangup).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_mHangup).text = "拒绝"
        findViewById<LinearLayout>(R.id.ll_dialing).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_handsfree).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_mute).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_dialing).setOnClickListener {
            MediaSoundUtil.getInstance(this).stopPlay()
            RxVibrateTool.vibrateStop()
            networkTimeoutTimer.cancel()
            MyApplicationLink.callStack.clear()
            WaitingResponseClickListener(this).onClick(it)
        }
    }

    /***
     * 创建一个handler
     */
    val handler: Handler = Handler()
    /**
     * Posted 40 s after showInvitingView and removed in onDestroy. Both handler and runnable are
     * created with the activity.
     */
    val runnable: Runnable = CallStatusChecker(this)

    /**
     * Also closes any open floating editor, so it never outlives the call screen.
     */
    override fun finish() {
        super.finish()
        ActivityUtils.finishActivity(FloatEditorActivity::class.java)
    }

    /**
     * Caller screen: only a cancel button and the sponsor card. CallStatusChecker runs once, 40 s
     * later, on the main handler.
     */
    private fun showInvitingView() {
        Call_State = 0
        findViewById<LinearLayout>(R.id.ll_hangup).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_mHangup).text = "取消"
        findViewById<LinearLayout>(R.id.ll_dialing).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_handsfree).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_mute)?.visibility = View.GONE
        findViewById<Group>(R.id.group_sponsor)?.visibility = View.VISIBLE


        handler?.postDelayed(runnable, 40 * 1000)
    }

    /**
     * State 1 makes the back key ask before exiting. The waiting controls are hidden and the
     * profile, menu, text input and chat areas shown. For non-anchors, a coroutine waits 60 s and
     * then shows the recharge popup unless a gift went through first.
     */
    private fun showCallingView() {
        Call_State = 1
        findViewById<Group>(R.id.group_sponsor)?.visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_hangup).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_dialing).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_handsfree).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_mute).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rl_calling).visibility = View.GONE
        findViewById<View>(R.id.gerenziliao).visibility = View.VISIBLE
        findViewById<View>(R.id.md_caidan).visibility = View.VISIBLE
        findViewById<View>(R.id.ll_edtext).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.ll_danmu).visibility = View.VISIBLE
        if (spUtils?.anchor_status != 3) {
            launch {
                delay(60000)
                if (!isSentGift)
                    findViewById<RelativeLayout>(R.id.rl_tangkuang).visibility = View.VISIBLE
            }
        }

    }
    /**
     * True when the current user follows the other party. initData sets it, and the follow button
     * and the like/unlike callbacks flip it.
     */
    private var islike = false

    /**
     * Most callbacks are empty. Only errors, user entry, video availability, network quality and
     * custom commands do anything.
     */
    private val mTRTCVideoCallListener = object : TRTCVideoCallListener {
        override fun onInvited(
            sponsor: String,
            userIdList: MutableList<String>,
            isFromGroup: Boolean,
            callType: Int
        ) {
        }

        override fun onNoResp(userId: String) {
        }

        override fun onReject(userId: String) {
        }

        override fun onLineBusy(userId: String) {
        }

        override fun onCallingCancel() {
        }

        override fun onCallingTimeout() {
        }

        override fun onCallEnd() {
        }

        override fun onError(code: Int, msg: String) {
            Log.e("TRTC_Call", "code = $code，msg = $msg")
        }

        // Only the other party's uid is handled. A UserModel is built from the bean for this
        // direction, with phone set to the uid, and a layout is allocated if absent, with video
        // off until onUserVideoAvailable reports otherwise. Anchors then make that layout the
        // full-size view.
        override fun onUserEnter(userId: String) {
            LogUtils.dTag("onUserEnter", "userId=$userId")
           if (userId== mBeingCallUser?.user?.uid || userId==mUserInfo?.getUid()) {
                val model = UserModel()
                if (mCallType == TYPE_BEING_CALLED) {
                    findViewById<ImageView>(R.id.bg_video).visibility = View.GONE
                    model.userId  = mBeingCallUser?.user?.uid
                    model.phone   = mBeingCallUser?.user?.uid
                    model.userName= mBeingCallUser?.user?.nick
                    model.userAvatar   = mBeingCallUser?.user?.head
                } else {
                    findViewById<ImageView>(R.id.bg_video).visibility = View.GONE
                    model.userId  = mUserInfo?.getUid()
                    model.phone   = mUserInfo?.getUid()
                    model.userName= mUserInfo?.getNick()
                    model.userAvatar   = mUserInfo?.getHead()
                }

                var videoLayout = findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)?.findCloudViewView(userId)
                if (videoLayout == null) {
                    videoLayout = addUserToManager(model) ?: kotlin.run {
                        LogUtils.dTag("onUserEnter", "videoLayout is null")
                        return
                    }
                    videoLayout.setVideoAvailable(false)
                    if (spUtils?.anchor_status == 3) {
                        findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).makeFullVideoView2(model.userId)
                    }
                }
            }else return
        }

        // Users without a layout are ignored. For others, remote video starts on the layout's view
        // when available and stops when not.
        override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
            val trtcTrtcVideoLayoutManager = findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
            val layout = trtcTrtcVideoLayoutManager.findCloudViewView(userId)
            if (layout != null) {
                layout.setVideoAvailable(isVideoAvailable)
                if (isVideoAvailable) {
                    mITRTCAVCall.startRemoteView(userId, layout.videoView)
                } else {
                    mITRTCAVCall.stopRemoteView(userId)
                }
            }
        }

        override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {
        }

        override fun onUserLeave(userId: String) {
        }

        override fun onUserVoiceVolume(volumeMap: MutableMap<String, Int>) {
        }

        // Ignored until initVideoRoom. A bad local link shows the own-network tip and starts the
        // 25 s timeout when no remote reports exist. Otherwise each remote entry starts it when
        // bad or cancels it when good, so the last entry decides. On expiry exitRoom runs.
        override fun onNetworkQuality(
            localQuality: TRTCCloudDef.TRTCQuality,
            remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?
        ) {
            if (!isEnterRoomSuccess) return
            when (localQuality.quality) {
                TRTCCloudDef.TRTC_QUALITY_Bad, TRTCCloudDef.TRTC_QUALITY_Vbad, TRTCCloudDef.TRTC_QUALITY_Down -> {
                    findViewById<TextView>(R.id.tv_trtc_network_tips).text = "您的网络状态不佳"
                    findViewById<TextView>(R.id.tv_trtc_network_tips).visibility = View.VISIBLE
                    if ((remoteQuality == null) || (remoteQuality.size < 1)) {
                        if (!networkTimeoutTimerIsStart){
                            networkTimeoutTimer.start()
                            networkTimeoutTimerIsStart = true
                        }
                    }
                    if (remoteQuality != null) {
                        for (quality in remoteQuality) {
                            when (quality.quality) {
                                TRTCCloudDef.TRTC_QUALITY_Bad, TRTCCloudDef.TRTC_QUALITY_Vbad, TRTCCloudDef.TRTC_QUALITY_Down -> {
                                    if (!networkTimeoutTimerIsStart){
                                        networkTimeoutTimer.start()
                                        networkTimeoutTimerIsStart = true
                                    }
                                }
                                else -> {
                                    networkTimeoutTimer.cancel()
                                    networkTimeoutTimerIsStart = false
                                }
                            }
                        }
                    }
                }
                else -> {
                    if ((remoteQuality == null) || (remoteQuality.size < 1)) {
                        if (!networkTimeoutTimerIsStart){
                            networkTimeoutTimer.start()
                            networkTimeoutTimerIsStart = true
                        }else{
                            findViewById<TextView>(R.id.tv_trtc_network_tips).text = "对方网络状态不佳"
                            findViewById<TextView>(R.id.tv_trtc_network_tips).visibility = View.VISIBLE
                        }
                    }
                    if (remoteQuality != null) {
                        for (quality in remoteQuality) {
                            when (quality.quality) {
                                TRTCCloudDef.TRTC_QUALITY_Bad, TRTCCloudDef.TRTC_QUALITY_Vbad, TRTCCloudDef.TRTC_QUALITY_Down -> {
                                    findViewById<TextView>(R.id.tv_trtc_network_tips).text = "对方网络状态不佳"
                                    findViewById<TextView>(R.id.tv_trtc_network_tips).visibility = View.VISIBLE
                                    if (!networkTimeoutTimerIsStart){
                                        networkTimeoutTimer.start()
                                        networkTimeoutTimerIsStart = true
                                    }
                                }
                                else -> {
                                    findViewById<TextView>(R.id.tv_trtc_network_tips).visibility = View.GONE
                                    networkTimeoutTimer.cancel()
                                    networkTimeoutTimerIsStart = false
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onGroupCallInviteeListUpdate(userIdList: MutableList<String>) {
        }

        // Command 1 is chat text. It is decoded, tagged with the other party's nick and appended,
        // and the list scrolls to the end. Commands 2 and 3 hide or show the sender's video,
        // matching what the camera toggle sends, and are ignored when they come from this user's
        // own id.
        override fun onRecvCustomCmdMsg(userId: String, cmdID: Int, seq: Int, message: ByteArray) {
            when (cmdID) {
                1 -> {
                    if (null != liveMsgAdapter) {
                        val msg = LiveMsgBean().apply {
                            type = LiveMsgAdapter.TYPE_TEXT
                            text = String(message).utf8ToString()
                            senderNick = if (mCallType==TYPE_CALL) mUserInfo?.getNick() else mBeingCallUser?.user?.nick
                        }
                        liveMsgAdapter?.addData(msg)
                    }
                    // The scroll runs even when the adapter is null. With an empty list it targets
                    // position -1.
                    findViewById<RecyclerView>(R.id.RecyclerViews).scrollToPosition(liveMsgAdapter!!.itemCount - 1)
                }
                2 -> {
                    if (userId == mSelfModel.userId) return
                    val trtcTrtcVideoLayoutManager =
                        findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
                    val layout = trtcTrtcVideoLayoutManager?.findCloudViewView(userId)
                    if (layout != null) {
                        layout.setVideoAvailable(false)
                    }
                }
                3 -> {
                    if (userId == mSelfModel.userId) return
                    val trtcTrtcVideoLayoutManager =
                        findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
                    val layout = trtcTrtcVideoLayoutManager?.findCloudViewView(userId)
                    if (layout != null) {
                        layout.setVideoAvailable(true)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Runs once for 25 s with no per-tick work. The phone receiver and onNetworkQuality start and
     * cancel it, and when it finishes the call is exited.
     */
    private val networkTimeoutTimer = object : CountDownTimer(TIME_OUT_SECOND, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
           exitRoom()
        }
    }

    /**
     * 把 userId 添加到画面控制器中，并返回账号对应控件
     */
    private fun addUserToManager(userModel: UserModel): TRTCVideoLayout? {
        // 设置控件的账号信息
        return findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)?.allocCloudVideoView(userModel.userId)?.apply {
            // The layout comes from allocCloudVideoView for the user id. The name label is filled,
            // and a blurred avatar is loaded by Picasso unless the avatar is empty. A null manager
            // or allocation gives null, and the callers return then.
            userNameTv.text = userModel.userName
            if (!TextUtils.isEmpty(userModel.userAvatar)) {
                Picasso.get().load(userModel.userAvatar).transform(BlurTransformation(this@TRTCCallActivity)).into(img_head)
            }
        }
    }

    /**
     * Saves the refreshed money to SpUtils and broadcasts it under action "balance" through the
     * application context, as the gift result does.
     */
    private fun getUserInfo() {
        mUserInfoRequestViewModel.requestUserInfo().observe(this, Observer<UsersBean> {
            SpUtils(this).money = it.me.money
            intent.action = "balance"
            intent.putExtra("balance", it.me.money)
            MyApplicationLink.appContext!!.sendBroadcast(intent)
        })
    }

    /**
     * Recomputes the beauty icon each time the screen returns to the foreground, since beauty
     * settings may have changed while away.
     */
    override fun onResume() {
        super.onResume()
        findViewById<ImageView>(R.id.iv_meiyan).setImageResource(if (TiSDKManager.getInstance().isBeautyEnable() || TiSDKManager.getInstance().isFaceTrimEnable()) R.mipmap.icon_call_meiyan2 else R.mipmap.icon_call_meiyan)
    }

    /**
     * On each ACTION_DOWN while the menu is open, a touch outside md_caidan closes it and resets
     * isCaidan and the icon. The event is always passed on, so the touched view still gets it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 点击菜单区域以外时收起菜单
            if (findViewById<LinearLayout>(R.id.ll_caidans_all).isShown) {
                if (!isInEditText(findViewById<View>(R.id.md_caidan), ev)) {
                    isCaidan = true
                    Log.e("触摸", "菜单")
                    findViewById<LinearLayout>(R.id.ll_caidans_all).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.iv_caidan).setImageDrawable(resources.getDrawable(R.mipmap.icon_call_caidan2))
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * getHitRect gives bounds in the parent's coordinates, while event.x and event.y are relative
     * to the window. The test matches only as far as those origins coincide.
     */
    private fun isInEditText(v: View, event: MotionEvent): Boolean {
        val rect = Rect()
        v.getHitRect(rect)
        return rect.contains(event.x.toInt(), event.y.toInt())
    }

    /**
     * Back during invite or ring refuses the call. Once connected, it asks first through
     * CallTipDialogView and exits on confirm. Returning true consumes the key, so the activity is
     * not closed by it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Call_State == 0) {
                refuseCall()
            } else {
                val dialog = CallTipDialogView(this)
                dialog.showDialog(0, 0)
                dialog.setClick_event(object : CallTipDialogView.Click_event {
                    override fun Click() {
                        exitRoom()
                    }
                })
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Shows the countdown panel and replaces any running timer. Remaining seconds are counted in
     * remaining, not read from millisUntilFinished. The direct onTick call draws the first value
     * at once. For 90 it shows "1:30", then "1:29" and so on, and turns red below a minute.
     */
    fun countDown(timeCount: Long) {
        findViewById<View>(R.id.tv_one2one_time).visibility = View.GONE
        findViewById<LinearLayout>(R.id.module_times_daojishi).visibility = View.VISIBLE
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
            mCountDownTimer = null
        }

        mCountDownTimer = object : CountDownTimer(timeCount * 1000, 1000) {
            private var remaining = timeCount

            override fun onTick(millisUntilFinished: Long) {
                val second = remaining % 60
                val minute = remaining / 60
                // Seconds get a leading zero but minutes do not, so 65 shows "1:05" and 600 shows
                // "10:00".
                val time = if (second < 10) "${minute}:0${second}" else "${minute}:${second}"
                findViewById<TextView>(R.id.tv_times_daojishi)?.text = time
                --remaining
                if (minute < 1) findViewById<TextView>(R.id.tv_times_daojishi)?.setTextColor(resources.getColor(R.color.red))
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.tv_times_daojishi)?.setTextColor(resources.getColor(R.color.red))
                findViewById<TextView>(R.id.tv_times_daojishi)?.text = "0:00"
            }
        }.start()
        mCountDownTimer?.onTick(timeCount*1000)
    }

    /**
     * payV2 blocks, so it runs on the IO dispatcher and the result map is handled back in the
     * coroutine. A resultStatus of "9000" passes result to onSuccess, and any other status passes
     * memo to onError. The alipay_rsa_private argument is sent as the order info string.
     */
    private fun aliPay(
        activity: Activity,
        alipay_rsa_private: String,
        onRxHttp: OnSuccessAndErrorListener
    ) {
        launch {
            val orderInfo = alipay_rsa_private
            val result: Map<String, String> = withContext(Dispatchers.IO) {
                PayTask(activity).payV2(orderInfo, true)
            }
            if (TextUtils.equals(result["resultStatus"], "9000")) {
                onRxHttp.onSuccess(result["result"])
            } else {
                onRxHttp.onError(result["memo"])
            }
        }
    }

    /**
     * Puts the payment fields in a TreeMap so they sit in key order. The nonce is a fixed string,
     * and the timestamp comes from WechatPayTools. The fields, with the given sign, form a
     * WechatPayModel that is serialized to JSON for doWXPay, which reports through onRxHttp.
     */
    private fun wechatPayApp(
        mContext: Context,
        app_id: String,
        partner_id: String,
        sign: String,
        prepay_id: String,
        onRxHttp: OnSuccessAndErrorListener
    ) {
        val wechatPayParams: MutableMap<String, String> = TreeMap()
        //应用ID
        wechatPayParams["appid"] = app_id
        //随机字符串
        wechatPayParams["noncestr"] = "5K8264ILTKCH16CQ2502SI8ZNMTM67VS"
        //Sign=WechatPay
        wechatPayParams["package"] = "Sign=WechatPay"
        //商户号
        wechatPayParams["partnerid"] = partner_id
        //预付单信息
        wechatPayParams["prepayid"] = prepay_id
        //时间戳
        val currTime = WechatPayTools.getCurrTime()
        wechatPayParams["timestamp"] = currTime
        //微信SDK
        val wechatPayModel = WechatPayModel(
            app_id, partner_id, prepay_id, "Sign=WechatPay",
            wechatPayParams["noncestr"]!!, wechatPayParams["timestamp"]!!,
            sign
        )
        WechatPayTools.doWXPay(mContext, app_id, GsonUtils.toJson(wechatPayModel), onRxHttp)
    }

    /**
     * Shows the message on the background, hides both call buttons and shows a toast. It then
     * finishes from a coroutine started by launch.
     */
    fun onCancelVideo(msg: String) {
         launch {
            findViewById<TextView>(R.id.tv_video_tag)?.text = msg
            findViewById<ImageView>(R.id.bg_video).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_hangup).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_dialing).visibility = View.GONE
            ToastUtils.showShort(msg)
            finish()
        }

    }

    /**
     * Hangs up before the default back handling closes the screen.
     */
    override fun onBackPressed() {
        mITRTCAVCall.hangup()
        super.onBackPressed()
    }

    /**
     * Keeps the last animator so a new start first drops its listeners, cancels it and ends it.
     * Each call then animates scaleX and scaleY from 1.0 to 1.0 over 200 ms.
     */
    class NumberAnim {
        private var lastAnimator: Animator? = null
        fun showAnimator(v: View) {
            if (null != lastAnimator) {
                lastAnimator!!.removeAllListeners()
                lastAnimator!!.cancel()
                lastAnimator!!.end()
            }
            val animX = ObjectAnimator.ofFloat(v, "scaleX", 1.0f, 1.0f)
            val animY = ObjectAnimator.ofFloat(v, "scaleY", 1.0f, 1.0f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animX, animY)
            animatorSet.duration = 200
            lastAnimator = animatorSet
            animatorSet.start()
        }
    }
}
