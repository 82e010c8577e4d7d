/*
 * Runs a one-to-one chat screen on the Tencent IM UI kit and decides who may send what. onCreate
 * reads the ChatInfo from the intent, caches an upload token and asks the server about the peer.
 * The first emission of the current user then drives init, which wires the ChatLayout, its title
 * bar, the input handler and the 1v1 video action. Every outgoing message passes through
 * sendMessage, including picked images, videos and the photo messages built by
 * ChatActivityImageSender and ChatActivityImageUpload; there canSendMsg, isNeedQueryChat and
 * isNeedRecordChat decide whether the server is asked first, told afterwards or skipped. Block
 * state travels both ways: sendBlackListMsg sends a custom message, and newMsgListener turns the
 * peer's such messages into the notice bar.
 */
package com.jalvovan.tbr.ui.page.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.activity.ApplyAnchor3Activity
import com.jalvovan.tbr.activity.AuthenticationActivity
import com.jalvovan.tbr.activity.UserDetailsActivity
import com.jalvovan.tbr.activity.UserProfileEditActivity
import com.jalvovan.tbr.activity.VipActivity
import com.jalvovan.tbr.activity.WalletActivity
import com.jalvovan.tbr.activity.WelcomeActivity
import com.jalvovan.tbr.activity.isUserInfoCompleted
import com.jalvovan.tbr.bean.LiveBean
import com.jalvovan.tbr.bean.UsersBean
import com.jalvovan.tbr.bridge.callback.SharedViewModel
import com.jalvovan.tbr.bridge.request.ChatRequestViewModel
import com.jalvovan.tbr.bridge.request.HomepageRequesterViewModel
import com.jalvovan.tbr.bridge.request.QiniuConfigViewModel
import com.jalvovan.tbr.bridge.request.TikTokRequestViewModel
import com.jalvovan.tbr.bridge.request.UserInfoRequestViewModel
import com.jalvovan.tbr.bridge.state.ChatViewModel
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.live.trtc.TRTCCallActivity
import com.jalvovan.tbr.module.LiveModel
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.ui.chat.ChatLayoutHelper
import com.jalvovan.tbr.ui.chat.ConversationSp
import com.jalvovan.tbr.ui.chat.custom.message.TYPE_BLACK_LIST_MESSAGE
import com.jalvovan.tbr.utils.ChatUtils
import com.jalvovan.tbr.utils.MediaSoundUtil
import com.jalvovan.tbr.utils.getVideoDuration
import com.jalvovan.tbr.utils.getVideoFirstFrame
import com.jalvovan.tbr.utils.getVideoHeight
import com.jalvovan.tbr.utils.getVideoWidth
import com.jalvovan.tbr.utils.hasVideo
import com.jalvovan.tbr.utils.isXiaoMiChannel
import com.jalvovan.tbr.utils.saveVideoFirstFrameToDisk
import com.jalvovan.tbr.views.HBDialogFr
import com.jalvovan.tbr.views.TipDialogVIew
import com.tencent.imsdk.TIMCustomElem
import com.tencent.imsdk.TIMElemType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMMessageListener
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.component.AudioPlayer
import com.tencent.qcloud.tim.uikit.component.NoticeLayout
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.InputMoreActionUnit
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.BlackListMsgBean
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil
import java.io.File
import kotlin.text.Charsets
import kotlinx.coroutines.launch
import me.bzcoder.mediapicker.SmartMediaPicker

/**
 * Sends a custom message whose payload is a BlackListMsgBean as JSON bytes. The receiving screen
 * decodes it in newMsgListener, where action 1 shows the blocked notice and action 2 hides it. It
 * goes through the C2CChatManagerKit singleton rather than a particular ChatLayout, and a failure
 * is only logged.
 */
