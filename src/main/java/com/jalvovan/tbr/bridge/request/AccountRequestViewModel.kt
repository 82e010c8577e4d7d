/*
 * Runs the account actions the UI needs and publishes their results: phone login by captcha or
 * password, one-click, QQ and WeChat login, logout, account cancellation, visitor login and
 * records, and SMS codes. userToLogin validates the LoginViewModel fields, shows its loading
 * dialog, then passes encrypted values to requestLogin, which calls the repository inside launch.
 * Results reach the UI either through the LiveData fields below or through liveData builders
 * returned to the caller. A successful login also signs in to the IM SDK and then TRTC with the
 * returned uid and usig. Most failed responses go to sendError.
 */
package com.jalvovan.tbr.bridge.request

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.MyApplicationLink
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bean.LoadingDialogBean
import com.jalvovan.tbr.bridge.isShowLoadingDialog
import com.jalvovan.tbr.bridge.launch
import com.jalvovan.tbr.bridge.sendError
import com.jalvovan.tbr.bridge.state.LoginViewModel
import com.jalvovan.tbr.data.Config
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.data.bean.UserAccountBean
import com.jalvovan.tbr.utils.AESUtils
import com.jalvovan.tbr.utils.RegexUtils
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.liteav.trtcvideocalldemo.model.TRTCVideoCallImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 *@ describe  请求数据
 */
class AccountRequestViewModel : BaseRequestViewModel() {


    /**
     * Only requestLogin writes this, and only with successful responses; failures go to sendError
     * instead.
     */
    val userLoginLiveData by lazy { MutableLiveData<ConResponseBean<UserAccountBean>>() }

    /**
     * requestLogout and cancelAcc both write this, so an observer cannot tell from the value alone
     * which action succeeded.
     */
    private val _logoutSuccess: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val logoutSuccess: LiveData<String> = _logoutSuccess

    /**
     * Set only after the token is stored and the broadcast is sent, so observers see the new
     * token.
     */
    private val _visitorLoginSuccess: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val visitorLoginSuccess: LiveData<String> = _visitorLoginSuccess


    /**
     * Receives every sendSmsCode response, success or failure, unlike the other fields, which only
     * get successes.
     */
    private val _sendSmsCode: MutableLiveData<ConResponseBean<String>> by lazy { MutableLiveData<ConResponseBean<String>>() }
    val sendSmsCode: LiveData<ConResponseBean<String>> = _sendSmsCode







    /**
     * Each call builds a new LiveData, and the request runs only while it has an active observer.
     * Flow errors are printed and swallowed, so a failure emits nothing.
     */
    fun requestOneClickLogin(loginToken: String) = liveData {
        //将协程的请求结果通过值发射出去
        repository.oneClickLogin(loginToken)
            .catch {
                //这里不处理，要处理去Repository仓库去处理
                it.printStackTrace()
            }
            .collectLatest { emit(it) }
    }


    /**
     * A check that fails shows a toast, and no request is sent. The checks are: phone present and
     * matching the mobile pattern, then captcha or password depending on isCaptchaLogin.
     */
    fun userToLogin(loginViewModel: LoginViewModel) {
        if (TextUtils.isEmpty(loginViewModel.phone.get()) || !RegexUtils.isMobileNO(loginViewModel.phone.get()))  {
            ToastUtils.showShort("请输入正确的手机号")
        } else {
            if (loginViewModel.isCaptchaLogin.get()) {
                if (loginViewModel.captcha.get().isNullOrBlank()) {
                    ToastUtils.showShort("请输入验证码")
                } else {
                    loginViewModel.isShowLoadingDialog().value =
                        LoadingDialogBean(true, "正在登录中")

                    // Only the phone is encrypted here; the captcha is sent as typed.
                    requestLogin(
                        phone = AESUtils.encryptToken(loginViewModel.phone.get()!!),
                        captcha = loginViewModel.captcha.get()
                    )
                }
            } else {
                val password = loginViewModel.password.get()
                // isNullOrEmpty lets a whitespace-only password through, while the captcha check
                // uses isNullOrBlank.
                if (password.isNullOrEmpty()) {
                    ToastUtils.showShort("请输入密码")
                } else {
                    loginViewModel.isShowLoadingDialog().value =
                        LoadingDialogBean(true, "正在登录中")
                    requestLogin(
                        phone = AESUtils.encryptToken(loginViewModel.phone.get()!!),
                        password = AESUtils.encryptToken(password)
                    )
                }
            }
        }
    }




