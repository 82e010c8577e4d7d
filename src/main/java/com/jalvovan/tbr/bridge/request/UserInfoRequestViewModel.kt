/*
 * Wraps repository calls for user profile, anchor, media-history and nickname requests, and turns
 * them into LiveData for the UI. Read-style calls return a new liveData builder, which starts its
 * block when it gains an active observer. Write-style calls run through the shared launch helper
 * and publish results into fields held by the view model. Failed responses go to sendError, to a
 * toast or nowhere, depending on the call.
 */
package com.jalvovan.tbr.bridge.request

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.ToastUtils
import com.jalvovan.tbr.bean.AnchorBean
import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bean.LoadingDialogBean
import com.jalvovan.tbr.bean.RandomNickBean
import com.jalvovan.tbr.bean.UserCenterIndexBean
import com.jalvovan.tbr.bean.UserEditInfoBean
import com.jalvovan.tbr.bean.UserInfoBean
import com.jalvovan.tbr.bean.UsersBean
import com.jalvovan.tbr.bridge.isShowLoadingDialog
import com.jalvovan.tbr.bridge.launch
import com.jalvovan.tbr.bridge.sendError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.zip

class UserInfoRequestViewModel : BaseRequestViewModel() {
    /**
     * Set only when the clear request succeeds, so observers never see a failed response here.
     */
    val clearMediaHistoryLiveData by lazy {
        MutableLiveData<ConResponseBean<String>>()
    }
    private val _submitUserInfoFirstResult by lazy {
        MutableLiveData<UserEditInfoBean>()
    }
    /**
     * Reading the lazy delegate here creates the MutableLiveData as soon as the view model is
     * constructed.
     */
    val submitUserInfoFirstResult: LiveData<UserEditInfoBean> = _submitUserInfoFirstResult

    private val _getRandomNickResult by lazy {
        MutableLiveData<RandomNickBean>()
    }
    val getRandomNickResult: LiveData<RandomNickBean> = _getRandomNickResult

    fun requestUserInfo(): LiveData<UsersBean> {
        // If the flow throws, catch prints the error and completes the flow, so nothing is
        // emitted.
        return liveData {
            val userInfoFlow = repository.getUserInfo().catch {
                it.printStackTrace()
            }
            // With collectLatest, a newer user info cancels any unfinished handling of the
            // previous one.
            userInfoFlow.collectLatest {
                // Anchors (status 3) get their money from the anchor info
                if (it.me.anchor_status == 3) {
                    // Zip collects userInfoFlow again and pairs its items one for one with anchor
                    // info, stopping when either flow ends. Each paired user's money is replaced
                    // by the anchor's money as a string.
                    val userInfoZipFlow = userInfoFlow.zip(repository.getAnchorInfo()) { userInfo, anchor->
                        userInfo.me.money = anchor.money.toString()
                        userInfo
                    }
                    userInfoZipFlow.collectLatest {userInfo->
                        emit(userInfo)
                    }
                }else{
                    emit(it)
                }

            }
        }
    }

    fun requestGetUserInfoById(id: String): LiveData<ConResponseBean<UserInfoBean>> {
        return liveData {
            emit(repository.getUserInfoById(id))
        }
    }

    fun requestUserCenterIndex(): LiveData<UserCenterIndexBean> {
        return liveData {
            repository.getUserCenterIndex().catch {
                it.printStackTrace()
            }.collectLatest {
                emit(it)
            }
        }
    }

    fun requestClearMediaHistory() {
        launch({
            // The repository call runs on the IO dispatcher, and the LiveData value is assigned
            // after control returns from that context.
            val response = withContext(Dispatchers.IO) {
                repository.clearMediaHistory()
            }
            if (response.isSuccess) {
                clearMediaHistoryLiveData.value = response
            } else {
                // On failure the LiveData keeps its previous value.
                sendError(response)
            }
        })
    }

    fun requestSetOnlinePosition(location: Location): LiveData<ConResponseBean<String>> {
        return liveData {
            emit(repository.setOnlinePosition(location))
        }
    }

    fun requestGetStreamerInfo(): LiveData<ConResponseBean<AnchorBean>> {
        return liveData {
            repository.getStreamerInfo().catch {
                it.printStackTrace()
            }.collectLatest {
                emit(it)
            }
        }
    }

    fun requestGetUnreadSettleRecord(): LiveData<ConResponseBean<String>> {
        return liveData {
            emit(repository.getUnreadSettleRecord())
        }
    }

    fun requestSubmitUserInfoFirst(head: String, nick: String, sex: Int) {
        launch({
            // The dialog is reset in onComplete, which is passed to launch, and not at the end of
            // this block.
            isShowLoadingDialog().value = LoadingDialogBean(true, "保存信息中...")
            val response = repository.submitUserInfoFirst(head, nick, sex)
            if (response.isSuccess) {
                _submitUserInfoFirstResult.value = response.data
            } else {
                ToastUtils.showShort(response.msg)
            }

        }, onComplete = {
            isShowLoadingDialog().value = LoadingDialogBean()
        })
    }

    fun requestGetRandomNick() {
        launch({
            val response = repository.getRandomNick()
            // On failure nothing is reported, and the previous nickname stays in place.
            if (response.isSuccess) {
                _getRandomNickResult.value = response.data
            }
        })
    }

    fun requestIsUploadCertifiedVideo(): LiveData<String> {
        return liveData {
            // Only the response code is emitted; the response data is dropped.
            val code = repository.isUploadCertifiedVideo().code
            emit(code)
        }
    }
}