fun sendBlackListMsg(action: Int) {

    val info = MessageInfo()
    val message = TIMMessage()
    val data = TIMCustomElem()

    val black_list_msg_bean = BlackListMsgBean()
    // 4代表黑名单
    black_list_msg_bean.type = TYPE_BLACK_LIST_MESSAGE
    black_list_msg_bean.action = action

    // Kotlin's toByteArray defaults to UTF-8, which matches the UTF-8 decoding in newMsgListener.
    data.data = GsonUtils.toJson(black_list_msg_bean).toByteArray()
    message.addElement(data)
    info.setTIMMessage(message)
    info.isSelf = true
    // Message time is kept in whole seconds, so 12,345 ms becomes 12.
    info.msgTime = System.currentTimeMillis() / 1000
    info.msgType = 256
    // isSelf and fromUser mark the message as sent by the logged-in user.
    info.fromUser = V2TIMManager.getInstance().loginUser

    C2CChatManagerKit.getInstance().sendMessage(info, false, object : IUIKitCallBack {
        override fun onError(module: String?, errCode: Int, errMsg: String?) {
            LogUtils.d("发送拉黑消息失败，错误码=$errCode，错误信息=$errMsg")
        }

        override fun onSuccess(data: Any?) {
        }

    })
}


/**
 * Each instance shows one chat, fixed by the "chatInfo" extra. Most of its state is filled
 * asynchronously by LiveData observers registered in addObserver.
 */
class ChatActivity : BaseActivity() {
    /**
     * 接口获取参数数据
     */
    private lateinit var mChatRequestViewModel: ChatRequestViewModel
    /**
     * Internal so that ChatActivityImageUpload can request the image check through it.
     */
    internal lateinit var mQiniuConfigViewModel: QiniuConfigViewModel
    private lateinit var mLiveModel: LiveModel
    private lateinit var mHomepageRequesterViewModel: HomepageRequesterViewModel

    /**
     * 聊天的数据体
     */
    var mChatInfo: ChatInfo? = null
    /**
     * Taken from the application-level provider, so its haveReadBurnPhoto state is not tied to
     * this activity.
     */
    private lateinit var mChatViewModel: ChatViewModel
    private var mChatAvatar: String? = null

    /**
     * 七牛token
     */
    var mQiniuToken = ""

    /**
     * 判断是否可以发送消息
     */
    private var canSendMsg = true
    /**
     * While true, sendMessage parks the message in currentMessage and asks the server (type 1)
     * before sending. The first answer clears it, so the query happens at most once per screen.
     */
    private var isNeedQueryChat = false
    /**
     * After the first successful send, the chat is recorded once (type 2), and the answer to that
     * request clears this flag.
     */
    private var isNeedRecordChat = false

    /**
     * 当前需要发送的消息
     */
    private var currentMessage: MessageInfo? = null

    /**
     * 当前是否在黑名单中
     */
    var isExistBlackList = false

    /**
     * 退出聊天界面的时候关闭声音
     */
    override fun onPause() {
        super.onPause()
        AudioPlayer.getInstance().stopPlay()
    }

