/*
 * Starts server requests through NetRequest and publishes each outcome to the UI through pairs of
 * LiveData fields: an Int status and a data value. Each to* method builds a fresh NetRequest with
 * an anonymous callback, and that callback writes into its operation's two fields. On success the
 * data field is set before the status field, so an observer of the status can read the data. Every
 * callback also overwrites the shared msgs string with the server message. Setting a LiveData
 * value off the main thread throws, so these callbacks need to arrive on the main thread.
 */
package com.jalvovan.tbr.module

import androidx.lifecycle.MutableLiveData
import com.jalvovan.tbr.bean.AnchorPriceBean
import com.jalvovan.tbr.bean.LiveBean
import com.jalvovan.tbr.bean.WalletRecordBean
import com.jalvovan.tbr.bridge.request.BaseRequestViewModel
import com.jalvovan.tbr.http.NetRequest
import com.jalvovan.tbr.http.OkHttpUtils

class LiveModel : BaseRequestViewModel() {
    /**
     * Holds the message from whichever callback finished last, across all operations. If two
     * requests finish close together, it may belong to the other one when an observer reads it.
     */
    var msgs: String = ""


    /**
     * The getter creates the LiveData on first read and returns that same instance afterwards, so
     * the callback and the observers share it. Assigning null makes the next read create a new
     * instance, which earlier observers are not attached to. Value 0 means success and 1 means
     * failure. Setting 0 again still notifies observers, so a repeated success fires again.
     */
    var updateClaimUrltype: MutableLiveData<Int>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * Written only on success, so after a failure it still holds the previous response.
     */
    var updateClaimUrldata: MutableLiveData<String>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * If this is called twice before either reply, both callbacks write the same fields, and the
     * reply that finishes last wins.
     */
    fun toupdateClaimUrl(
        claim_video: String
    ) {
        NetRequest().updateClaimUrl(object : OkHttpUtils.ResultCallback<String>() {

            override fun onSuccess(msg: String?, response: String) {
                // A null msg throws here, before either LiveData is updated.
                msgs = msg!!
                updateClaimUrldata!!.value = response
                updateClaimUrltype!!.value = 0
            }

            // Failure sets only the status to 1. The exception e is dropped and is not passed on.
            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                updateClaimUrltype!!.value = 1
            }
        }, claim_video)
    }

    /**
     * Status for the price-configuration request, using the same 0 and 1 scheme and lazy creation.
     */
    var getPriceConftype: MutableLiveData<Int>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    var getPriceConfdata: MutableLiveData<AnchorPriceBean>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * Takes no arguments. The parsed AnchorPriceBean goes to getPriceConfdata.
     */
    fun togetPriceConf(
    ) {
        NetRequest().getPriceConf(object : OkHttpUtils.ResultCallback<AnchorPriceBean>() {

            override fun onSuccess(msg: String?, response: AnchorPriceBean) {
                msgs = msg!!
                getPriceConfdata!!.value = response
                getPriceConftype!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                getPriceConftype!!.value = 1
            }
        })
    }

    /**
     * Status for tosetPrice, where 0 means the server accepted the call.
     */
    var setPricetype: MutableLiveData<Int>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    var setPricedata: MutableLiveData<String>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * The price is passed unchanged as an Int. The server's string reply goes to setPricedata.
     */
    fun tosetPrice(
        price: Int
    ) {
        NetRequest().setPrice(object : OkHttpUtils.ResultCallback<String>() {

            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                setPricedata!!.value = response
                setPricetype!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                setPricetype!!.value = 1
            }
        }, price)
    }

    /**
     * Status for the anchor-list page request.
     */
    var getAnchorListtype: MutableLiveData<Int>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    var getAnchorListdata: MutableLiveData<List<LiveBean>>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * Each success replaces the list with just the requested page and does not append to it.
     * Collecting pages, for example page 1 and then page 2, has to happen in the observer.
     */
    fun togetAnchorList(
        page: Int
    ) {
        NetRequest().getAnchorList(object : OkHttpUtils.ResultCallback<List<LiveBean>>() {

            override fun onSuccess(msg: String?, response: List<LiveBean>) {
                msgs = msg!!
                getAnchorListdata!!.value = response
                getAnchorListtype!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                getAnchorListtype!!.value = 1
            }
        }, page)
    }

    /**
     * Status for the withdrawal request.
     */
    var extractMoneytype: MutableLiveData<Int>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    var extractMoneydata: MutableLiveData<String>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * The amount is forwarded as the caller's string, with no parsing or range check here.
     */
    fun toextractMoney(money: String) {
        NetRequest().extractMoney(object : OkHttpUtils.ResultCallback<String>() {

            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                extractMoneydata!!.value = response
                extractMoneytype!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                extractMoneytype!!.value = 1
            }
        }, money)
    }

    /**
     * Status for the money-log page request.
     */
    var getliveMoneyLogtype: MutableLiveData<Int>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    var getliveMoneyLogdata: MutableLiveData<List<WalletRecordBean>>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * As with togetAnchorList, each page's records replace the previous value of
     * getliveMoneyLogdata.
     */
    fun togetliveMoneyLog(
        page: Int
    ) {
        NetRequest().getliveMoneyLog(object : OkHttpUtils.ResultCallback<List<WalletRecordBean>>() {

            override fun onSuccess(msg: String?, response: List<WalletRecordBean>) {
                msgs = msg!!
                getliveMoneyLogdata!!.value = response
                getliveMoneyLogtype!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                getliveMoneyLogtype!!.value = 1
            }
        }, page)
    }

    /**
     * Status for the single-anchor lookup.
     */
    var getAnchorInfoByIdtype: MutableLiveData<Int>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    var getAnchorInfoByIddata: MutableLiveData<LiveBean>? = null
        get() {
            if (field == null) {
                field = MutableLiveData()
            }
            return field
        }

    /**
     * The uid is forwarded as given. A failed lookup leaves getAnchorInfoByIddata holding the
     * previously loaded anchor, if there was one.
     */
    fun togetAnchorInfoById(uid: String) {
        NetRequest().getAnchorInfoById(object : OkHttpUtils.ResultCallback<LiveBean>() {
            override fun onSuccess(msg: String?, response: LiveBean) {
                msgs = msg!!
                getAnchorInfoByIddata!!.value = response
                getAnchorInfoByIdtype!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                getAnchorInfoByIdtype!!.value = 1
            }
        }, uid)
    }
}
