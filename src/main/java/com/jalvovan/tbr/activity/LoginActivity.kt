/*
 * Drives the login screen. On first launch it initializes the push and phone-verification SDKs.
 * Users can log in by password or captcha through AccountRequestViewModel, by one-tap carrier
 * authentication through JVerificationInterface, or by coming back from ForgetActivity with an
 * encrypted key. The password path and the ForgetActivity path both end in getUserInfo, which
 * copies the fetched profile into SpUtils and routes to the next screen. The loading dialog is
 * driven only through LoginViewModel's isShowLoadingDialog LiveData, and the lateinit view models
 * must be set in initViewModel before getDataBindingConfig or addObserver touch them, or access
 * throws.
 */
package com.jalvovan.tbr.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.VerifyListener
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.LoadingDialogBean
import com.jalvovan.tbr.bridge.isShowLoadingDialog
import com.jalvovan.tbr.bridge.request.AccountRequestViewModel
import com.jalvovan.tbr.bridge.request.UserInfoRequestViewModel
import com.jalvovan.tbr.bridge.state.LoginViewModel
import com.jalvovan.tbr.data.Config
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.utils.AESUtils
import com.jalvovan.tbr.utils.RegexUtils
import com.jalvovan.tbr.views.TimeButton
import com.jalvovan.tbr.views.TipDialogVIew
import com.kunminx.architecture.data.manager.NetState
import com.tencent.bugly.Bugly
import com.tencent.imsdk.v2.V2TIMManager

class LoginActivity : BaseActivity() {

    /**
     * Key returned by ForgetActivity and kept by onActivityResult; it is later passed as the last
     * argument of requestLogin in getUserInfo, and stays null when no key came back.
     */
    private var apiKey : String? = null

    private lateinit var mLoginViewModel: LoginViewModel
    private lateinit var mAccountRequestViewModel: AccountRequestViewModel
    private lateinit var mUserInfoRequestViewModel: UserInfoRequestViewModel
    var sanfang_userinfo: HashMap<String, Any>? = null

    private var loginMethod = ""