    /**
     * 销毁的时候删除消息的监听
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<ChatLayout>(R.id.chat_layout).exitChat()
        // The listener instances removed here are the ones added in addObserver. Without this,
        // they would keep a reference to this activity after it is destroyed.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        TIMManager.getInstance().removeMessageListener(newMsgListener)
    }

    /**
     * UI的布局
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        // mChatViewModel is lateinit, so initViewModel must have run before this is called.
        return DataBindingConfig(R.layout.fragment_chat, mChatViewModel)
    }

    override fun initViewModel() {
        mChatViewModel = MyApplicationLink.INSTANCE.getAppViewModelProvider(this)[ChatViewModel::class.java]
        mChatRequestViewModel = getActivityViewModel(ChatRequestViewModel::class.java)
        mQiniuConfigViewModel = getActivityViewModel(QiniuConfigViewModel::class.java)
        // Copied into a field so that the observers in addObserver can use it as mSharedViewModel.
        mSharedViewModel = sharedViewModel
        mLiveModel = getActivityViewModel(LiveModel::class.java)
        mHomepageRequesterViewModel = getActivityViewModel(HomepageRequesterViewModel::class.java)
    }

    /**
     * 界面创建的时候初始化数据
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves mChatInfo null, and init then does nothing.
        mChatInfo = intent.getSerializableExtra("chatInfo") as ChatInfo?
        mChatAvatar = intent.getStringExtra("chatAvatar")
        mQiniuConfigViewModel.requestGetQiniuToken().observe(this) {
            // A reply without data leaves the token empty; the upload helpers read whatever value
            // is here when they start.
            mQiniuToken = it.data ?: ""
        }
        try {
            // Skipped without a ChatInfo; any exception from the request is printed and ignored.
            mChatInfo?.let { mChatRequestViewModel.requestJudgeUser(it.id) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Example: a non-anchor user whose stored sex is "2", chatting with id "abc", gets both
        // flags true. An anchor, any other stored sex, or the chat "-4000" gets both false, and
        // messages are sent directly.
        isNeedRecordChat =
            !sharedViewModel.isAnchor.get() && SpUtils.INSTANCE.sex == "2" && mChatInfo?.id != "-4000"
        isNeedQueryChat = isNeedRecordChat
    }

    override fun isNeedStatusBar(): Boolean {
        return false
    }

    override fun addObserver() {
        mSharedViewModel.currentUserInfo().observe(this) {
            // Checked before the assignment, because init reads mUserInfo through ChatLayoutHelper
            // and needs it already set.
            val isFirstUserInfo = !::mUserInfo.isInitialized
            mUserInfo = it
            // init() runs only on the first emission of the current user info.
            if (isFirstUserInfo) init()
        }
        mChatViewModel.haveReadBurnPhoto.observe(this) {
            // Null or blank values are ignored; any other value is reported through
            // requestUpdateMsgStatus.
            if (!it.isNullOrBlank()) {
                mChatRequestViewModel.requestUpdateMsgStatus(it)
            }
        }
        // Answer to the togetAnchorInfoById call made in init for non-anchor users. On the Xiaomi
        // channel, the 1v1 action waits for the switch config; elsewhere it is added at once.
        mLiveModel.getAnchorInfoByIddata?.observe(this) {
            it?.apply {
                mAnchorInfo = it
                if (isXiaoMiChannel()) {
                    //接口获取开关
                    mHomepageRequesterViewModel.requestGetAllSwitcherConfig()
                } else {
                    // A null uid throws here.
                    add1v1Action(uid!!)
                }
            }

        }

        mHomepageRequesterViewModel.getAllSwitcherConfigResult.observe(this) {
            // The 1v1 action is added only when show1v1 is exactly "1".
            if (it.switch.show1v1 == "1") {
                add1v1Action(mAnchorInfo?.uid!!)
            }
        }

        mTikTokRequestViewModel.callUser.observe(this) {
            // On success, the call screen starts with the returned data and mAnchorInfo, which
            // must be set by then, and a ring sound plays.
            if (it.isSuccess()) {
                TRTCCallActivity.startCallSomeones(
                    this,
                    it.data!!,
                    mAnchorInfo!!,
                    false
                )
                MediaSoundUtil.getInstance(MyApplicationLink.appContext).playRingSound()

            } else {
                showShortToast(it.msg)
                // For code "-2", the toast is followed by opening WalletActivity.
                if (it.code == "-2") {
                    startActivity(
                        Intent(
                            this, WalletActivity::class.java
                        )
                    )
                }
            }
        }
        mChatRequestViewModel.isInBlackList.observe(this) {
            // Only the value 1 pins the notice; this is the same text that newMsgListener shows
            // for action 1.
            if (it.isInBlackList == 1) {
                val chatLayout = findViewById<ChatLayout>(R.id.chat_layout)
                val noticeLayout: NoticeLayout = chatLayout.getNoticeLayout()
                noticeLayout.alwaysShow(true)
                noticeLayout.content.text = "已被对方拉黑，无法向对方发送消息"
                noticeLayout.contentExtra.visibility = View.GONE
            }
        }
        // A true value pins the freeze notice with its extra content hidden; false leaves the
        // notice bar untouched.
        mChatRequestViewModel.isFreezeUser.observe(this) { freezeListBean ->
            if (freezeListBean) {
                val chatLayout = findViewById<ChatLayout>(R.id.chat_layout)
                val noticeLayout: NoticeLayout = chatLayout.getNoticeLayout()
                noticeLayout.alwaysShow(true)
                noticeLayout.content.text = "该用户近期被多人举报，帐号已被冻结"
                noticeLayout.contentExtra.visibility = View.GONE
            }
        }
        //记录聊天或查询是否聊过
        mChatRequestViewModel.queryOrRecordChatResult.observe(this) {bean ->
            when (mChatRequestViewModel.queryOrRecordChatType.get()) {
                // Answer to the pre-send query. The flag is cleared first, so the resend below
                // goes straight to the IM send. Code "-1" instead turns sending off for the rest
                // of this screen.
                1 -> {
                    isNeedQueryChat = false
                    if (bean.code == "-1") {
                        canSendMsg = false
                        showShortToast(bean.msg)
                    } else {
                        // currentMessage is not cleared afterwards; if it is null, the observer
                        // returns without sending.
                        currentMessage.apply {
                            sendMessage(this ?: return@observe)
                        }
                    }
                }

                2 -> {
                    // The record answer clears the flag whatever its code, so a chat is recorded
                    // at most once per screen.
                    isNeedRecordChat = false
                }
            }

        }
        // Added here and removed in onDestroy as the same field instances.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
        TIMManager.getInstance().addMessageListener(newMsgListener)
    }

    /**
     * Read receipts and revocations for the open chat. It is registered and removed as the same instance.
     */
    private val msgListener = ChatMsgListener()
    /**
     * Set by the current-user observer before init runs; reading it earlier throws.
     */
    private lateinit var mUserInfo: UsersBean
    /**
     * The peer as a LiveBean. It comes from getAnchorInfoByIddata for non-anchors, or from the
     * user lookup in init for anchors. The call result and the Xiaomi switch branch read it with
     * !!.
     */
    private var mAnchorInfo: LiveBean? = null
    private var mTitleBar: TitleBarLayout? = null
    private lateinit var mSharedViewModel: SharedViewModel
    internal val mTikTokRequestViewModel: TikTokRequestViewModel by viewModels()
    private val mUserInfoRequestViewModel: UserInfoRequestViewModel by viewModels()

