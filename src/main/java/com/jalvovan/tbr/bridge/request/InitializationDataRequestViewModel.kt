/*
 * Loads startup data: provinces and the IP address from the repository as LiveData, the gift list
 * into SpUtils as JSON, and IP details through NetRequest. The IP lookup reports through two
 * lazily created holders, one for the result and one for a status code, and keeps the callback
 * message in msgs.
 */
package com.jalvovan.tbr.bridge.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.mibeto.huichao.addresspickerlibrary.address.Province
import com.blankj.utilcode.util.GsonUtils
import com.jalvovan.tbr.bean.AddressBean
import com.jalvovan.tbr.bean.IPJsonBean
import com.jalvovan.tbr.bridge.launch
import com.jalvovan.tbr.bridge.sendError
import com.jalvovan.tbr.data.SpUtils
import com.jalvovan.tbr.http.NetRequest
import com.jalvovan.tbr.http.Other_HttpUtils

class InitializationDataRequestViewModel : BaseRequestViewModel() {

    private var ipJsontypeValue: MutableLiveData<Int>? = null
    private var ipJsondataValue: MutableLiveData<IPJsonBean>? = null

    var msgs: String = ""



    val provinces: MutableLiveData<List<Province>> by lazy { MutableLiveData() }

    /**
     * The block runs once an observer is active; if the repository throws, the trace is printed
     * and nothing is emitted.
     */
    val provincesData: LiveData<List<Province>> = liveData {
        try {
            emit(repository.getProvincesData())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Only a successful result is saved; a failure leaves the stored gift list unchanged.
     */
    fun getGiftList(){
        launch{
            val result  = repository.getGiftList()
            if(result.isSuccess()){
                SpUtils.INSTANCE.giftList = GsonUtils.toJson(result.data)
            }
        }
    }



    /**
     * Creates the holder on first use, so a null passed to the setter is replaced on the next get.
     */
    fun getIpJsontype(): MutableLiveData<Int>? {
        if (ipJsontypeValue == null) {
            ipJsontypeValue = MutableLiveData()
        }
        return ipJsontypeValue
    }

    fun setIpJsontype(ipJsontypeValue: MutableLiveData<Int>?) {
        this.ipJsontypeValue = ipJsontypeValue
    }

    fun getIpJsondata(): MutableLiveData<IPJsonBean>? {
        if (ipJsondataValue == null) {
            ipJsondataValue = MutableLiveData()
        }
        return ipJsondataValue
    }

    fun setIpJsondata(ipJsondataValue: MutableLiveData<IPJsonBean>?) {
        this.ipJsondataValue = ipJsondataValue
    }

    fun toJSon(ip:String){
        val netRequest = NetRequest()
        netRequest.getJSon(object :Other_HttpUtils.ResultCallback<IPJsonBean>(){
            override fun onSuccess(msg: String?, response: IPJsonBean) {
                msgs = msg!!
                // The data is set before the status so an observer reacting to 0 reads the new
                // bean; 0 means success, 1 failure.
                getIpJsondata()!!.value = response
                getIpJsontype()!!.value = 0
            }
            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                getIpJsontype()!!.value = 1
            }

        },ip)
    }

    /**
     * On failure nothing is emitted; sendError runs, then onFailed, which does nothing by default.
     */
    fun getIpAddress(onFailed: () -> Unit= {}): LiveData<AddressBean> = liveData {
        val result = repository.getIpAddress()
        if (result.isSuccess()) {
            emit(result.data)
        } else {
            sendError(errorResponse = result)
            onFailed.invoke()
        }
    }
}
