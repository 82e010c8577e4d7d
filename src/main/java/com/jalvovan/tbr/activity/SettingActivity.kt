/*
 * Drives the settings screen: it loads the notification flags, the cache label and the version
 * label into SettingViewModel, binds a click proxy and a checkbox listener to the layout, and
 * passes user actions to SettingRequestViewModel and AccountRequestViewModel. Results come back
 * through LiveData observers, which save the chosen values to spUtils, register or unregister
 * push, or reset the session and restart at the login screen. The view models must be created in
 * initViewModel before addObserver and the binding config use them. isPush and isMess are state
 * shared between the checkbox listener that sets them and the observers that save them.
 */
package com.jalvovan.tbr.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.manager.DownloadManager
import com.jalvovan.tbr.R
import com.jalvovan.tbr.bean.LoadingDialogBean
import com.jalvovan.tbr.bridge.isShowLoadingDialog
import com.jalvovan.tbr.bridge.request.AccountRequestViewModel
import com.jalvovan.tbr.bridge.request.SettingRequestViewModel
import com.jalvovan.tbr.bridge.state.SettingViewModel
import com.jalvovan.tbr.data.Config
import com.jalvovan.tbr.registerThirdPush
import com.jalvovan.tbr.ui.base.BaseActivity
import com.jalvovan.tbr.ui.base.DataBindingConfig
import com.jalvovan.tbr.unregisterThirdPush
import com.jalvovan.tbr.utils.GlideUtil
import com.jalvovan.tbr.utils.showTwoButtonDialog
import com.jalvovan.tbr.views.ButtomTipDialogView

class SettingActivity : BaseActivity() {
    private lateinit var mSettingRequestViewModel: SettingRequestViewModel
    private lateinit var mAccountRequestViewModel: AccountRequestViewModel
    private lateinit var mSettingViewModel: SettingViewModel
    /**
     * Set by the checkbox listener before each request and read by the setIsPushMsg observer, so
     * the stored value changes only once that request's LiveData emits; it stays -1 until init
     * loads it from preferences.
     */
    var isPush = -1//是否接收推送消息
    /**
     * Follows the same pattern as isPush, for the message-detail switch and the setIsOpenDetail
     * observer.
     */
    var isMess = -1//是否接收推送消息详情
    override fun initViewModel() {
        mSettingRequestViewModel = getActivityViewModel(SettingRequestViewModel::class.java)
        mSettingViewModel = getActivityViewModel(SettingViewModel::class.java)
        mAccountRequestViewModel =
            getActivityViewModel(AccountRequestViewModel::class.java)
    }

    override fun addObserver() {

        // After a successful logout, this wipes local data, marks the user as logged out, starts a
        // visitor login with the device id and clears the shared user state, then posts a fresh
        // LoadingDialogBean before opening login.
        mAccountRequestViewModel.logoutSuccess.observe(this, androidx.lifecycle.Observer {
            spUtils.clearData()
            spUtils.setIsLogin(0)
            mAccountRequestViewModel.requestVisitorLogin(Config.ANDRID_ID)
            sharedViewModel.currentUserInfo.set(null)
            sharedViewModel.loginSuccess.value = false
            mSettingViewModel.isShowLoadingDialog().value = LoadingDialogBean()
            // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from the login
            // screen cannot return to this page.
            startActivity(Intent(this, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK))

        })
        mAccountRequestViewModel.visitorLoginSuccess.observe(this, androidx.lifecycle.Observer {
        })
        mSettingRequestViewModel.setIsOpenDetail.observe(this, androidx.lifecycle.Observer {
            spUtils.setIsMessContent(isMess)
        })
        // A value of 0 unregisters third-party push; any other value, including 1 from the
        // checkbox, registers it.
        mSettingRequestViewModel.setIsPushMsg.observe(this, androidx.lifecycle.Observer {
            spUtils.setIsPush(isPush)
            if (isPush == 0) {
                unregisterThirdPush(this)
            } else
                registerThirdPush(this)
        })
        // This is the shared channel for the loading dialog: logout and account cancellation post
        // a bean with shouldShow true, and this observer shows or dismisses the dialog to match.
        mSettingViewModel.isShowLoadingDialog()
            .observe(this, androidx.lifecycle.Observer { bean ->
                if (bean.shouldShow) {
                    showLoadingDialog(bean.tips)
                } else {
                    dismissLoadingDialog()
                }
            })

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Needs mSettingViewModel to be assigned already, since reading an unset lateinit throws;
        // the click proxy and checkbox handler go to the layout as binding variables 8 and 9.
        return DataBindingConfig(R.layout.activity_setting, mSettingViewModel).addBindingParam(
            8,
            ClickProxy()
        ).addBindingParam(9, CheckBoxStateChangeHandler())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()

    }