    /**
     * Appends one video-call entry to the input panel's extra actions; each call appends another
     * entry.
     */
    private fun add1v1Action(uid: String) {
        val chatLayout = findViewById<ChatLayout>(R.id.chat_layout)
        val inputLayout = chatLayout.inputLayout
        val action = InputMoreActionUnit()
        action.iconResId = R.mipmap.icon_shiping
        action.titleId = R.string.one_to_one_video
        action.setOnClickListener(Add1v1ClickListener(this, uid))
        inputLayout.addAction(action)

    }

    /**
     * 跳转开通会员界面
     */
    private fun toBuyVip() {
        // Dialog style 2 with a prompt; tapping it opens VipActivity.
        val mTipDialogView = TipDialogVIew(this)
        mTipDialogView.showDialog(2, "请前往开通会员")
        mTipDialogView.setClick_event {
            startActivity(Intent(this@ChatActivity, VipActivity::class.java))
        }


    }


    private val newMsgListener: TIMMessageListener = object : TIMMessageListener {
        override fun onNewMessages(list: MutableList<TIMMessage>): Boolean {
            // An empty batch is passed over untouched.
            if (list.size < 1) {
                return false
            }
            // Only the first message of the batch is examined.
            val timMessage = list[0]
            val sender = timMessage.sender
            // Messages from anyone but this chat's peer are ignored.
            if (sender != mChatInfo?.id) {
                return false
            }
            val type = timMessage.getElement(0).type
            if (type != TIMElemType.Custom) {
                return false
            }
            val element = timMessage.getElement(0) as TIMCustomElem
            val data = element.data.toString(Charsets.UTF_8)
            // A payload that is not valid JSON for BlackListMsgBean yields null and is ignored.
            val message = (try {
                GsonUtils.fromJson<BlackListMsgBean>(data, BlackListMsgBean::class.java)
            } catch (e: Exception) {
                null
            }) ?: return false
            if (message.type != TYPE_BLACK_LIST_MESSAGE) {
                return false
            }
            val action = message.action
            // Action 1 pins the blocked notice and action 2 hides the notice bar; other values
            // change nothing.
            when (action) {
                1 -> {
                    val chatLayout = findViewById<ChatLayout>(R.id.chat_layout)
                    val noticeLayout: NoticeLayout = chatLayout.getNoticeLayout()
                    noticeLayout.alwaysShow(true)
                    noticeLayout.content.text = "已被对方拉黑，无法向对方发送消息"
                    noticeLayout.contentExtra.visibility = View.GONE
                }

                2 -> {
                    val chatLayout = findViewById<ChatLayout>(R.id.chat_layout)
                    val noticeLayout: NoticeLayout = chatLayout.getNoticeLayout()
                    noticeLayout.alwaysShow(false)
                    noticeLayout.visibility = View.GONE
                }
            }
            // Every path of this listener returns false.
            return false
        }
    }

