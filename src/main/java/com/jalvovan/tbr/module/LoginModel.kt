/*
 * Holds the account flows (password reset, registration, user update, WeChat and QQ bind and
 * unbind) and publishes their results for observers. Each flow sends one NetRequest call with an
 * OkHttpUtils callback, then fills a pair of LiveData: the "data" one gets the raw response
 * string, and the "type" one gets 0 on success or 1 on failure. The shared msgs field holds the
 * message from the most recent callback. The SMS code request takes a different route: it runs a
 * coroutine through launch and exposes the whole ConResponseBean.
 */
package com.jalvovan.tbr.module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalvovan.tbr.bean.ConResponseBean
import com.jalvovan.tbr.bridge.launch
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel
import com.jalvovan.tbr.http.NetRequest
import com.jalvovan.tbr.http.OkHttpUtils

class LoginModel: BaseRequestViewModel() {




    /**
     * Every nullable holder here uses the same getter, which creates its MutableLiveData on first
     * read and again whenever the field is null. A read therefore never returns null. Assigning
     * null drops the current holder, so observers already attached to it stop getting values.
     */
    var registerdata: MutableLiveData<String>? = null
        get() {
            if (field==null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * Status for registration: 0 means the callback's onSuccess ran, 1 means onFailure ran. The
     * other "type" holders use the same codes.
     */
    var registertype: MutableLiveData<Int>? = null
        get() {
            if (field==null) {
                field = MutableLiveData()
            }
            return field
        }


    var findpassdata: MutableLiveData<String>? = null
        get() {
            if (field==null) {
                field = MutableLiveData()
            }
            return field
        }
    var findpasstype: MutableLiveData<Int>? = null
        get() {
            if (field==null) {
                field = MutableLiveData()
            }
            return field
        }


    var SetupdateUserdata: MutableLiveData<String>? = null
       get() {
           if (field==null) {
               field = MutableLiveData()
           }
           return field
       }

    var SetupdateUsertype: MutableLiveData<Int>? = null
        get() {
            if (field==null) {
                field = MutableLiveData()
            }
            return field
        }


    var bindWeChatdata: MutableLiveData<String>? = null
        get() {
            if (field==null) {
                field = MutableLiveData()
            }
            return field
        }
    var bindWeChattype: MutableLiveData<Int>? = null
        get() {
            if (field==null) {
                field = MutableLiveData()
            }
            return field
        }


    var bindQQdata: MutableLiveData<String>? = null
        get() {
            if (field==null) {
                field = MutableLiveData()
            }
            return field
        }
    var bindQQtype: MutableLiveData<Int>? = null
        get() {
            if (field==null) {
                field = MutableLiveData()
            }
            return field
        }



    var unBindWeChatdata: MutableLiveData<String>? = null
        get() {
            if (field==null) {
                field = MutableLiveData()
            }
            return field
        }
    var unBindWeChattype: MutableLiveData<Int>? = null
        get() {
            if (field==null) {
                field = MutableLiveData()
            }
            return field
        }

    var unBindQQdata: MutableLiveData<String>? = null
        get() {
            if (field==null) {
                field = MutableLiveData()
            }
            return field
        }
    var unBindQQtype: MutableLiveData<Int>? = null
        get() {
            if (field==null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * All operations write this field, so its value comes from whichever request finished last,
     * not from the flow whose LiveData changed.
     */
    var msgs = ""



    /**
     * 忘记密码
     */
    fun tofindpass(phone: String,
                   newpass: String,
                   code: String) {
        // The new NetRequest is built per call, and phone, newpass and code are passed after the
        // callback in that order.
        val netRequest = NetRequest()
        netRequest.GetfindPassword(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                // The response is stored before the status changes. An observer reacting to
                // findpasstype can then read findpassdata and get this call's response.
                findpassdata!!.value = response
                findpasstype!!.value = 0
            }

            override fun onFailure(msg: String?, e: java.lang.Exception) {
                msgs = msg!!
                // Failure sets only the status, so findpassdata still holds the previous
                // successful response, if there was one.
                findpasstype!!.value = 1
            }
        },phone, newpass, code)
    }



    /**
     * 注册
     */
    fun toregister(phone: String,
                   pass: String,
                   code: String,
                   wx_unionid: String?,
                   qq_unionid: String?
                     ) {
        val netRequest = NetRequest()
        // wx_unionid and qq_unionid may be null and are forwarded unchanged along with phone, pass
        // and code.
        netRequest.GetRegister(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                registerdata!!.value = response
                registertype!!.value = 0
            }

            override fun onFailure(msg: String?, e: java.lang.Exception) {
                msgs = msg!!
                registertype!!.value = 1
            }
        },phone, pass, code, wx_unionid,qq_unionid)
    }