    fun init() {
        findViewById<ImageView>(R.id.appbar_back).setOnClickListener { this.onBackPressed() }
        (findViewById<TextView>(R.id.appbar_title)).text = "设置"
        // Copies the stored flags into the fields so they match preferences before any toggle; the
        // switches count as on only for a stored value of exactly 1, so 0 or -1 shows them off.
        isMess = spUtils.getIsMessContent()
        isPush = spUtils.getIsPush()
        mSettingViewModel.isOpenMsgDetail.set(spUtils.getIsMessContent() == 1)
        mSettingViewModel.isOpenPushMsg.set(spUtils.getIsPush() == 1)
        // Embeds the image cache size reported by GlideUtil; the next line embeds versionName from
        // the installed package info.
        mSettingViewModel.cacheSize.set("清理缓存（${GlideUtil.getInstance().getCacheSize(this)}）")
        mSettingViewModel.currentVersionName.set("当前版本(${this.packageManager.getPackageInfo(this.packageName, 0).versionName})")

    }

    inner class CheckBoxStateChangeHandler : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // buttonView is forced non-null, and ids other than the two switches are ignored; for
            // example, turning notifications off sets isPush to 0 and sends
            // requestSetIsPushMsg(0).
            when (buttonView!!.id) {
                R.id.cb_messge -> {//是否接收消息详情
                    isMess = if (isChecked) 1 else 0
                    mSettingRequestViewModel.requestSetIsOpenDetailMsg(isMess)
                }
                R.id.cb_tongzhi -> {//是否接收消息
                    isPush = if (isChecked) 1 else 0
                    mSettingRequestViewModel.requestSetIsPushMsg(isPush)

                }
            }
        }
    }


    inner class ClickProxy {
        fun logoutClick() {
            // The logout request runs only after the user confirms, with the loading dialog shown
            // first; the logoutSuccess observer handles the rest.
            showTwoButtonDialog(this@SettingActivity, "是否退出登录") {
                mSettingViewModel.isShowLoadingDialog().value =
                    LoadingDialogBean(true, "退出登录中")
                mAccountRequestViewModel.requestLogout()

            }
        }

        fun clearCacheClick() {
            showTwoButtonDialog(
                this@SettingActivity,
                "清除将清除所有图片缓存"
            ) {
                // After clearing, the label is set to a fixed zero size rather than measured
                // again.
                GlideUtil.getInstance().clearImageAllCache(this@SettingActivity)
                mSettingViewModel.cacheSize.set("清理缓存（0MB）")
            }

        }

        fun changePasswordClick() {
            startActivity(Intent(this@SettingActivity, EdPasswordActivity::class.java))
        }

        fun bindingAccountClick() {
            startActivity(Intent(this@SettingActivity, AccountActivity::class.java))
        }

        fun userAgreementClick() {
            startActivity(
                Intent(this@SettingActivity, AgreementActivity::class.java)
                    .putExtra("type", 1)
            )
        }

        fun privacyPolicyClick() {

            startActivity(
                Intent(this@SettingActivity, AgreementActivity::class.java)
                    .putExtra("type", 2)
            )

        }

        /**
         * 检查更新操作
         * */
        fun checkVersionClick() {
            // Each click requests update info and observes the returned LiveData; when it emits, a
            // download already in progress only produces a toast, otherwise the manager is filled
            // from the response and started.
            mSettingRequestViewModel.requestVersionUpdateInfo()
                .observe(this@SettingActivity, androidx.lifecycle.Observer { it ->
                    val manager = DownloadManager.getInstance(this@SettingActivity)
                    if (manager.isDownloading) {
                        showShortToast("正在下载中，请勿重复点击")
                        return@Observer
                    }
                    manager.apkName = it.apkName
                    manager.apkUrl = it.apkUrl
                    manager.apkSize = it.apkSize.toString()
                    manager.apkVersionName = it.apkVersionName
                    manager.apkVersionCode = it.apkVersionCode
                    manager.apkDescription = it.apkDescription
                    manager.smallIcon = R.mipmap.ic_launcher
                    manager.isShowNewerToast = true
                    // Forced upgrade is turned on only when the response's isForceUpdate equals 1.
                    manager.configuration = UpdateConfiguration()
                        //输出错误日志
                        .setEnableLog(true)
                        //下载完成自动跳动安装页面
                        .setJumpInstallPage(true)
                        //设置按钮的文字颜色
                        .setDialogButtonTextColor(Color.WHITE)
                        //设置是否显示通知栏进度
                        .setShowNotification(true)
                        //设置是否显示消息
                        .setShowBgdToast(true)
                        //是否强制更新
                        .setForcedUpgrade(it.isForceUpdate == 1)
                    manager.download()
                })
        }

        /**
         * 注销账号
         * **/
        fun accountLogoutClick() {
            val tipDialogView = ButtomTipDialogView(this@SettingActivity)
            if (!tipDialogView.isShowing) {
                tipDialogView.showDialog(9)
                tipDialogView.setClick_event(object : ButtomTipDialogView.Click_event {
                    override fun Click() {
                        // Confirming shows the loading dialog and then requests account
                        // cancellation through cancelAcc.
                        mSettingViewModel.isShowLoadingDialog().value =
                            LoadingDialogBean(true, "注销中")
                        mAccountRequestViewModel.cancelAcc()
                    }
                })
            }
        }

        /**
         * 举报
         * */
        fun reportClick() {
            val tipDialogView = ButtomTipDialogView(this@SettingActivity)
            if (!tipDialogView.isShowing) {
                tipDialogView.showDialog(10)
                tipDialogView.setClick_event(object : ButtomTipDialogView.Click_event {
                    override fun Click() {

                    }
                })
            }
        }
    }
}