    /**
     * 判断是否可以发送图片消息
     */
    fun canSendPhoto(chatInfo: ChatInfo, user: UsersBean): Boolean {
        // The "-4000" chat is never gated. Otherwise a user with integer sex 1 needs vipdate, in
        // seconds, later than now: with now at 500 s, a vipdate of 500 fails and 501 passes. Any
        // other sex needs isreally to be 1. Each refusal shows a dialog whose click leads to the
        // remedy.
        if (chatInfo.id == "-4000") {
            return true
        } else {
            if (user.me.sex == 1) {
                if (user.me.vipdate <= System.currentTimeMillis() / 1000) {
                    val mTipDialogView = TipDialogVIew(this)
                    mTipDialogView.showDialog(2, "您还不是会员,请充值会员")
                    mTipDialogView.setClick_event {
                        startActivity(Intent(this@ChatActivity, VipActivity::class.java))
                    }
                    return false
                }
            } else {
                when (user.me.isreally) {
                    1 -> {
                    }
                    else -> {
                        val mTipDialogView = TipDialogVIew(this)
                        mTipDialogView.showDialog(2, "您还没有认证过,请前往认证")
                        mTipDialogView.setClick_event {
                            toCertifiedVideo()
                        }
                        return false
                    }
                }
            }
            return true
        }
    }

    /**
     * 视频验证
     */
    private fun isUploadCertifiedVideo() {
        // Each call observes a fresh result. "1" opens AuthenticationActivity with request code
        // 233, for which onActivityResult has no branch. "-1" opens ApplyAnchor3Activity; any
        // other value, or null, does nothing.
        mUserInfoRequestViewModel.requestIsUploadCertifiedVideo().observe(this) { result ->
            result?.let {
                when (result) {
                    "1" -> {
                        startActivityForResult(
                            Intent(
                                this, AuthenticationActivity::class.java
                            ), 233
                        )

                    }

                    "-1" -> {
                        startActivity(
                            Intent(
                                this, ApplyAnchor3Activity::class.java
                            )
                        )
                    }

                    else -> {}
                }
            }

        }
    }

    /**
     * 视频验证
     */
    private fun toCertifiedVideo() {
        // A user with an incomplete profile is first sent to profile editing with the
        // certification entrance.
        if (isUserInfoCompleted()) {
            isUploadCertifiedVideo()
        } else {
            startActivity(
                Intent(
                    this, UserProfileEditActivity::class.java
                ).putExtra("key_entrance", UserProfileEditActivity.CERTIFICATION_ENTRANCE)
            )
        }
    }

