/*
 * Runs five NetRequest calls (GetjoinActorder, getMedia, getMediaUrl, SetsendMedia, SetdelMedia)
 * and publishes each outcome through its own pair of LiveData holders. Each pair has a type holder
 * that gets 0 on success or 1 on failure, and a data holder that gets the response only on
 * success. Getters create holders lazily, and the callbacks post through those same getters, so an
 * observer that fetched a holder gets the update unless a setter swapped it. Every callback also
 * writes the server message into the shared msgs field, so msgs reflects whichever request
 * finished last.
 */
package com.jalvovan.tbr.module

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvovan.tbr.bean.MediaBean
import com.jalvovan.tbr.http.NetRequest
import com.jalvovan.tbr.http.OkHttpUtils

class DetailsModel : ViewModel() {

    /**
     * 接单-----------------
     */
    private var joinActordertype: MutableLiveData<Int>? = null
    /**
     * Holds the raw response string of the last successful order request and is left untouched on
     * failure.
     */
    private var joinActorderdata: MutableLiveData<String>? = null

    /**
     * Replaces the holder, so observers registered on the earlier instance stop receiving this
     * model's updates.
     */
    fun setJoinActordertype(joinActordertype: MutableLiveData<Int>?) {
        this.joinActordertype = joinActordertype
    }

    /**
     * Creates the holder on first use, so the !! callers below never see null; if a setter stored
     * null, the next call here makes a fresh holder.
     */
    fun getJoinActordertype(): MutableLiveData<Int>? {
        if (joinActordertype == null) {
            joinActordertype = MutableLiveData<Int>()
        }
        return joinActordertype
    }

    fun setJoinActorderdata(joinActorderdata: MutableLiveData<String>?) {
        this.joinActorderdata = joinActorderdata
    }

    fun getJoinActorderdata(): MutableLiveData<String>? {
        if (joinActorderdata == null) {
            joinActorderdata = MutableLiveData<String>()
        }
        return joinActorderdata;
    }

