/*
 * Acts as the application delegate handed over by the patch-loading base class, doing process-wide
 * setup in onCreate and exposing shared state through its companion object: context, screen
 * metrics, stored preferences, a replayed intent list and address data. It also owns an
 * application-level ViewModelStore, so every activity that calls getAppViewModelProvider gets the
 * same ViewModel instances. An inner lifecycle callback counts started activities to detect moves
 * to foreground and background, switching the IM offline-push state and a local new-message
 * notification listener accordingly. The IM, crash/upgrade, push and one-tap login setups are
 * public methods outside onCreate that read appContext and spUtils, so they belong after onCreate
 * has assigned them.
 */
package com.jalvovan.tbr

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.StrictMode
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex

import cn.jiguang.api.JCoreInterface
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.PreLoginListener
import cn.jiguang.verifysdk.api.RequestCallback
import cn.jiguang.verifysdk.api.VerifyListener
import cn.jpush.android.api.JPushInterface

import com.mibeto.huichao.addresspickerlibrary.InitAreaTask
import com.mibeto.huichao.addresspickerlibrary.address.Province
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.heytap.msp.push.HeytapPushManager
import com.jalvovan.tbr.activity.LoginActivity
import com.jalvovan.tbr.activity.MainActivity
import com.jalvovan.tbr.activity.WelcomeActivity
import com.jalvovan.tbr.bridge.callback.SharedViewModel
import com.jalvovan.tbr.data.Config
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.http.SSLUtils
import com.jalvovan.tbr.ui.chat.ConfigHelper
import com.jalvovan.tbr.ui.chat.notification.ChatNotificationUtils
import com.jalvovan.tbr.ui.imagepicker.ImagePicker
import com.jalvovan.tbr.views.GlideLoader
import com.lljjcoder.style.citypickerview.CityPickerView
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.utils.IMFunc
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils
import com.tencent.smtt.sdk.QbSdk
import com.tencent.tinker.entry.DefaultApplicationLike
import com.vondear.rxtool.RxTool
import com.xiaomi.mipush.sdk.MiPushClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The constructor arguments go unchanged to DefaultApplicationLike; implementing
 * ViewModelStoreOwner lets getAppViewModelProvider keep ViewModels in mAppViewModelStore for the
 * whole process.
 */