    /**
     * 初始化界面
     */
    internal fun init() {
        // Does nothing without a ChatInfo. ChatActivityImageSender and ChatActivityImageUpload
        // call it again after each photo they send. That repeats every step below on the same
        // layout, including the blacklist query and the peer lookup that ends in add1v1Action.
        mChatInfo?.let {
            val chatLayout = findViewById<ChatLayout>(R.id.chat_layout)
            chatLayout.initDefault()
            val inputLayout: InputLayout = chatLayout.inputLayout
            inputLayout.setMessageHandler(object : InputLayout.MessageHandler {
                override fun sendMessage(info: MessageInfo?) {
                    // The "-4000" chat bypasses ChatUtils.canSendChatMsg. A refused sender goes to
                    // VIP purchase when the stored sex is "1" and to certification when it is "2";
                    // other values do nothing. Allowed messages go through this activity's
                    // sendMessage, not straight to the layout.
                    if (!ChatUtils.canSendChatMsg(it) && it.id != "-4000") {
                        when (SpUtils.INSTANCE.sex) {
                            "1" -> {
                                //vip会员
                                toBuyVip()
                            }
                            "2" -> {
                                // 去认证
                                toCertification()
                            }
                        }
                    } else {
                        this@ChatActivity.sendMessage(info ?: return)
                    }
                }
            })
            if (WelcomeActivity.boolean_Channel) {
                // Turned on only while WelcomeActivity.boolean_Channel is true.
                chatLayout.MoreInputBoolean(true)
            }

            chatLayout.setChatInfo(it)
            val sp = ConversationSp()
            // Stores the chat's name, and the avatar from the "chatAvatar" extra, keyed by the
            // chat id.
            sp.setChatName(it)
            sp.setChatAvatar(it.id, mChatAvatar)
            chatLayout.messageLayout.setOnItemClickListener(object :
                MessageLayout.OnItemClickListener {
                override fun onMessageLongClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                    val chatLayout = findViewById<ChatLayout>(R.id.chat_layout)
                    chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view)
                }

                override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {
                    // Avatar taps on messages from "-4000" do nothing; other taps open the
                    // sender's details by uid.
                    if (messageInfo.fromUser == "-4000") return
                    startActivity(
                        Intent(
                            this@ChatActivity, UserDetailsActivity::class.java
                        ).putExtra(("uid"), messageInfo.fromUser)
                    )
                }

            })

            //主动查询是否在黑名单中
            V2TIMManager.getFriendshipManager()
                .getBlackList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
                    // Sets isExistBlackList when the peer's id is in the IM block list. Nothing
                    // here sets it back to false, and the answer arrives asynchronously, so the
                    // flag may still be false when first read.
                    override fun onSuccess(v2TIMFriendInfos: List<V2TIMFriendInfo>) {
                        for (i in v2TIMFriendInfos.indices) {
                            val friendInfo =
                                v2TIMFriendInfos[i]
                            if (friendInfo.userID == it.id) {
                                isExistBlackList = true
                            }
                        }
                    }

