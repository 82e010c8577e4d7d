/*
 * Sends like and unlike requests for a user id string through NetRequest and publishes the results
 * through LiveData holders, one type/data pair per request. On success the response string goes to
 * the data holder and 0 to the type holder; on failure only 1 goes to the type holder. Both
 * callbacks store the server message in the shared msgs field, which is overwritten by whichever
 * request finishes last.
 */
package com.jalvovan.tbr.module

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvovan.tbr.http.NetRequest
import com.jalvovan.tbr.http.OkHttpUtils

class InfoModel : ViewModel() {

    /**
     * LIKE-----------------
     */
    private var likeUsertype: MutableLiveData<Int>? = null
    private var likeUserdata: MutableLiveData<String>? = null

    /**
     * Swapping the holder cuts off observers attached to the previous one.
     */
    fun setLikeUsertype(data: MutableLiveData<Int>?) {
        this.likeUsertype = data
    }

    /**
     * Lazily creates the holder; both callbacks fetch it through this getter, so they update the
     * same instance an observer got.
     */
    fun getLikeUsertype(): MutableLiveData<Int>? {
        if (likeUsertype == null) {
            likeUsertype = MutableLiveData<Int>()
        }
        return likeUsertype
    }

    fun setLikeUserdata(data: MutableLiveData<String>?) {
        this.likeUserdata = data
    }

    fun getLikeUserdata(): MutableLiveData<String>? {
        if (likeUserdata == null) {
            likeUserdata = MutableLiveData<String>()
        }
        return likeUserdata
    }

    /**
     * The id is passed as a String here, unlike the Int ids in DetailsModel.
     */
    fun toLikeUser(id: String) {
        NetRequest().LikeUser(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                // msg!! throws on a null message, before any holder is updated.
                this@InfoModel.msgs = msg!!
                // The response is posted before the type code so an observer of the type can read
                // it.
                getLikeUserdata()!!.value = response
                getLikeUsertype()!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                this@InfoModel.msgs = msg!!
                getLikeUsertype()!!.value = 1
            }
        }, id)
    }

    /**
     * LIKE----------------结束
     */

    /**
     * UnLIKE------------------
     */
    private var unLikeUsertype: MutableLiveData<Int>? = null
    private var unLikeUserdata: MutableLiveData<String>? = null

    fun setUnLikeUsertype(data: MutableLiveData<Int>?) {
        this.unLikeUsertype = data
    }

    fun getUnLikeUsertype(): MutableLiveData<Int>? {
        if (unLikeUsertype == null) {
            unLikeUsertype = MutableLiveData<Int>()
        }
        return unLikeUsertype
    }

    fun setUnLikeUserdata(data: MutableLiveData<String>?) {
        this.unLikeUserdata = data
    }

    fun getUnLikeUserdata(): MutableLiveData<String>? {
        if (unLikeUserdata == null) {
            unLikeUserdata = MutableLiveData<String>()
        }
        return unLikeUserdata
    }

    /**
     * Mirrors toLikeUser, using UnlikeUser and the unLike holders.
     */
    fun toUnLikeUser(id: String) {
        NetRequest().UnlikeUser(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                this@InfoModel.msgs = msg!!
                getUnLikeUserdata()!!.value = response
                getUnLikeUsertype()!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                this@InfoModel.msgs = msg!!
                getUnLikeUsertype()!!.value = 1
            }
        }, id)
    }

    /**
     * UnLIKE-----------------结束
     */


    var msgs: String = ""
}
