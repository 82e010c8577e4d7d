/*
 * Wraps two network calls, one taking a path and one taking no arguments, and reports their
 * results through LiveData. Each call has a data LiveData that holds the String response and a
 * type LiveData that holds 0 on success or 1 on failure. Every callback also stores the returned
 * message in msgs. The getters create each LiveData lazily, so a screen can observe it before or
 * after calling the matching to method. On success the data is set before the type, so an observer
 * reacting to type 0 can already read the response.
 */
package com.jalvovan.tbr.module

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.jalvovan.tbr.http.NetRequest
import com.jalvovan.tbr.http.OkHttpUtils

class MineModel : ViewModel() {
    /**
     * Written by every callback of both calls, so it holds the message of whichever callback ran
     * last.
     */
    public var msgs: String = ""

    private var SetReallydata: MutableLiveData<String>? = null
    private var SetReallytype: MutableLiveData<Int>? = null

    /**
     * Swapping in another holder detaches observers of the old one, and passing null makes the
     * next getter build a fresh, empty LiveData.
     */
    public fun setSetReallytype(data: MutableLiveData<Int>?) {
        SetReallytype = data
    }

    public fun getSetReallytype(): MutableLiveData<Int> {
        if (SetReallytype == null) {
            SetReallytype = MutableLiveData()
        }
        return SetReallytype!!
    }

    public fun setSetReallydata(data: MutableLiveData<String>?) {
        SetReallydata = data
    }

    public fun getSetReallydata(): MutableLiveData<String> {
        if (SetReallydata == null) {
            SetReallydata = MutableLiveData()
        }
        return SetReallydata!!
    }

    public fun toSetReally(path: String) {
        NetRequest().SetReally(object : OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                // msg must be non-null here, because the !! throws otherwise and neither LiveData
                // is then updated.
                msgs = msg!!
                getSetReallydata()?.setValue(response)
                getSetReallytype()?.setValue(0)
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                getSetReallytype()?.setValue(1)
            }

        }, path)
    }

    private var GetReallyVideodata: MutableLiveData<String>? = null
    private var GetReallyVideotype: MutableLiveData<Int>? = null

    public fun setGetReallyVideotype(data: MutableLiveData<Int>?) {
        GetReallyVideotype = data
    }

    public fun getGetReallyVideotype(): MutableLiveData<Int> {
        if (GetReallyVideotype == null) {
            GetReallyVideotype = MutableLiveData()
        }
        return GetReallyVideotype!!
    }

    public fun setGetReallyVideodata(data: MutableLiveData<String>?) {
        GetReallyVideodata = data
    }

    public fun getGetReallyVideodata(): MutableLiveData<String> {
        if (GetReallyVideodata == null) {
            GetReallyVideodata = MutableLiveData()
        }
        return GetReallyVideodata!!
    }

    public fun toGetReallyVideo() {
        NetRequest().GetReallyVideo(object :
            OkHttpUtils.ResultCallback<String>() {
            override fun onSuccess(msg: String?, response: String) {
                msgs = msg!!
                getGetReallyVideodata()?.setValue(response)
                getGetReallyVideotype()?.setValue(0)
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg!!
                getGetReallyVideotype()?.setValue(1)
            }

        })
    }
}
