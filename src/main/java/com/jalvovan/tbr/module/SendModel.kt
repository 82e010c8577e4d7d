/*
 * Exposes three requests to the UI through paired LiveData: a token fetch, a post built from type,
 * text, media and address, and a location lookup by latitude and longitude. For each request, a
 * data LiveData carries the response (a String for the first two, a BaiduBean for the lookup) and
 * a type LiveData carries 0 on success or 1 on failure. The getters create their LiveData on first
 * access, and the setters let a caller supply its own instance. Each callback writes its message
 * to the shared msgs field before publishing, so msgs reflects whichever callback ran last.
 */
package com.jalvovan.tbr.module

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalvovan.tbr.bean.BaiduBean
import com.jalvovan.tbr.http.NetRequest
import com.jalvovan.tbr.http.OkHttpUtils
import com.jalvovan.tbr.http.Other_HttpUtils

class SendModel : ViewModel() {
    public var msgs: String = ""

    private var QNTokendata: MutableLiveData<String>? = null
    private var QNTokentype: MutableLiveData<Int>? = null

    public fun setQNTokentype(data: MutableLiveData<Int>?) {
        QNTokentype = data
    }

    public fun getQNTokentype(): MutableLiveData<Int> {
        if (QNTokentype == null) {
            QNTokentype = MutableLiveData()
        }
        return QNTokentype!!
    }

    public fun setQNTokendata(data: MutableLiveData<String>?) {
        QNTokendata = data
    }

    public fun getQNTokendata(): MutableLiveData<String> {
        if (QNTokendata == null) {
            QNTokendata = MutableLiveData()
        }
        return QNTokendata!!
    }

    public fun toQNToken() {
        NetRequest().getQNToken(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                // msg must be non-null, because the !! throws otherwise and the LiveData are not
                // updated.
                msgs = msg!!
                // setValue must run on the main thread, so this callback relies on being delivered
                // there. The response is set before type 0 so that observers of the type find the
                // data ready.
                getQNTokendata()?.setValue(response)
                getQNTokentype()?.setValue(0)
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                getQNTokentype()?.setValue(1)
            }
        })
    }

    private var SendWorlddata: MutableLiveData<String>? = null
    private var SendWorldtype: MutableLiveData<Int>? = null

    public fun setSendWorldtype(data: MutableLiveData<Int>?) {
        SendWorldtype = data
    }

    public fun getSendWorldtype(): MutableLiveData<Int> {
        if (SendWorldtype == null) {
            SendWorldtype = MutableLiveData()
        }
        return SendWorldtype!!
    }

    public fun setSendWorlddata(data: MutableLiveData<String>?) {
        SendWorlddata = data
    }

    public fun getSendWorlddata(): MutableLiveData<String> {
        if (SendWorlddata == null) {
            SendWorlddata = MutableLiveData()
        }
        return SendWorlddata!!
    }

    /**
     * The four arguments are passed to SetSendWorld unchanged and in the same order; nothing is
     * checked here.
     */
    public fun toSendWorld(
        type: Int,
        text: String,
        media: String,
        address: Int
    ) {

        NetRequest().SetSendWorld(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                getSendWorlddata()?.setValue(response)
                getSendWorldtype()?.setValue(0)
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                getSendWorldtype()?.setValue(1)
            }

        }, type, text, media, address)
    }

    private var BaiduLocationdata: MutableLiveData<BaiduBean>? = null
    private var BaiduLocationtype: MutableLiveData<Int>? = null

    public fun setBaiduLocationtype(data: MutableLiveData<Int>?) {
        BaiduLocationtype = data
    }

    public fun getBaiduLocationtype(): MutableLiveData<Int> {
        if (BaiduLocationtype == null) {
            BaiduLocationtype = MutableLiveData()
        }
        return BaiduLocationtype!!
    }

    public fun setBaiduLocationdata(data: MutableLiveData<BaiduBean>?) {
        BaiduLocationdata = data
    }

    public fun getBaiduLocationdata(): MutableLiveData<BaiduBean> {
        if (BaiduLocationdata == null) {
            BaiduLocationdata = MutableLiveData()
        }
        return BaiduLocationdata!!
    }

    public fun toBaiduLocation(lat: Double, lnt: Double) {
        // The lookup uses Other_HttpUtils.ResultCallback instead of the OkHttpUtils one, and its
        // typed response lets the BaiduBean go straight into the data LiveData.
        NetRequest().getBaiduLocation(object : Other_HttpUtils.ResultCallback<BaiduBean>() {
            override fun onSuccess(msg: String?, response: BaiduBean) {
                msgs = msg!!
                getBaiduLocationdata()?.setValue(response)
                getBaiduLocationtype()?.setValue(0)
            }

            override fun onFailure(msg: String?, e: Exception) {
                // On failure BaiduLocationdata keeps its previous value, so observers should check
                // the type before reading it.
                msgs = msg!!
                getBaiduLocationtype()?.setValue(1)
            }
        }, lat, lnt)
    }
}