    var unionid = ""
    var name: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The jpush preference flag gates SDK registration: registJpush sets it to true as its
        // last step, so once it is stored, later launches go straight to initID.
        if (!SpUtils.INSTANCE.jpush) {
            registJpush()
        }
        initID()
        ImmersionBar.with(this) // 初始化，只有第一个参数 activity 时，就表示状态栏全透明
            .statusBarDarkFont(true, 0.2f) // 透明度不写默认 0.0f
            .keyboardEnable(true) // 解决软键盘与底部输入框冲突问题，默认为 false
            .init() // 必须调用方可沉浸式
    }


    /**
     * Asks for a carrier token and returns early when checkVerifyEnable reports the network can't
     * support verification. Only when the listener gets result code 2000 does it go on to preLogin
     * with a 1000 ms timeout; any other code is just logged. Nothing is stored, so the other login
     * paths don't depend on this outcome.
     */
    fun getToekn() {
        //判断认证是否可用
        val verifyEnable = JVerificationInterface.checkVerifyEnable(MyApplicationLink.appContext)
        if (!verifyEnable) {
            Log.e("JGuang", "当前网络环境不支持认证")
            return
        }

        // 5000 is the timeout passed to getToken; the listener's third argument is logged as the
        // operator and the second as the message.
        JVerificationInterface.getToken(MyApplicationLink.appContext, 5000,
            VerifyListener { i, s, s1 ->
                if (i == 2000) {
                    Log.e("JGuang", "operator=" + s1)
                    JVerificationInterface.preLogin(
                        MyApplicationLink.appContext,
                        1000
                    ) { code, content -> Log.d("JGuang", "[$code]message=$content") }
                } else {
                    Log.e("JGuang", "code=$i, message=$s")
                }
            })
    }

    /**
     * Push is initialized first so the registration ID can be read into Config.REGISTRATION_ID.
     * The verification SDK is initialized next, and getToekn is called right after init is issued;
     * the init callback itself only logs its code and message.
     */
    private fun registJpush() {
        // 极光推送
        JPushInterface.setDebugMode(Config.IS_DEGUG)
        JPushInterface.init(application)
        Config.REGISTRATION_ID = JPushInterface.getRegistrationID(MyApplicationLink.appContext)
        Log.e("registrationID", Config.REGISTRATION_ID)
        //初始化认证sdk,获取认证实例
        JVerificationInterface.init(
            applicationContext,
            30000
        ) { i, s -> LogUtils.eTag("JGuang", "code=" + i + ",message=" + s) }
        //设置认证的debug 方式
        JVerificationInterface.setDebugMode(Config.IS_DEGUG)
        //初始化之后就可以进行预登陆
        getToekn()
        // Set last, so if an earlier call throws, the flag stays false and registration is tried
        // again on the next onCreate.
        SpUtils.INSTANCE.jpush = true
    }

    override fun initViewModel() {
        mAccountRequestViewModel = getActivityViewModel(AccountRequestViewModel::class.java)
        mUserInfoRequestViewModel = getActivityViewModel(UserInfoRequestViewModel::class.java)
        mLoginViewModel = getActivityViewModel(LoginViewModel::class.java)
    }

    override fun addObserver() {
        /**帐号密码登录**/
        mAccountRequestViewModel.userLoginLiveData.observe(this, Observer{ t ->
            SpUtils.INSTANCE.setIsLogin(1)
            // The apikey from the response is decrypted before it is stored as the token; the !!
            // operators make a response with no data, apikey or usig throw here instead of storing
            // a half-filled session.
            SpUtils.INSTANCE.token = AESUtils.decryptToken(t.data?.apikey!!)
            SpUtils.INSTANCE.TIMUsig = t.data?.usig!!
            // The visitor-record deletion is only fired here; its result is not observed before
            // getUserInfo runs.
            mAccountRequestViewModel.requestDeleteVisitorRecord()
            getUserInfo()
        })

        /**需要展示对话框*/
        mLoginViewModel.isShowLoadingDialog().observe(this, Observer {
            // Other methods post LoadingDialogBean(true, text) to show a dialog and
            // LoadingDialogBean() when a step ends; this observer is the one place that calls
            // showLoadingDialog or dismissLoadingDialog.
            if (it.shouldShow) {
                showLoadingDialog(it.tips)
            } else {
                dismissLoadingDialog()
            }
        })

        // Any emission is shown as success; the countdown on btn_time is started separately in
        // sendCaptcha.
        mAccountRequestViewModel.sendSmsCode.observe(this, Observer {
            showShortToast("发送成功")
        })
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo() {
        // Each call registers a new observer on the LiveData that requestUserInfo returns; it is
        // reached from the password-login observer and from onActivityResult.
        mUserInfoRequestViewModel.requestUserInfo().observe(this, Observer {
            SpUtils.INSTANCE.saveUserInfo(it)
            SpUtils.INSTANCE.setIsLogin(1)
            sharedViewModel.currentUserInfo.set(it)
            SpUtils.INSTANCE.phone = it.me.user
            // Head and nick are overwritten only when the server sends non-blank values, so blank
            // values from the server keep the ones stored locally. The routing check at the end of
            // this observer reads those stored values.
            if (!it.me.head.isBlank())
                SpUtils.INSTANCE.head = it.me.head
            if (!it.me.nick.isBlank())
                SpUtils.INSTANCE.nikeName = it.me.nick
            SpUtils.INSTANCE.birthday = it.me.birthday
            SpUtils.INSTANCE.height = it.me.height
            SpUtils.INSTANCE.weight = it.me.weight
            Log.e("fwj", "uid" + it.me.id.toString())
            SpUtils.INSTANCE.id = it.me.id.toString()
            SpUtils.INSTANCE.sex = it.me.sex.toString()
            SpUtils.INSTANCE.statement = it.me.statement
            SpUtils.INSTANCE.occupation = it.me.occupation
            SpUtils.INSTANCE.vipdate = it.me.vipdate.toString()
            SpUtils.INSTANCE.viplevel = it.me.viplevel.toString()
            SpUtils.INSTANCE.wages = it.me.wages
            SpUtils.INSTANCE.isreally = it.me.isreally.toString()
            SpUtils.INSTANCE.wechat = it.me.wechat
            SpUtils.INSTANCE.information = it.me.information
            SpUtils.INSTANCE.money = it.me.money
            SpUtils.INSTANCE.province = it.me.province
            SpUtils.INSTANCE.city = it.me.city
            SpUtils.INSTANCE.area = it.me.area
            SpUtils.INSTANCE.setBingWX(it.me.bindwx)
            SpUtils.INSTANCE.setBingQQ(it.me.bindqq)
            SpUtils.INSTANCE.setIsPush(it.me.ispush)
            SpUtils.INSTANCE.setIsMessContent(it.me.isdetail)
            // Records the wall-clock time in milliseconds of this profile sync.
            SpUtils.INSTANCE.loginTime = System.currentTimeMillis()
            SpUtils.INSTANCE.setanchor_status(it.me.anchor_status)
            sharedViewModel.loginSuccess.value = true
            //判断是否登录到腾讯云了;
            if (V2TIMManager.getInstance().loginStatus == 3) {
                mAccountRequestViewModel.requestLogin(
                    AESUtils.encryptToken(SpUtils.INSTANCE.phone!!),
                    null,
                    "6666",
                    apiKey
                )
                return@Observer
            }
            // Routing rule: a blank head or nick, or a sex of 0, sends the user to
            // RegisterUserProfileActivity; anything else goes to MainActivity. Example: a profile
            // with head and nick set but sex 0 still goes to profile completion. Both branches
            // hide the dialog and call finish, so Back does not return to this screen.
            if(SpUtils.INSTANCE.head == "" || SpUtils.INSTANCE.nikeName == "" || SpUtils.INSTANCE.sex.toInt()==0){
                startActivity(Intent(this@LoginActivity, RegisterUserProfileActivity::class.java))
                mLoginViewModel.isShowLoadingDialog().value = LoadingDialogBean()
                finish()
            }else{
                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                mLoginViewModel.isShowLoadingDialog().value = LoadingDialogBean()
                finish()
            }

        })
    }


    override fun getDataBindingConfig(): DataBindingConfig {
        // fragment_login is bound to mLoginViewModel, which initViewModel must already have set;
        // ClickProxy and RadioGroupCheckedHandler are added as binding params under keys 8 and 9.
        val config = DataBindingConfig(R.layout.fragment_login, mLoginViewModel)
        config.addBindingParam(8, ClickProxy())
        config.addBindingParam(9, RadioGroupCheckedHandler())
        return config
    }

    /**
     * Click handlers passed to the layout as a binding param. Every action except back and
     * toUserAgreement first checks isAgreeAgreement; if the user hasn't agreed, it shows a toast
     * and stops.
     */
    inner class ClickProxy {

        fun back() {
            finish()
        }

        /**
         * 帐号密码登录
         */
        fun login() {
            if (!mLoginViewModel.isAgreeAgreement.get()) {
                showShortToast("请先同意用户协议与隐私政策后再操作")
                return
            }
            Log.e("fwj","登录按钮点击")
            // The whole LoginViewModel is passed in; the result arrives through userLoginLiveData,
            // which is observed in addObserver.
            mAccountRequestViewModel.userToLogin(mLoginViewModel)
            loginMethod = "密码登录"
        }

        /**
         * 一键登录
         */
        fun oneKeyLogin() {
            if (!mLoginViewModel.isAgreeAgreement.get()) {
                showShortToast("请先同意用户协议与隐私政策后再操作")
                return
            }
            // The dialog is shown before loginAuth; the first thing loginAuth's callback does is
            // hide it, whatever the result code.
            mLoginViewModel.isShowLoadingDialog().value = LoadingDialogBean(true, "正在加载中...")
            loginAuth()
        }


        /**
         * qq登录
         */
        fun loginByQQ() {
            if (!mLoginViewModel.isAgreeAgreement.get()) {
                showShortToast("请先同意用户协议与隐私政策后再操作")
                return
            }
            if (!AppUtils.isAppInstalled("com.tencent.mobileqq"))
                showShortToast("您还未安装QQ，请安装后重试")

        }

        /**
         * 微信登录
         */
        fun loginByWechat() {
            if (!mLoginViewModel.isAgreeAgreement.get()) {
                showShortToast("请先同意用户协议与隐私政策后再操作")
                return
            }
            if (!AppUtils.isAppInstalled("com.tencent.mm"))
                showShortToast("您还未安装微信，请安装后重试")

        }

        /**
         * 去注册界面
         */
        fun toRegister() {
            if (!mLoginViewModel.isAgreeAgreement.get()) {
                showShortToast("请先同意用户协议与隐私政策后再操作")
                return
            }
            // Started for a result with request code 2 and type 1; onActivityResult picks up the
            // optional key extra for this code and then loads user info.
            startActivityForResult(
                Intent(
                    this@LoginActivity,
                    ForgetActivity::class.java
                ).putExtra("type", 1), 2
            )
        }


        /**
         * 去重置密码界面
         */
        fun toResetPassword() {
            if (!mLoginViewModel.isAgreeAgreement.get()) {
                showShortToast("请先同意用户协议与隐私政策后再操作")
                return
            }
            // Started with type 2 and no request code, so finishing there does not trigger
            // onActivityResult's login handling.
            startActivity(
                Intent(
                    this@LoginActivity,
                    ForgetActivity::class.java
                ).putExtra("type", 2)
            )
        }

        /**
         * 发送验证码
         */
        fun sendCaptcha() {
            if (!mLoginViewModel.isAgreeAgreement.get()) {
                showShortToast("请先同意用户协议与隐私政策后再操作")
                return
            }
            // A null phone field is treated as an empty string before validation.
            val phone: String = mLoginViewModel.phone.get() ?: ""
            if (!RegexUtils.isMobileNO(phone)) {
                ToastUtils.showShort("请输入正确的手机号")
                return
            }
            mAccountRequestViewModel.requestsendSmsCode(phone)
            // The countdown starts as soon as the request is issued, not when sendSmsCode emits.
            findViewById<TimeButton>(R.id.btn_time).start()
        }


        /**
         * 去用户协议页面
         */
        fun toUserAgreement(type: Int) {

            // No agreement check here, so the documents can be opened before agreeing; type is
            // passed through unchanged.
            startActivity(
                Intent(
                    this@LoginActivity,
                    AgreementActivity::class.java
                ).putExtra("type", type)
            )
        }
    }

    inner class RadioGroupCheckedHandler : RadioGroup.OnCheckedChangeListener {
        /**
         * Maps the two radio buttons to isCaptchaLogin; any other checked ID leaves the flag as it
         * was.
         */
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            when (checkedId) {
                R.id.rb_code -> mLoginViewModel.isCaptchaLogin.set(true)
                R.id.rb_password -> mLoginViewModel.isCaptchaLogin.set(false)
            }
        }
    }

    override fun onNetworkStateChanged(netState: NetState) {
        // Every network state change shows its message and hides the loading dialog, so a dialog
        // from an in-flight step does not stay up.
        showShortToast(netState.message)
        mLoginViewModel.isShowLoadingDialog().value = LoadingDialogBean()
    }

    companion object {
        const val LOGIN_CODE = "login_code"
        const val LOGIN_CONTENT = "login_content"
        const val LOGIN_OPERATOR = "login_operator"
        /**
         * Shared by all instances of the activity; each loginAuth callback overwrites the code,
         * message and operator under the three keys above.
         */
        val savedLoginState = Bundle()
    }

    private fun initID() {
        // The zt extra equal to 1 shows the logged-in-elsewhere dialog; a missing extra defaults
        // to 0 and shows nothing.
        if (intent.getIntExtra("zt",0)==1){
            TipDialogVIew(this).showDialog(1,"异地登录,请重新登录")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2 with RESULT_OK is handled. A non-empty key is kept in apiKey and its
        // decrypted form stored as token. getUserInfo runs either way, so a result without a key
        // relies on whatever token is already stored.
        when(requestCode){
            2 ->{
                when(resultCode){
                    Activity.RESULT_OK ->{
                        if (data != null && !data.getStringExtra("key").isNullOrEmpty()) {
                            this.apiKey = data.getStringExtra("key")
                            this.apiKey?.apply {
                                SpUtils.INSTANCE.token = AESUtils.decryptToken(this)
                            }
                        }
                        getUserInfo()
                    }
                }
            }
        }
    }

    /**
     * 授权登录（一键登录）
     */
    private fun loginAuth() {
        // The custom UI config is applied before loginAuth opens the authorization page.
        setUIConfig()
        JVerificationInterface.loginAuth(
            this,
            true
        ) { i, s, s1 ->

            mLoginViewModel.isShowLoadingDialog().value = LoadingDialogBean()

            Log.d("JGuang", "[$i]message=$s, operator=$s1")
            // The raw result is saved into savedLoginState before branching on the code.
            savedLoginState.putInt(LOGIN_CODE, i)
            savedLoginState.putString(LOGIN_CONTENT, s)
            savedLoginState.putString(LOGIN_OPERATOR, s1)
            // On 6000 the returned token s is exchanged through requestOneClickLogin, and the user
            // and apikey it yields are passed to requestLogin. On 6001 and 2016 a specific toast
            // is shown. Any other code ends silently, with the dialog already hidden.
            when (i) {
                6000 -> {
                    mLoginViewModel.isShowLoadingDialog().value = LoadingDialogBean(true,"登录中")
                    mAccountRequestViewModel.requestOneClickLogin(s).observe(this, Observer {
                        mAccountRequestViewModel.requestLogin(it.user, apikey = it.apikey)
                    })
                    loginMethod = "本机号码一键登录"
                }
                6001 -> showShortToast("一键登录失败，请检查您的手机是否有手机卡")
                2016 -> showShortToast("一键登录失败，请检查您的手机数据网是否连接")
            }
        }
    }

    /**
     * 设置授权页面UI
     */
    private fun setUIConfig() {
        JVerificationInterface.setCustomUIWithConfig(getPortraitConfig())
    }

    /**
     * 竖屏授权界面配置
     *
     * @return 授权页面配置
     */
    private fun getPortraitConfig(): JVerifyUIConfig {
        // Builds the authorization page config. The custom TextView is added through addCustomView
        // and is as wide as the screen width minus 30 dp, 50 dp tall, with 45 dp side margins and
        // a 330 dp top margin. screenWidth goes through dp2Pix as if it were dp: at density 3, 360
        // gives 1080 px, minus 90 px leaves 990 px.
        val uiConfigBuilder = JVerifyUIConfig.Builder()

        val iv = ImageView(applicationContext)
        iv.setImageResource(R.drawable.umcsdk_load_dot_white)
        val lpIv = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lpIv.addRule(RelativeLayout.CENTER_IN_PARENT)
        iv.layoutParams = lpIv

        val tv = TextView(this)
        tv.text = "其他手机号码登陆"
        tv.setTextColor(this.resources.getColor(R.color.text_black_low))
        tv.gravity = Gravity.CENTER
        tv.background = this.resources.getDrawable(R.mipmap.bg_bt_login2)
        val lpTv = RelativeLayout.LayoutParams(
            dp2Pix(this, MyApplicationLink.screenWidth.toFloat()) - dp2Pix(this, 30f), dp2Pix(applicationContext, 50f)
        )
        lpTv.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE.toInt())
        lpTv.setMargins(dp2Pix(this, 45f), dp2Pix(this, 330f), dp2Pix(this, 45f), 0)
        tv.layoutParams = lpTv

        AnimationUtils.loadAnimation(applicationContext, R.anim.umcsdk_anim_loading)
        uiConfigBuilder
            .setAuthBGImgPath("main_bg")
            .setAuthBGImgPath(resources.getResourceEntryName(R.mipmap.login_bg3))
        .setNavText("") //导航栏文字
        .setNavReturnImgPath(resources.getResourceEntryName(R.mipmap.back)) //返回按钮图标
        .setNavTransparent(true) // 导航栏是否透明
        .setLogoHidden(true)
        .setNumberColor(this.resources.getColor(R.color.text_black_low)) //手机号码字体颜色
        .setNumberSize(31) //手机号码字体大小
        .setNumFieldOffsetY(150)
        .setLogBtnText("本机号码一键登录") //登录按钮文字
        .setLogBtnTextColor(this.resources.getColor(R.color.text_black_low)) //登录按钮文字颜色
        .setLogBtnImgPath(resources.getResourceEntryName(R.mipmap.bg_bt_login)) //登录按钮图片
        .setSloganTextColor(this.resources.getColor(R.color.text_time)) //slogan字体颜色
        .setSloganOffsetY(210)
        .setAppPrivacyOne(
            "\n用户隐私协议",
            "https://privacy.example/html/privacy.html"
        )
        .setAppPrivacyColor(
            this.resources.getColor(R.color.text_time),
            this.resources.getColor(R.color.text_black_low)
        )
        .setUncheckedImgPath("umcsdk_uncheck_image")
        .setCheckedImgPath("umcsdk_check_image")
        .setLogBtnOffsetY(284)
        .setPrivacyState(false)
        .setPrivacyOffsetY(35)
        .addCustomView(tv, true) { context, view -> }
        return uiConfigBuilder.build()
    }

    /**
     * Multiplies dp by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel: 50 dp at density 2.75 gives 137.5 + 0.5 = 138. If reading the
     * density throws, the dp value is returned truncated.
     */
    private fun dp2Pix(context: Context, dp: Float): Int {
        val density = try {
            context.resources.displayMetrics.density
        } catch (e: Exception) {
            return dp.toInt()
        }

        return (dp * density + 0.5f).toInt()
    }

}
