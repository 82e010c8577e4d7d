package com.jalvovan.tbr.activity

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.RequestCallback
import cn.jpush.android.api.JPushInterface
import cn.tillusory.sdk.TiSDK
import com.mibeto.huichao.addresspickerlibrary.CityPickerDialog
import com.mibeto.huichao.addresspickerlibrary.address.City
import com.mibeto.huichao.addresspickerlibrary.address.County
import com.mibeto.huichao.addresspickerlibrary.address.Province
import com.androidisland.ezpermission.EzPermission
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.gyf.cactus.ext.cactus
import com.gyf.cactus.ext.cactusIsRunning
import com.gyf.cactus.ext.cactusUnregister
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.BuildConfig
import com.jalvovan.tbr.R
import com.jalvovan.tbr.adapter.SrceetAdapter
import com.jalvovan.tbr.bean.ActivitiesListBean
import com.jalvovan.tbr.bean.AppUpdateBean
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bean.DescribeBean
import com.jalvovan.tbr.bean.FilterUserParam
import com.jalvovan.tbr.bean.OpenVipBean
import com.jalvovan.tbr.bean.RechargeBean
import com.jalvovan.tbr.bridge.request.AccountRequestViewModel
import com.jalvovan.tbr.bridge.request.ConfigInfoViewModel
import com.jalvovan.tbr.bridge.request.HomepageRequesterViewModel
import com.jalvovan.tbr.bridge.request.InitializationDataRequestViewModel
import com.jalvovan.tbr.bridge.request.SettingRequestViewModel
import com.jalvovan.tbr.bridge.request.UserInfoRequestViewModel
import com.jalvovan.tbr.bridge.state.HomepageViewModel
import com.jalvovan.tbr.bridge.state.MainViewModel
import com.jalvovan.tbr.bridge.state.VipViewModel
import com.jalvovan.tbr.bridge.state.WalletViewModel
import com.jalvovan.tbr.broadcast.ActionBroadcast
import com.jalvovan.tbr.data.Config
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.isLogin
import com.jalvovan.tbr.live.BalanceActivity
import com.jalvovan.tbr.live.trtc.TRTCCallActivity
import com.jalvovan.tbr.module.LiveModel
import com.jalvovan.tbr.module.LoginModel
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.ui.bean.BeingCallUserBean
import com.jalvovan.tbr.ui.navigation.setupWithNavController
import com.jalvovan.tbr.ui.page.activity.GLSurfaceViewCameraActivity
import com.jalvovan.tbr.utils.BaseTools
import com.jalvovan.tbr.utils.DataTreatUtiis
import com.jalvovan.tbr.utils.MediaSoundUtil
import com.jalvovan.tbr.views.ButtomTipDialogView
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallImpl
import com.vondear.rxtool.RxVibrateTool
import kotlinx.coroutines.launch
import kotlin.text.Charsets
import me.bzcoder.mediapicker.camera.CameraActivity
import q.rorbin.badgeview.QBadgeView
import java.util.ArrayList

class MainActivity : BaseActivity() {
    var live_model: LiveModel? = null
    private lateinit var mMainViewModel: MainViewModel

    private var mBadgeView: QBadgeView? = null

    internal lateinit var mUserInfoRequestViewModel: UserInfoRequestViewModel
    private lateinit var mAccountRequestViewModel: AccountRequestViewModel

    private val mInitializationDataRequestViewModel by viewModels<InitializationDataRequestViewModel>()
    private val mHomepageRequesterViewModel by viewModels<HomepageRequesterViewModel>()
    private val mSettingRequestViewModel by viewModels<SettingRequestViewModel>()
    private val mWalletViewModel by viewModels<WalletViewModel>()
    private val mConfigInfoViewModel by viewModels<ConfigInfoViewModel>()
    private val mVipViewModel by viewModels<VipViewModel>()

    var login_model: LoginModel? = null

    private var currentNavController: LiveData<NavController>? = null

    private var sdkAppId: Int? = null
    private var timUsig: String? = null