    /**
     * Sends the order request for the given id; the callback writes msgs first, then the data
     * holder, then the type code.
     */
    fun tojoinActorder(id: Int) {
        NetRequest().GetjoinActorder(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                // A null msg makes !! throw here, so neither holder is posted in that case.
                this@DetailsModel.msgs = msg!!
                // Data is posted before the type code so an observer of the type can read the new
                // response from the data holder; assigning value is allowed only on the main
                // thread.
                getJoinActorderdata()!!.value = response
                // 0 means success here and in every request of this model, and each failure branch
                // posts 1.
                getJoinActordertype()!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                this@DetailsModel.msgs = msg!!
                // Failure posts 1 and leaves the data holder at its previous value, which may be a
                // response from an earlier call.
                getJoinActordertype()!!.value = 1
            }
        }, id)
    }

    /**
     * 接单----------------结束
     */


    /**
     * 获取说说-------------------
     */
    private var mediatype: MutableLiveData<Int>? = null
    /**
     * Holds the list parsed from the last successful media request.
     */
    private var mediaData: MutableLiveData<List<MediaBean>>? = null

    fun setMediatype(data: MutableLiveData<Int>?) {
        this.mediatype = data
    }

    fun getMediatype(): MutableLiveData<Int>? {
        if (mediatype == null) {
            mediatype = MutableLiveData<Int>()
        }
        return mediatype
    }

    fun setMediaData(mediaData: MutableLiveData<List<MediaBean>>?) {
        this.mediaData = mediaData
    }

    fun getMediaData(): MutableLiveData<List<MediaBean>>? {
        if (mediaData == null) {
            mediaData = MutableLiveData<List<MediaBean>>()
        }
        return mediaData
    }

    /**
     * Same flow as tojoinActorder, but the callback is typed to a list of MediaBean, so the data
     * holder gets a list instead of a string.
     */
    fun toMedia(id: Int): Unit {
        NetRequest().getMedia(object : OkHttpUtils.ResultCallback<List<MediaBean>>() {
            override fun onSuccess(msg: String?, response: List<MediaBean>) {
                msgs = msg!!
                getMediaData()!!.value = response
                getMediatype()!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                getMediatype()!!.value = 1
            }
        }, id)
    }

    /**
     * 获取说说---------------结束
     **/

    /**
     * 获取一次影音----------------
     */
    private var mediaDestroytype: MutableLiveData<Int>? = null
    private var mediaDestroydata: MutableLiveData<String>? = null
    fun setMediaDestroytype(data: MutableLiveData<Int>?) {
        this.mediaDestroytype = data
    }

    fun getMediaDestroytype(): MutableLiveData<Int>? {
        if (mediaDestroytype == null) {
            mediaDestroytype = MutableLiveData<Int>()
        }
        return mediaDestroytype
    }


    fun setMediaDestroydata(data: MutableLiveData<String>?) {
        this.mediaDestroydata = data
    }

    fun getMediaDestroydata(): MutableLiveData<String>? {
        if (mediaDestroydata == null) {
            mediaDestroydata = MutableLiveData<String>()
        }
        return mediaDestroydata
    }

    /**
     * Requests a media URL for the id; on success the response string goes into mediaDestroydata
     * and 0 into mediaDestroytype.
     */
    fun toMediaDestroy(id: Int): Unit {
        NetRequest().getMediaUrl(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                getMediaDestroydata()!!.value = response
                getMediaDestroytype()!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                getMediaDestroytype()!!.value = 1
            }
        }, id)
    }

    /**
     * 获取一次影音------------------结束
     */

    /**
     * 播放一次影音 扣钱----------------
     */
    private var setsendMediatype: MutableLiveData<Int>? = null
    private var setsendMediadata: MutableLiveData<String>? = null
    fun setSetsendMediatype(data: MutableLiveData<Int>?) {
        this.setsendMediatype = data
    }

    fun getSetsendMediatype(): MutableLiveData<Int>? {
        if (setsendMediatype == null) {
            setsendMediatype = MutableLiveData<Int>()
        }
        return setsendMediatype
    }


    fun setSetsendMediadata(data: MutableLiveData<String>?) {
        this.setsendMediadata = data
    }

    fun getSetsendMediadata(): MutableLiveData<String>? {
        if (setsendMediadata == null) {
            setsendMediadata = MutableLiveData<String>()
        }
        return setsendMediadata
    }

    /**
     * Passes type, money and url to SetsendMedia in that order after the callback, and posts 0 or
     * 1 like the other requests.
     */
    fun toSetsendMedia(type: Int, money: Double, url: String): Unit {
        NetRequest().SetsendMedia(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                getSetsendMediadata()!!.value = response
                getSetsendMediatype()!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                getSetsendMediatype()!!.value = 1
            }
        }, type, money, url)
    }

    /**
     * 播放一次影音 扣钱----------------结束
     */

    /**
     * 删除说说------------------
     */
    private var setdelMediatype: MutableLiveData<Int>? = null
    private var setdelMediadata: MutableLiveData<String>? = null
    fun setSetdelMediatype(data: MutableLiveData<Int>?) {
        this.setdelMediatype = data
    }

    fun getSetdelMediatype(): MutableLiveData<Int>? {
        if (setdelMediatype == null) {
            setdelMediatype = MutableLiveData<Int>()
        }
        return setdelMediatype
    }


    fun setSetdelMediadata(data: MutableLiveData<String>?) {
        this.setdelMediadata = data
    }

    fun getSetdelMediadata(): MutableLiveData<String>? {
        if (setdelMediadata == null) {
            setdelMediadata = MutableLiveData<String>()
        }
        return setdelMediadata
    }

    /**
     * Deletion request for the id, reporting through setdelMediadata and setdelMediatype with the
     * same 0/1 codes.
     */
    fun toSetdelMedia(id: Int): Unit {
        NetRequest().SetdelMedia(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                getSetdelMediadata()!!.value = response
                getSetdelMediatype()!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                getSetdelMediatype()!!.value = 1
            }
        }, id)
    }

    /**
     * 删除说说------------------结束
     */


    var msgs: String = ""
}