    /**
     * All parameters are optional and go straight to repository.login, so the caller picks the
     * credential set.
     */
    fun requestLogin(phone: String? = null, password: String? = null, captcha: String? = null, apikey: String? = null) {
        launch {
            val response = repository.login(phone, password, captcha, apikey)
            if (response.isSuccess) {
                // IM login is asynchronous and its outcome is only logged. userLoginLiveData is
                // set right after the login starts, without waiting for it to finish.
                V2TIMManager.getInstance().login(response.data?.uid, response.data?.usig, object : V2TIMCallback {
                    override fun onSuccess() {//登录成功，接着登录TRTC
                        LogUtils.d("TIM","登录腾讯云成功");
                        // TRTC login sits inside onSuccess, so it runs only after IM login
                        // succeeds, and it reuses the same uid and usig.
                        TRTCVideoCallImpl.sharedInstance(MyApplicationLink.appContext).login(Config.TIM_APPID, response.data?.uid, response.data?.usig, null)
                    }

                    override fun onError(errCode: Int, errMsg: String?) {
                        LogUtils.d("TIM","登录腾讯云失败，错误码=$errCode" + "，错误信息=$errMsg")
                    }
                })

                userLoginLiveData.setValue(response)
            } else {
                sendError(response)
            }
        }
    }

    /**
     * Same pattern as requestOneClickLogin: errors are printed, and nothing is emitted.
     */
    fun requestQQLogin(unionId: String) = liveData {
        repository.loginByQQ(unionId)
            .catch {
                it.printStackTrace()
            }
            .collectLatest {
                emit(it)
            }
    }

    fun requestWechatLogin(unionId: String) = liveData {

        repository.loginByWechat(unionId)
            .catch {
                it.printStackTrace()
            }
            .collectLatest {
                emit(it)
            }
    }

    fun requestLogout() {
        launch {
            // The repository call runs on the IO dispatcher. The result is then handled back in
            // the launch block's context.
            val response = withContext(Dispatchers.IO) { repository.logout() }

            if (response.isSuccess) {
                // Success is published before IM logout starts, and an IM logout failure is only
                // logged.
                _logoutSuccess.value = response.data
                TIMManager.getInstance().logout(object : TIMCallBack {
                    override fun onSuccess() {
                        LogUtils.d("TIM", "退出登录成功")
                    }

                    override fun onError(errCode: Int, errMsg: String?) {
                        LogUtils.d("TIM", "退出登录失败，错误码=$errCode" + "，错误信息=$errMsg")
                    }
                })
            } else {
                sendError(response)
            }
        }
    }

    /**
     * Reports through the same logoutSuccess stream as requestLogout but does not sign out of IM.
     */
    fun cancelAcc() {
        launch {
            val response = withContext(Dispatchers.IO) { repository.cancelAcc() }

            if (response.isSuccess) {
                _logoutSuccess.value = response.data
            } else {
                sendError(response)
            }
        }
    }


    /**
     * A failed response is ignored here: no sendError is called and nothing is published.
     */
    fun requestVisitorLogin(uuid:String){
        launch {
            val response = withContext(Dispatchers.IO) { repository.visitorLogin(uuid) }
            if (response.isSuccess){
                // Null data is passed to decryptToken as an empty string rather than skipping the
                // token write.
                SpUtils.INSTANCE.token = AESUtils.decryptToken(response.data ?: "")
                MyApplicationLink.sendBroad("logintout")//发送重新登录、刷新数据消息
                _visitorLoginSuccess.value = response.data
            }
        }
    }



    /**
     * The repository result is discarded.
     */
    fun requestSaveVisitorRecord(){
        launch {
            repository.saveVisitorRecord()
        }
    }


    /**
     * The repository result is discarded.
     */
    fun requestDeleteVisitorRecord(){
        launch {
            repository.deleteVisitorRecord()
        }
    }




    /**
     * The mobile number is passed as given, without the encryption used on the login path.
     */
    fun requestsendSmsCode(mobile:String){
        launch {
            val response = repository.sendSmsCode(mobile)
            _sendSmsCode.value = response
        }
    }






}