    var address = 0
    var describeList: String = ""
    var describeNameList: String = ""
    var position_bool = 0
    var sort_bool = 0
    var attestation_bool = 0
    var vip_bool = 0
    val prves: ArrayList<Province> = DataTreatUtiis.restarLocation(
        MyApplicationLink.provinces
    )
    var selectCity = "全国"
    var srceetAdater: SrceetAdapter? = null

    private val mPowerKeyDownReceiver = PowerKeyDownReceiver()
    private val m1v1PageBroadcast = ActionBroadcast()

    private val mUpdateAnchorOnlineStatusTask = object : Runnable {
        override fun run() {
            if (mMainViewModel.anchorLiveOnlineStatus.get() == 1)
                mHomepageRequesterViewModel.requestUpdateAnchorOnlineStatus()
            mTaskHandler.postDelayed(this, 30000L)
        }
    }
    private val mTaskHandler = Handler()

    private val mMsgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            if (!msg.userID.isNullOrBlank() && msg.userID != "Invisible" && msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
                if (sharedViewModel.unreadCount.value == null)
                    sharedViewModel.unreadCount.value = 1
                else
                    sharedViewModel.unreadCount.value = sharedViewModel.unreadCount.value!!.plus(1)
            }
        }
    }

    private val mLiveMsgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && msg.userID == "Invisible") {
                val customElem = msg.customElem
                val data = String(customElem.data, Charsets.UTF_8)
                LogUtils.d("CustomMsg", data)
                when (JsonUtils.getString(data, "type")) {
                    "LiveCall" -> {
                        val bean = GsonUtils.fromJson(data, BeingCallUserBean::class.java)
                        val vibrantIntent: Intent
                        val spUtils = MyApplicationLink.spUtils
                        if (spUtils != null && spUtils.anchor_status == 3 || MyApplicationLink.INSTANCE.getForegroundActivities() > 0) {
                            TRTCCallActivity.startBeingCalls(
                                applicationContext,
                                bean,
                                false
                            )
                        } else {
                            vibrantIntent = Intent(applicationContext, TRTCCallActivity::class.java)
                            vibrantIntent.putExtra("type", 1)
                            vibrantIntent.putExtra("beingcall_user_model", bean as Parcelable)
                            vibrantIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            MyApplicationLink.callStack.add(vibrantIntent)
                        }

                        //唤醒屏幕
                        val pm = application.getSystemService(Context.POWER_SERVICE) as PowerManager
                        val mWakelock =
                            pm.newWakeLock(
                                PowerManager.ACQUIRE_CAUSES_WAKEUP or
                                        PowerManager.SCREEN_DIM_WAKE_LOCK, "highplayer:wakeupScreen"
                            )
                        mWakelock.acquire(60 * 1000L)


                        RxVibrateTool.vibrateComplicated(applicationContext, longArrayOf(1000, 2000), 0)
                        MediaSoundUtil.getInstance(applicationContext).playRingSound2(applicationContext)
                        BaseTools.telephony(applicationContext)

                        ActivityUtils.finishActivity(GLSurfaceViewCameraActivity::class.java)
                        ActivityUtils.finishActivity(CameraActivity::class.java)
                    }
                    "LiveCancel", "LiveRefuse" -> {
                        MediaSoundUtil.getInstance(MyApplicationLink.appContext).stopPlay()
                        MediaSoundUtil.getInstance(MyApplicationLink.appContext).playRejectSound()
                        RxVibrateTool.vibrateStop()
                        ActivityUtils.finishActivity(TRTCCallActivity::class.java)
                        MyApplicationLink.callStack.clear()
                    }
                    "BanLogin" -> {
                        showShortToast(JsonUtils.getString(data, "Text"))
                        MyApplicationLink.INSTANCE.logout()
                    }
                    "LiveApplyPass" -> {
                        sharedViewModel.anchorCertificationSuccess.value =
                            JsonUtils.getString(data, "Text")
                    }
                    "ReviewApplyPass" -> {
                        sharedViewModel.videoCertificationSuccess.value =
                            JsonUtils.getString(data, "Text")
                    }
                }
            }
        }
    }

    private fun initView(savedInstanceState: Bundle?) {

        mInitializationDataRequestViewModel.getGiftList()
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }

        NetworkUtils.registerNetworkStatusChangedListener(mOnNetworkStatusChangedListener)

        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT && isLogin()) {
            // 重新登陆
            val TIMusig = spUtils.TIMUsig!!
            if (!TIMusig.isBlank()) {
                V2TIMManager.getInstance().login(
                    spUtils.id,
                    spUtils.TIMUsig,
                    object : V2TIMCallback {
                        override fun onSuccess() {//登录IM成功
                            LogUtils.d("TIM", "登录腾讯云成功")
                            TRTCVideoCallImpl.sharedInstance(this@MainActivity)
                                .login(Config.TIM_APPID, spUtils.id, TIMusig, null)
                        }

                        override fun onError(code: Int, desc: String?) {//登录IM失败
                            LogUtils.d("TIM", "登录腾讯云失败，错误码=" + code + "，错误信息=" + desc)
                            reLogin()
                        }
                    })
            } else {
                reLogin()
            }
        }

        V2TIMManager.getMessageManager().addAdvancedMsgListener(mLiveMsgListener)

        EzPermission.with(this)
            .permissions(
                Manifest.permission.VIBRATE,
                Manifest.permission.INTERNET,
                Manifest.permission.SYSTEM_ALERT_WINDOW
            )
            .request(MainActivityInitView2)
        JPushInterface.clearAllNotifications(MyApplicationLink.appContext!!)

        //初始化特效sdk
        if (!WelcomeActivity.boolean_Channel) {
            TiSDK.init("YOUR_TISDK_KEY", application)
        }

    }

    private fun registJpush() {
        JPushInterface.setDebugMode(Config.IS_DEGUG)
        //极光推送
        JPushInterface.init(application)
        Config.REGISTRATION_ID = JPushInterface.getRegistrationID(MyApplicationLink.appContext)
        Log.e("registrationID", Config.REGISTRATION_ID)
        JVerificationInterface.init(
            applicationContext,
            30 * 1000,
            MainActivityRegistJpush1
        )
        JVerificationInterface.setDebugMode(Config.IS_DEGUG)
        SpUtils.INSTANCE.jpush = true
    }

    private fun initKeepLive() {
        try {
            if (application.cactusIsRunning) return
            application.cactus {
                setChannelId("highplayer007")
                setChannelName("highplayer007")
                setServiceId(2555)
                setTitle("\"" + application.resources.getString(R.string.app_name) + "\"正在运行")
                setContent("触控来取得更多信息，或停止应用程序")
                setSmallIcon(R.mipmap.ic_launcher)
                setBackgroundMusicEnabled(true)
                hideNotificationAfterO(false)
                val pendingIntent = PendingIntent.getActivity(
                    applicationContext, 321,
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        component = ComponentName(
                            "com.android.settings",
                            "com.android.settings.applications.InstalledAppDetails"
                        )
                        data = Uri.parse("package:" + application.packageName)
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
                )
                setPendingIntent(pendingIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startUpdateAnchorStatus() {
        mTaskHandler.postDelayed(mUpdateAnchorOnlineStatusTask, 30000L)

        initKeepLive()
    }

    fun stopUpdateAnchorStatus() {
        mTaskHandler.removeCallbacks(mUpdateAnchorOnlineStatusTask)
        application.cactusUnregister()
    }

    private fun reLogin() {
        spUtils.clearData()
        spUtils.isLogin = 0
        mAccountRequestViewModel.requestVisitorLogin(Config.ANDRID_ID)
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun prepareThirdPushToken() {
        launch {
            prepareThirdPushTokenTask()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Now that BottomNavigationBar has restored its instance state
        // and its selectedItemId, we can proceed with setting up the
        // BottomNavigationBar with Navigation
        setupBottomNavigationBar()
    }

    /**
     * Called on first creation and when restoring state.
     */
    private fun setupBottomNavigationBar() {
        val navMainBottom = findViewById<BottomNavigationViewEx>(com.dravetia.dajiang.R.id.xp)
        navMainBottom.itemIconTintList = null
        // 设置 总包
        val navGraphIds = listOf(
            R.navigation.home,
            R.navigation.world,
            R.navigation.message,
            R.navigation.mine
        )


        // Setup the bottom navigation view with a list of navigation graphs
        val controller = navMainBottom.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_fragment,
            intent = intent
        )

        navMainBottom.setIconSizeAt(
            1,
            20f, 20f
        )

        //消息角标
        mBadgeView = QBadgeView(this).apply {
            setGravityOffset(20f, 3f, true)
            setBadgeTextSize(10f, true)
            bindTarget(navMainBottom.getBottomNavigationItemView(2))
        }
        setUnreadCount()

        currentNavController = controller
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setupBottomNavigationBar()
        findViewById<BottomNavigationViewEx>(com.dravetia.dajiang.R.id.xp).selectedItemId = R.id.home
    }

    override fun onResume() {
        super.onResume()
        setUnreadCount()
    }

    private fun setUnreadCount() {
        if (isLogin()) {
            V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener)
            V2TIMManager.getConversationManager()
                .getConversationList(0, 100000, object : V2TIMValueCallback<V2TIMConversationResult>{
                    override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
                        var unread = 0
                        val list: List<V2TIMConversation> = v2TIMConversationResult.getConversationList()

                        for(conversation in list)
                        {
                            if (!conversation.userID.isNullOrBlank() && conversation.userID != "Invisible") {
                                unread += conversation.unreadCount
                            }
                        }

                        sharedViewModel.unreadCount.setValue(unread)
                    }

                    override fun onError(p0: Int, p1: String?) {
                    }

                })
        } else {
            sharedViewModel.unreadCount.value = 0
        }
    }

    override fun onPause() {
        super.onPause()
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener)
    }

    override fun onSupportNavigateUp(): Boolean {
        return currentNavController?.value?.navigateUp() ?: false
    }


    /**
     * 每日VIP到期提醒&写实撮合主播&是否完善相关信息弹窗
     */
    private fun setVipTip() {
        if (isLogin()) {
            if (spUtils.sex == "1") {
                if (spUtils.vipdate == "0") {
                    val dialog = ButtomTipDialogView(this)
                    if (!dialog.isShowing) {
                        dialog.showDialog(1)
                    }
                    dialog.setClick_event(object : ButtomTipDialogView.Click_event {
                        override fun Click() {
                            if (isUserInfoCompleted()) {
                                mVipViewModel.requestOpenOneDayVip(this@MainActivity).observe(this@MainActivity) {}
                            } else {
                                startActivity(
                                    Intent(
                                        this@MainActivity,
                                        UserProfileEditActivity::class.java
                                    )
                                        .putExtra("key_entrance", 1)
                                )
                            }
                        }
                    })
                } else {
                    mVipViewModel.requestAlertExpVip().observe(this, MainActivityVipTipObserver(this))
                }
            } else if (spUtils.sex == "2") {
                if (spUtils.isreally == "0") {
                    val dialog = ButtomTipDialogView(this)
                    if (!dialog.isShowing) {
                        dialog.showDialog(2)
                    }
                    dialog.setClick_event(MainActivityVipTipClick(this))
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 监听回退键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun initID() {
        if (isLogin()) {
            initDrawa()
            when (spUtils.anchor_status) {
                3 -> {
                    mUserInfoRequestViewModel.requestGetUnreadSettleRecord()
                        .observe(this, object : Observer<ConResponseBean<String>> {
                            override fun onChanged(it: ConResponseBean<String>?) {
                                var balanceitem = it!!.data
                                if (!balanceitem.isNullOrBlank()) {
                                    startActivity(
                                        Intent(this@MainActivity, BalanceActivity::class.java)
                                            .putExtra("mCallType", 1)
                                            .putExtra("balanceitem", balanceitem)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    )
                                }

                            }
                        })
                }
            }

        }
    }

    fun initData() {
        mConfigInfoViewModel.requestGetOccupationsList()
            .observe(this, object : Observer<List<DescribeBean>> {
                override fun onChanged(t: List<DescribeBean>?) {
                    spUtils.occupationsList = GsonUtils.toJson(t)
                }
            })

        mConfigInfoViewModel.requestGetStatementsList()
            .observe(this, object : Observer<List<DescribeBean>> {
                override fun onChanged(it: List<DescribeBean>?) {
                    spUtils.statementsList = GsonUtils.toJson(it)
                }
            })
        mConfigInfoViewModel.requestGetWagesList()
            .observe(this, object : Observer<List<DescribeBean>> {
                override fun onChanged(it: List<DescribeBean>?) {
                    spUtils.wagessList = GsonUtils.toJson(it)
                }
            })

        mConfigInfoViewModel.requestGetActivitiesList()
            .observe(this, object : Observer<List<ActivitiesListBean>> {
                override fun onChanged(it: List<ActivitiesListBean>?) {
                    spUtils.activitiesList = GsonUtils.toJson(it)
                }
            })
        mConfigInfoViewModel.requestGetVipList()
            .observe(this, object : Observer<List<OpenVipBean>> {
                override fun onChanged(it: List<OpenVipBean>?) {
                    spUtils.vipList = GsonUtils.toJson(it)
                }
            })
        mWalletViewModel.requestGetRechargeList()
            .observe(this, object : Observer<List<RechargeBean>?> {
                override fun onChanged(it: List<RechargeBean>?) {
                    spUtils.rechargeList = GsonUtils.toJson(it)
                }
            })
        setVipTip()
    }

    override fun initViewModel() {
        mUserInfoRequestViewModel = getActivityViewModel(UserInfoRequestViewModel::class.java)
        mAccountRequestViewModel = getActivityViewModel(AccountRequestViewModel::class.java)
        mMainViewModel = getActivityViewModel(MainViewModel::class.java)
        live_model = getActivityViewModel(LiveModel::class.java)
        login_model = getActivityViewModel(LoginModel::class.java)
    }

    override fun addObserver() {
        sharedViewModel.unreadCount.observe(this, Observer { it ->
            mBadgeView?.apply {
                setBadgeNumber(it)
                if (badgeNumber < 1) {
                    hide(false)
                }
            }
        })
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_mainpage, mMainViewModel)
    }

    fun starDraw() {
        findViewById<DrawerLayout>(R.id.drawer_layout_home).openDrawer(findViewById<LinearLayout>(R.id.right_draw))

    }


    /**
     * 初始化右方的抽屉样式
     */
    private fun initDrawa() {
        //位置选择
        initPosition()
        //选择筛选
        initSort()
        //选择认证
        initAttestation()
        /**
         * vip
         */
        initVip()
        var srceetlist = mutableListOf(DescribeBean(0, null, null, "不限制", "不限制"))
        if (spUtils.occupationsList.isNotEmpty()) {
            var lists: MutableList<DescribeBean>? = GsonBuilder().disableHtmlEscaping().create()
                .fromJson(if (spUtils.sex == "1") spUtils.occupationsList else spUtils.wagessList,
                    MainActivityInitDrawaResult().type)
            if (lists != null) srceetlist.addAll(lists)
        }
        findViewById<RecyclerView>(R.id.srceet_RecyclerView).apply {
            layoutManager = GridLayoutManager(this@MainActivity, 3)
            srceetAdater = SrceetAdapter(srceetlist)
            srceetAdater!!.getStringLinner(object : SrceetAdapter.OnArraysLinner {
                override fun ongetArray(sttname: Array<Boolean?>, data: List<DescribeBean>) {
                    describeList = ""
                    describeNameList = ""
                    for ((index, isTrue) in sttname.withIndex()) {
                        if (isTrue!!) {
                            describeList += "${data[index].id},"
                            describeNameList += if (spUtils.sex == "1") "${data[index].occupation}," else "${data[index].wages},"
                        }
                    }
                    if (describeList.substring(0, 1) == "0") {
                        describeList = "0"
                        describeNameList = ""
                    } else {
                        describeList = describeList.substring(0, describeList.length - 1)
                        describeNameList = describeNameList.substring(0, describeNameList.length - 1)
                    }
                    Log.i("main", describeList)
                }
            })
            adapter = srceetAdater
        }

        //设置不开启侧滑
        findViewById<DrawerLayout>(R.id.drawer_layout_home).setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
            Gravity.END
        )
        //重置
        findViewById<TextView>(R.id.tv_reset).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                initPosition()
                initSort()
                initAttestation()
                initVip()
                srceetAdater!!.reset()
                address = 0
                selectCity = "全国"
                findViewById<TextView>(R.id.Position_1).setText(selectCity)
                findViewById<TextView>(R.id.bt_send).performClick()
            }

        })

        //true为男
        if (spUtils.sex == "1") {
            findViewById<LinearLayout>(R.id.ll_vip).setVisibility(View.GONE)
            findViewById<TextView>(R.id.tv_zhiyes).setText("职业")

        } else {
            findViewById<LinearLayout>(R.id.ll_shiping).setVisibility(View.GONE)
            findViewById<TextView>(R.id.tv_zhiyes).setText("年收入")
        }
        //点击筛选出的按钮
        findViewById<TextView>(R.id.bt_send).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sharedViewModel.filterUserList.value =
                    FilterUserParam(
                        address,
                        attestation_bool,
                        vip_bool,
                        if (spUtils.sex == "1") "" else {
                            describeList
                        },
                        if (spUtils.sex == "1") {
                            describeList
                        } else "",
                        1,
                        sort_bool
                    )
                findViewById<DrawerLayout>(R.id.drawer_layout_home).closeDrawer(findViewById<LinearLayout>(R.id.right_draw))
            }

        })
    }

    /**
     * 位置选择
     */
    private fun initPosition() {
        //位置选择
        position_bool = 0
        findViewById<TextView>(R.id.Position_0).isSelected = true
        findViewById<TextView>(R.id.Position_1).isSelected = false

        findViewById<TextView>(R.id.Position_0).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                address = 0
                if (position_bool != 0) {
                    position_bool = 0
                    findViewById<TextView>(R.id.Position_1).isSelected = false

                    findViewById<TextView>(R.id.Position_0).isSelected = true
                }
            }

        })
        findViewById<TextView>(R.id.Position_1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showAddressDialog()
                if (position_bool != 1) {
                    position_bool = 1
                    findViewById<TextView>(R.id.Position_0).isSelected = false

                    findViewById<TextView>(R.id.Position_1).isSelected = true
                }
            }

        })
    }

    private fun showAddressDialog() {
        CityPickerDialog(
            this,
            2,
            prves,
            null, null, null,
            object : CityPickerDialog.onCityPickedListener {
                override fun onPicked(
                    province: Province,
                    city: City,
                    county: County?
                ) {
                    if (city.areaId.toInt() == 0) {
                        address = 0
                        findViewById<TextView>(R.id.Position_1).text = "全国"
                    } else {
                        address = city.areaId.toInt()
                        findViewById<TextView>(R.id.Position_1).text = province.areaName
                    }
                }
            }).show()
    }

    /**
     *
     * 排序筛选
     */
    private fun initSort() {
        sort_bool = 0
        findViewById<TextView>(R.id.Sort_0).isSelected = true
        findViewById<TextView>(R.id.Sort_1).isSelected = false
        findViewById<TextView>(R.id.Sort_0).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (sort_bool != 0) {
                    sort_bool = 0
                    findViewById<TextView>(R.id.Sort_1).isSelected = false
                    findViewById<TextView>(R.id.Sort_0).isSelected = true

                }
            }

        })
        findViewById<TextView>(R.id.Sort_1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (sort_bool != 1) {
                    sort_bool = 1
                    findViewById<TextView>(R.id.Sort_0).isSelected = false
                    findViewById<TextView>(R.id.Sort_1).isSelected = true
                }
            }
        })
    }

    /**
     *
     * 认证筛选
     */
    private fun initAttestation() {
        attestation_bool = 0
        findViewById<TextView>(R.id.Attestation_0).isSelected = true
        findViewById<TextView>(R.id.Attestation_1).isSelected = false
        findViewById<TextView>(R.id.Attestation_0).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (attestation_bool != 0) {
                    attestation_bool = 0
                    findViewById<TextView>(R.id.Attestation_1).isSelected = false
                    findViewById<TextView>(R.id.Attestation_0).isSelected = true

                }
            }

        })
        findViewById<TextView>(R.id.Attestation_1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (attestation_bool != 1) {
                    attestation_bool = 1
                    findViewById<TextView>(R.id.Attestation_0).isSelected = false
                    findViewById<TextView>(R.id.Attestation_1).isSelected = true

                }
            }

        })
    }

    /**
     * vip筛选接口
     */
    private fun initVip() {
        vip_bool = 0
        findViewById<TextView>(R.id.Vip_0).isSelected = true
        findViewById<TextView>(R.id.Vip_1).isSelected = false
        findViewById<TextView>(R.id.Vip_0).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (vip_bool != 0) {
                    vip_bool = 0
                    findViewById<TextView>(R.id.Vip_1).isSelected = false
                    findViewById<TextView>(R.id.Vip_0).isSelected = true

                }
            }

        })
        findViewById<TextView>(R.id.Vip_1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (vip_bool != 1) {
                    vip_bool = 1
                    findViewById<TextView>(R.id.Vip_0).isSelected = false
                    findViewById<TextView>(R.id.Vip_1).isSelected = true
                }
            }

        })
    }

    //检查软件更新
    private fun checkVersionUpdate() {
        mSettingRequestViewModel.requestVersionUpdateInfo()
            .observe(this, object : Observer<AppUpdateBean> {
                override fun onChanged(versionUpdateInfo: AppUpdateBean?) {
                    val manager = DownloadManager.getInstance(this@MainActivity)
                    manager.setApkName(versionUpdateInfo!!.apkName)
                    manager.setApkUrl(versionUpdateInfo.apkUrl)
                    manager.setApkSize(versionUpdateInfo.apkSize.toString())
                    manager.setApkVersionName(versionUpdateInfo.apkVersionName)
                    manager.setApkVersionCode(versionUpdateInfo.apkVersionCode)
                    manager.setApkDescription(versionUpdateInfo.apkDescription)
                    manager.setSmallIcon(R.mipmap.ic_launcher)
                    val configuration =
                        UpdateConfiguration().setEnableLog(true)
                            .setJumpInstallPage(true)
                            .setDialogButtonTextColor(Color.WHITE)
                            .setShowNotification(true)
                            .setShowBgdToast(true)
                            .setForcedUpgrade(versionUpdateInfo.isForceUpdate == 1)
                    manager.setConfiguration(configuration)

                    try {
                        manager.download()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mLiveMsgListener)
        mTaskHandler.removeCallbacks(mUpdateAnchorOnlineStatusTask)
        unregisterReceiver(mPowerKeyDownReceiver)
        unregisterReceiver(m1v1PageBroadcast)
        NetworkUtils.unregisterNetworkStatusChangedListener(mOnNetworkStatusChangedListener)
    }

    private val mOnNetworkStatusChangedListener =
        object : NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {}

            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                setUnreadCount()
                checkVersionUpdate()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (TextUtils.isEmpty(Config.ANDRID_ID)) {
            Config.ANDRID_ID =
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        }

        registerReceiver(mPowerKeyDownReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        m1v1PageBroadcast.setListener { _, _ ->
            findViewById<BottomNavigationViewEx>(com.dravetia.dajiang.R.id.xp).selectedItemId = R.id.home
            getActivityViewModel(HomepageViewModel::class.java).currentSelectedTab.set(R.id.rb_one2one)
        }
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(m1v1PageBroadcast, IntentFilter("1v1page"), Context.RECEIVER_NOT_EXPORTED) else registerReceiver(m1v1PageBroadcast, IntentFilter("1v1page"), BuildConfig.APPLICATION_ID + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        checkVersionUpdate()
        initView(savedInstanceState)
        initID()
        initData()

        //初始化极光sdk
        if (!SpUtils.INSTANCE.jpush) {
            registJpush()
        }

    }

    //接收屏幕变黑广播
    inner class PowerKeyDownReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_SCREEN_OFF) {
                MediaSoundUtil.getInstance(context).stopPlay()
            }
        }
    }
}