    /**
     * 修改客户信息
     */
    fun toSetupdateUser(phone: String,
                        code: String
    ) {
        val netRequest = NetRequest()
        // Only phone and code are sent here. Results go to the SetupdateUser pair with the same
        // data-then-status order.
        netRequest.SetupdateUser(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                SetupdateUserdata!!.value = response
                SetupdateUsertype!!.value = 0
            }

            override fun onFailure(msg: String?, e: java.lang.Exception) {
                msgs = msg!!
                SetupdateUsertype!!.value = 1
            }
        },phone, code)
    }





    /**
     * 绑定微信
     */
    fun tobindWeChat(
        unionId: String,
        model: String,
        vendor: String,
        uuid: String,
        user: String?,
        code: String?
    ) {
        // Device fields (model, vendor, uuid) go with the unionId, and the nullable user and code
        // are passed through as given. Success and failure follow the same 0/1 pattern.
        NetRequest().bindWeChat(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                bindWeChatdata!!.value = response
                bindWeChattype!!.value = 0
            }

            override fun onFailure(msg: String?, e: java.lang.Exception) {
                msgs = msg!!
                bindWeChattype!!.value = 1
            }
        },unionId,model,vendor,uuid,user,code)
    }


    /**
     * 绑定QQ
     */
    fun tobindQQ(unionId: String,
                 model: String,
                 vendor: String,
                 uuid: String,
                 user: String?,
                 code: String?
    ) {
        // This mirrors tobindWeChat with the same argument order, but it reports through the
        // bindQQ pair.
        NetRequest().bindQQ(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                bindQQdata!!.value = response
                bindQQtype!!.value = 0
            }

            override fun onFailure(msg: String?, e: java.lang.Exception) {
                msgs = msg!!
                bindQQtype!!.value = 1
            }
        },unionId,model,vendor,uuid,user,code)
    }




    /**
     * 解绑微信
     */
    fun tounBindWeChat() {
        // The unbind request takes no arguments from this model. The result lands in the
        // unBindWeChat pair.
        NetRequest().unBindWeChat(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                unBindWeChatdata!!.value = response
                unBindWeChattype!!.value = 0
            }

            override fun onFailure(msg: String?, e: java.lang.Exception) {
                msgs = msg!!
                unBindWeChattype!!.value = 1
            }
        })
    }



    /**
     * 解绑QQ
     */
    fun tounBindQQ() {
        // This is the QQ counterpart of tounBindWeChat, and it reports through the unBindQQ pair.
        NetRequest().unBindQQ(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                unBindQQdata!!.value = response
                unBindQQtype!!.value = 0
            }

            override fun onFailure(msg: String?, e: java.lang.Exception) {
                msgs = msg!!
                unBindQQtype!!.value = 1
            }
        })
    }

    // 短信验证码发送
    private val _sendSmsCode by lazy { MutableLiveData<ConResponseBean<String>>() }
    /**
     * This read-only view takes _sendSmsCode when the model is constructed. The lazy holder is
     * therefore created at that point, not on first request.
     */
    val sendSmsCode: LiveData<ConResponseBean<String>> = _sendSmsCode

    fun requestsendSmsCode(mobile: String) {
        // Inside the coroutine, repository.sendSmsCode returns the full ConResponseBean. That bean
        // becomes the value as it is, with no separate 0/1 status and no change to msgs.
        launch {
            val response = repository.sendSmsCode(mobile)
            _sendSmsCode.value = response
        }
    }


}