                    override fun onError(i: Int, s: String?) {
                        LogUtils.d(
                            "TIM",
                            "获取黑名单列表失败,错误码=$i, 错误信息$s"
                        )
                    }
                })
            mTitleBar = chatLayout.titleBar
            val titleBar = mTitleBar
            if (titleBar != null) {
                // The "-4000" chat gets no right-hand button; for other chats, the right click
                // goes to BlackListClickListener with this ChatInfo.
                titleBar.rightGroup.visibility =
                    (if (mChatInfo?.id == "-4000") View.GONE else View.VISIBLE)
                titleBar.setRightIcon(R.mipmap.xiaoxi_gantanhao)
                titleBar.setLeftIcon(R.mipmap.ic_title_back)
                titleBar.setBackgroundColor(titleBar.resources.getColor(R.color.colorPrimaryDark))
                titleBar.setOnLeftClickListener { onBackPressed() }
                titleBar.setOnRightClickListener(BlackListClickListener(this, it))
            }
            // Needs mUserInfo, which the current-user observer sets before calling init.
            ChatLayoutHelper(this).customizeChatLayout(
                chatLayout, mUserInfo, mChatInfo
            )
            // An anchor looks the peer up as a user and converts the reply to LiveBean by a Gson
            // round trip, so fields with matching JSON names carry over. A non-anchor asks
            // LiveModel instead, and the answer reaches the getAnchorInfoByIddata observer in
            // addObserver.
            if (sharedViewModel.isAnchor.get()) {
                //如果是主播，查这个聊天的人
                mUserInfoRequestViewModel.requestGetUserInfoById(it.id)
                    .observe(this) {
                        mAnchorInfo = GsonUtils.fromJson(
                            GsonUtils.toJson(it.data),
                            LiveBean::class.java
                        )
                        add1v1Action(it.data!!.id)
                    }
            } else mLiveModel.togetAnchorInfoById(it.id)

        }

    }


    /**
     * 发送消息
     * @param msg
     */
    internal fun sendMessage(msg: MessageInfo) {
        // Once a query answer with code "-1" has turned canSendMsg off, every later message,
        // including picked media, stops here with a toast.
        if (!canSendMsg) {
            showShortToast("每日聊天人数已满！")
            return
        }

        // The message waits in currentMessage. The type 1 answer clears isNeedQueryChat and calls
        // this method again with it, which then takes the send branch.
        if (isNeedQueryChat) {
            currentMessage = msg
            mChatRequestViewModel.requestQueryOrRecordChat(mChatInfo?.id ?: "", 1)
        } else {
            val chatLayout = findViewById<ChatLayout>(R.id.chat_layout)
            // 调用 ChatLayout 发送消息
            chatLayout.chatManager.sendMessage(msg, false, object : IUIKitCallBack {
                override fun onSuccess(data: Any?) {
                    if (isNeedRecordChat) {
                        // Only the first successful send asks for the record, because the type 2
                        // answer clears isNeedRecordChat.
                        mChatRequestViewModel.requestQueryOrRecordChat(mChatInfo?.id ?: "", 2)
                    }

                    findViewById<ChatLayout>(R.id.chat_layout).scrollToEnd()
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    LogUtils.d(
                        "ChatActivity", "发送消息失败，module = $module, errCode = $errCode, errMsg = $errMsg"
                    )
                    // Error code 20003 gets its own toast; every other error gets the network
                    // toast.
                    if (errCode == 20003) {
                        ToastUtils.showShort("对方版本过低，无法接收您的消息")
                    } else {
                        ToastUtils.showShort("消息发送失败，请检查您的网络连接")
                    }
                }
            })
        }
    }

    /**
     * Same dialog pattern as toBuyVip, but the click leads to toCertifiedVideo.
     */
    private fun toCertification() {
        val mTipDialogView = TipDialogVIew(this)
        mTipDialogView.showDialog(2, "请前往认证")
        mTipDialogView.setClick_event { toCertifiedVideo() }

    }

    /**
     * 选择图片或者视频回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results that carry data are handled; the picked file paths are read from
        // "selectItems".
        if (resultCode == RESULT_OK && data != null) {
            val result = data.getStringArrayListExtra("selectItems")
            when (requestCode) {
                // Each path becomes an image message, built from a file Uri, and is sent
                // separately.
                110 -> {
                    result?.forEach {
                        val info: MessageInfo = MessageInfoUtil.buildImageMessage(
                            Uri.fromFile(
                                File(it)
                            ), true
                        )
                        sendMessage(info)
                    }
                }

                111 -> {
                    result?.forEach {
                        // The video's first frame is saved to disk and used as the cover,
                        // alongside its width, height and duration.
                        val cover = saveVideoFirstFrameToDisk(getVideoFirstFrame(it))
                        val info: MessageInfo = MessageInfoUtil.buildVideoMessage(
                            cover, it, getVideoWidth(it), getVideoHeight(it), getVideoDuration(
                                it
                            )
                        )
                        sendMessage(info)
                    }
                }

                112 -> {
                    result?.forEach {
                        // Each path gets its own coroutine on the activity, running
                        // ChatActivityImageUpload.
                        launch { ChatActivityImageUpload(it, this@ChatActivity, requestCode, resultCode, data)() }
                    }

                }

                // Once a price is confirmed, the photo is uploaded with the token cached in onCreate
                // and sent as a red-packet photo.
                113 -> {
                    // The photos are handled only when the dialog's click event fires, through
                    // ChatActivityImageSender.
                    val dialog = HBDialogFr()
                    dialog.show(this.supportFragmentManager, "FC")
                    dialog.setClick_event(ChatActivityImageSender(result, dialog, this, requestCode, resultCode, data))
                }

                else -> {}
            }
            // Runs after the request-code branch for every successful result. Each path here is
            // sent as a video when hasVideo says so, otherwise as an image.
            val selectList = SmartMediaPicker.getResultData(this, requestCode, resultCode, data)
            selectList?.forEach {
                if (hasVideo(it)) {
                    val cover = saveVideoFirstFrameToDisk(getVideoFirstFrame(it))
                    val info: MessageInfo = MessageInfoUtil.buildVideoMessage(
                        cover, it, getVideoWidth(it), getVideoHeight(it), getVideoDuration(it)
                    )
                    sendMessage(info)
                } else {
                    val info: MessageInfo =
                        MessageInfoUtil.buildImageMessage(Uri.fromFile(File(it)), true)
                    sendMessage(info)
                }
            }
        }
    }

}