class MyApplicationLink(
    application: Application,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent
) : DefaultApplicationLike(
    application,
    tinkerFlags,
    tinkerLoadVerifyFlag,
    applicationStartElapsedTime,
    applicationStartMillisTime,
    tinkerResultIntent
),
    ViewModelStoreOwner {

    companion object {
        /**
         * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: MyApplicationLink

        /**
         * Null until onCreate assigns the Application; initProvinces and sendBroad dereference it
         * with !!, so calling them earlier throws.
         */
        @JvmStatic
        var appContext: Context? = null

        //屏幕密度
        @JvmStatic
        var screenDensity = 0f

        //屏幕高度
        @JvmStatic
        var screenHeight = 0

        //屏幕宽度
        @JvmStatic
        var screenWidth = 0

        /**
         * Created in onCreate; callers reach it with safe calls, so a null value makes those reads
         * and writes silently do nothing.
         */
        var spUtils: SpUtils? = null

        /**
         * Created on first access; every intent in it is started again each time the app returns
         * to the foreground, and nothing in this class removes entries, so they are replayed on
         * every return.
         */
        val callStack: ArrayList<Intent> by lazy { ArrayList<Intent>() }

        var mPicker: CityPickerView = CityPickerView()

        /**
         * This same list instance is handed to InitAreaTask in initProvinces; assigning a new list
         * here afterwards would not change the list the task was given.
         */
        var provinces: ArrayList<Province>? = ArrayList<Province>()

        /**
         * Runs once when the companion is first initialised, so every refresh layout created
         * afterwards gets the classic header and footer unless it sets its own.
         */
        init {
            //设置全局的Header构建器
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        }

        /**
         * Forces light mode app-wide regardless of the system setting; onCreate calls it before
         * any activity exists, so all activities start in light mode.
         */
        fun setNight() {
            //关闭黑暗模式
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        }

        fun initProvinces() {
            // Needs appContext already set; the task is started before its listener is attached,
            // and the listener does nothing, so completion is not observed here.
            val task = InitAreaTask(appContext!!, provinces)
            task.execute(0)
            task.setOnLoadingAddressListener(object : InitAreaTask.onLoadingAddressListener {
                override fun onLoadFinished() {
                }
            })
            // Runs right after the task starts, without waiting for the address data to finish
            // loading.
            mPicker.init(appContext!!)
        }

        fun sendBroad(msg: String) {
            // Sends an implicit broadcast whose action is the given string and which carries no
            // extras; only receivers registered for that exact action get it.
            val mIntent = Intent()
            mIntent.action = msg
            appContext!!.sendBroadcast(mIntent)
        }

        /**
         * @param ctx 上下文
         * @param key AndroidManifest.xml中的meta-data标签中的name值
         * @return
         */
        @JvmStatic
        fun getAppMetaData(ctx: Context?, key: String): String? {
            // Stays null when ctx is null, key is empty, the package has no meta-data bundle, the
            // key is absent or the package is not found; initBuglyAndUpgrade reads the "CHANNEL"
            // key this way.
            var resultData: String? = null
            if (ctx != null && !TextUtils.isEmpty(key)) {
                try {
                    val packageManager = ctx.packageManager
                    if (packageManager != null) {
                        val applicationInfo =
                            packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
                        if (applicationInfo.metaData != null) {
                            resultData = applicationInfo.metaData.getString(key)
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // A missing package is only logged, and the method falls through to return
                    // null.
                    e.printStackTrace()
                }
            }
            return resultData
        }
    }

    /**
     * Built lazily by getAppFactory on first use and reused afterwards, whichever activity is
     * passed later.
     */
    private var mFactory: ViewModelProvider.Factory? = null
    private lateinit var mAppViewModelStore: ViewModelStore
    /**
     * Records whether the last stop was part of a configuration change, so the restart that
     * follows is not treated as returning to the foreground.
     */
    private var isChangingConfiguration = false
    /**
     * Count of started activities minus stopped ones; 0 means nothing is visible.
     */
    private var foregroundActivities = 0

    override fun onCreate() {
        super.onCreate()

        SSLUtils.handleSSLHandshake()

        // INSTANCE, appContext and spUtils are set first because later steps, such as
        // initProvinces, depend on them.
        INSTANCE = this

        appContext = application

        spUtils = SpUtils()

        // getViewModelStore returns this store, so requesting a provider before onCreate fails on
        // the uninitialised lateinit.
        mAppViewModelStore = ViewModelStore()

        Utils.init(application)

        // Every message is logged or dropped solely by Config.IS_DEGUG; priority and tag are
        // ignored.
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return Config.IS_DEGUG
            }
        })
        ImagePicker.getInstance().imageLoader = GlideLoader()

        // Metrics are captured once at startup and never refreshed, so width and height reflect
        // the orientation at launch.
        initScreenSize()

        setNight()
        initProvinces()

        //初始化RxTool
        RxTool.init(application)

        closeAndroidPDialog()

        initShare()

        // Registered at the end of onCreate, before any activity starts, so the start/stop count
        // begins at zero.
        application.registerActivityLifecycleCallbacks(StatisticActivityLifecycleCallback())
    }

    /**
     * Reads and writes the outer foregroundActivities and isChangingConfiguration to detect
     * foreground and background transitions.
     */
    inner class StatisticActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
        /**
         * One instance is added when the app goes to the background and removed on return, so
         * new-message notifications are only created while no activity is started.
         */
        private val mMsgListener = object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) = ChatNotificationUtils.createNotification(application, msg)
        }

        /**
         * A non-null bundle means the activity is being recreated from saved state;
         * WelcomeActivity is then launched, and the recreated activity itself is not finished
         * here.
         */
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

            //处于后台
            if (bundle != null) {
                val intent = Intent(activity, WelcomeActivity::class.java)
                // NEW_TASK is required because the start goes through the application context, not
                // an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (appContext != null) appContext!!.startActivity(intent)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            this@MyApplicationLink.foregroundActivities = this@MyApplicationLink.foregroundActivities+ 1

            // Only the 0→1 step counts as coming to the foreground; after a rotation, the stop
            // records true, the restart takes the count from 0 to 1, and this branch is skipped.
            if (this@MyApplicationLink.foregroundActivities == 1 && !this@MyApplicationLink.isChangingConfiguration) {
                //应用切到前台 处理消息通知
                V2TIMManager.getOfflinePushManager().doForeground(object : V2TIMCallback {
                    override fun onError(code: Int, desc: String?) {
                    }

                    override fun onSuccess() {
                    }
                })
                V2TIMManager.getMessageManager().removeAdvancedMsgListener(mMsgListener)


                for (intent in callStack) {
                    this@MyApplicationLink.application.startActivity(intent)
                }
            }
            // Cleared on every start, so a configuration-change stop affects only the next start.
            this@MyApplicationLink.isChangingConfiguration = false
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            try {
                // Reaching 0 means no activity is started, so the app is treated as being in the
                // background.
                this@MyApplicationLink.foregroundActivities = this@MyApplicationLink.foregroundActivities - 1
                if (this@MyApplicationLink.foregroundActivities == 0) {
                    // Sums unread messages over all conversations, e.g. conversations with 3 and 2
                    // unread give 5, which is passed to the offline push manager.
                    var unReadCount = 0
                    val list = TIMManager.getInstance().conversationList
                    for (conversation in list) {
                        unReadCount += conversation.unreadMessageNum.toInt()
                    }
                    //应用切到后台
                    V2TIMManager.getOfflinePushManager()
                        .doBackground(unReadCount, object : V2TIMCallback {
                            override fun onError(code: Int, desc: String?) {
                            }

                            override fun onSuccess() {
                            }
                        })
                    V2TIMManager.getMessageManager().addAdvancedMsgListener(mMsgListener)
                }
                // Any NullPointerException in this block is swallowed; the decrement has already
                // happened, but the later background steps and this flag update are skipped.
                this@MyApplicationLink.isChangingConfiguration = activity.isChangingConfigurations
            } catch (e: NullPointerException) {

            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun getViewModelStore(): ViewModelStore {
        return this.mAppViewModelStore
    }

    /**
     * Because the store is application-scoped, the same SharedViewModel instance is returned to
     * every activity; the AndroidViewModelFactory lets ViewModel classes take an Application
     * constructor argument.
     */
    fun getAppViewModelProvider(activity: Activity): ViewModelProvider {
        return ViewModelProvider(this, this.getAppFactory(activity))
    }

    private fun getAppFactory(activity: Activity): ViewModelProvider.Factory {
        val application =
            this.checkApplication(activity)
        if (this.mFactory == null) {
            this.mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return this.mFactory!!
    }

    /**
     * Throws if the activity has no Application yet, i.e. before its onCreate.
     */
    private fun checkApplication(activity: Activity): Application {
        return activity.application
            ?: throw IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.")
    }

    private fun checkActivity(fragment: Fragment): Activity {
        return fragment.activity
            ?: throw IllegalStateException("Can't create ViewModelProvider for detached fragment")
    }

    /**
     * Initialises the UI kit, then the core IM SDK with a listener that mirrors connection state
     * into NetWorkUtils.sIMSDKConnected and logs out on kick-off or an expired signature, and
     * finally starts brand-specific offline push.
     */
    fun initTIMSDK() {
        // 优先初始化IM模块
        TUIKit.init(
            appContext,
            Config.TIM_APPID,
            ConfigHelper().configs
        )
        val config = V2TIMSDKConfig()
        config.setLogLevel(4)

        // 优先初始化IM模块
        V2TIMManager.getInstance().initSDK(
            application,
            Config.TIM_APPID,
            V2TIMSDKConfig().apply { setLogLevel(3) },
            object : V2TIMSDKListener() {

                override fun onConnectSuccess() {
                    LogUtils.d("TIM", "连接腾讯云服务器成功")
                    NetWorkUtils.sIMSDKConnected = true
                }

                override fun onConnectFailed(code: Int, error: String?) {
                    LogUtils.d("TIM", "连接腾讯云服务器失败，code=$code，msg=$error")
                    NetWorkUtils.sIMSDKConnected = false
                }

                // Logs out unconditionally when the same account signs in on another device.
                override fun onKickedOffline() {
                    LogUtils.d("TIM", "用户被踢下线")
                    ToastUtils.showShort("您的帐号已在其它设备登录，请重新登录")
                    logout()
                }

                // Returns early only when isLogin is 0; if spUtils is null, null == 0 is false, so
                // the toast and logout still run.
                override fun onUserSigExpired() {
                    LogUtils.d("TIM", "用户票据过期")
                    // 因为 userSig 是用户登录的凭证，所以一旦用户票据过期，需要用户重新登录
                    if (spUtils?.isLogin == 0) return
                    ToastUtils.showShort("登录已过期，请重新登录")
                    logout()
                }
            })
        initThirdPush()
    }

    /*
 * 注销IM账号
 * 清除用户登录信息
 * 完成上面几步后，跳转到登录界面
 */
    fun logout() {
        // Runs on the main thread because it starts an activity and uses LiveData setValue, which
        // must be called on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            // Called with no callback, so the local data below is cleared without waiting for the
            // IM logout result.
            V2TIMManager.getInstance().logout(null)

            spUtils?.clearData()
            spUtils?.isLogin = 0
            // NEW_TASK together with CLEAR_TASK makes LoginActivity the only activity in a fresh
            // task.
            application.startActivity(
                Intent(application, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            ActivityUtils.getTopActivity()?.let {
                // The top activity is used only to reach the app-level provider; it resets
                // loginSuccess to false and currentUserInfo to null so screens observing them
                // react to the logout.
                val model = getAppViewModelProvider(it)[SharedViewModel::class.java]
                //通知首页
                model.loginSuccess.setValue(false)
                model.currentUserInfo.set(null)
            }
        }
    }

    /**
     * 启动OPPO和小米离线推送
     */
    private fun initThirdPush() {
        // Only OPPO or Xiaomi devices get offline push registered here; on other brands nothing
        // happens.
        if (IMFunc.isBrandOppo()) {
            // OPPO离线推送需要在Application中初始化
            HeytapPushManager.init(application, false)
        } else if (IMFunc.isBrandXiaoMi()) {
            // 小米离线推送
            MiPushClient.registerPush(application, "YOUR_MI_PUSH_APP_ID", "YOUR_MI_PUSH_APP_KEY")
        }
    }


    fun initBuglyAndUpgrade() {
        //构建crash reporter instance
        Beta.installTinker(this)
        // The crash callback overrides nothing.
        val strategy = CrashReport.UserStrategy(appContext)
        strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
        })
        // All upgrade settings are assigned before Bugly.init; the check period is 1*60*60*1000 =
        // 3,600,000 ms, which is one hour.
        Beta.autoInit = true
        // 自动检查更新开关
        Beta.autoCheckUpgrade = true
        // 升级检查周期（毫秒）
        Beta.upgradeCheckPeriod = 1 * 60 * 60 * 1000.toLong()
        // 延迟初始化（毫秒）
        Beta.initDelay = 100
        // 设置通知栏大图标
        Beta.largeIconId = R.mipmap.ic_launcher
        // 设置状态栏小图标
        Beta.smallIconId = R.mipmap.ic_launcher
        // 设置更新包存储路径
        Beta.storageDir = appContext?.getExternalFilesDir("apk")
        // 开启弹窗中断检测
        Beta.showInterruptedStrategy = true
        // 设置允许显示弹窗的  Activity
        Beta.canShowUpgradeActs.add(MainActivity::class.java)
        // 设置渠道
        Bugly.setAppChannel(appContext, getAppMetaData(appContext, "CHANNEL"))
        // Config.IS_DEGUG is passed as the debug flag, so debug builds of the reporter follow the
        // same switch as the logger.
        Bugly.init(appContext, "YOUR_BUGLY_APP_ID", Config.IS_DEGUG, strategy)
        // Uses the stored nickname when it is non-empty; an empty nickname or a null spUtils makes
        // the comparison false and selects the guest id.
        if (spUtils?.nikeName?.let{ it.length > 0 } == true) {
            Bugly.setUserId(appContext, spUtils?.nikeName)
        } else {
            Bugly.setUserId(appContext, "游客")
        }
        //x5内核相关配置
        val map: HashMap<String, Any> = HashMap<String, Any>()
        // The X5 settings are handed to QbSdk before initX5app, so they are already in place when
        // the kernel initialises.
        map.put("use_speedy_classloader", true)
        map.put("use_dexloader_service", true)
        QbSdk.initTbsSettings(map)
        //初始化x5
        X5App().let {
            it.initX5app(application)
        }
    }


    private fun initScreenSize() {

        val resources = application.resources
        val dm = resources.displayMetrics
        screenWidth =dm.widthPixels
        screenHeight =dm.heightPixels
        screenDensity = dm.density//屏幕密度

    }

    /**
     * Initialises the push SDK with wake-up disabled, stores and logs its registration ID, then
     * initialises one-tap login with a 30000 ms timeout.
     */
    fun registJpush() {
        /*
        * 注册 jPush
        * */
        JPushInterface.setDebugMode(Config.IS_DEGUG)
        JCoreInterface.setWakeEnable(application, false)
        JPushInterface.init(application)
        Config.REGISTRATION_ID = JPushInterface.getRegistrationID(
            appContext
        )
        Log.e("registrationID", Config.REGISTRATION_ID)

        /*
        * 初始化 一键登录
        * */

        //初始化
        JVerificationInterface.init(application, 30000, RequestCallback<String> { code, result ->
            Log.e("JGuang", "init code=$code, result=$result")
        })
        JVerificationInterface.setDebugMode(Config.IS_DEGUG)

        // Set as soon as the init calls return, not inside the init callback, so it is true even
        // if one-tap login init later reports a failure.
        SpUtils.INSTANCE.jpush = true
    }

    override fun onBaseContextAttached(base: Context) {
        super.onBaseContextAttached(base)
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time any
        // setup touches them.
        MultiDex.install(base)
    }

    fun registerActivityLifecycleCallback(callbacks: Application.ActivityLifecycleCallbacks) {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    fun getToekn() {
        // Returns early when verification is unavailable on the current network; otherwise
        // requests a token with a 5000 ms timeout.
        val enable = JVerificationInterface.checkVerifyEnable(appContext)
        if (!enable) {
            Log.e("JGuang", "当前网络环境不支持认证")
            return
        }
        JVerificationInterface.getToken(appContext, 5000, object : VerifyListener {
            override fun onResult(i: Int, s: String?, s1: String?) {
                // Only result code 2000 chains into preLogin; every other code is just logged.
                if (i == 2000) {
                    Log.e("JGuang", "operator=" + s1)
                    preLogin()
                } else {
                    Log.e("JGuang", "code=" + i + ", message=" + s)
                }
            }
        })
    }

    fun preLogin() {
        // Uses a 1000 ms timeout and only logs the result code and content.
        JVerificationInterface.preLogin(appContext, 1000, object : PreLoginListener {
            override fun onResult(code: Int, content: String?) {
                Log.e("JGuang", "preLogin code=$code, content=$content")
            }
        })
    }

    fun initShare() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
    }

    fun getForegroundActivities(): Int {
        return foregroundActivities
    }

    /**
     * Overwrites the counter used for transition detection; setting 0 while one activity is
     * started makes the next stop give -1, so its background branch does not run.
     */
    fun setForegroundActivities(foregroundActivities: Int) {
        this.foregroundActivities = foregroundActivities
    }

    private fun closeAndroidPDialog() {
        // The two try blocks are independent, so a failure in the first does not skip the second;
        // this one only looks up a hidden constructor and makes it accessible.
        try {
            val aClass = Class.forName("android.content.pm.PackageParser\$Package")
            val declaredConstructor = aClass.getDeclaredConstructor(String::class.java)
            declaredConstructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Gets the current ActivityThread through its static method (hence invoke(null)) and
            // sets its mHiddenApiWarningShown field to true; any reflection failure is printed and
            // ignored.
            val cls = Class.forName("android.app.ActivityThread")
            val declaredMethod = cls.getDeclaredMethod("currentActivityThread")
            declaredMethod.isAccessible = true
            val activityThread = declaredMethod.invoke(null)
            val mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(activityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
