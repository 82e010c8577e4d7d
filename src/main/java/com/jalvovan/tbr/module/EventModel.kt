/*
 * Each request method creates a NetRequest and gives it a callback that stores the server message
 * in msgs and posts 0 or 1 into that request's type LiveData. Requests with no payload share the
 * callback built by result. The LiveData fields create themselves on first read, so the !! in the
 * callbacks always holds. Results are posted with setValue, which LiveData allows only on the main
 * thread, so the callbacks must arrive there.
 */
package com.jalvovan.tbr.module

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalvovan.tbr.bean.EventRecordBean
import com.jalvovan.tbr.bean.RegisterEventStatus
import com.jalvovan.tbr.http.NetRequest
import com.jalvovan.tbr.http.OkHttpUtils

/**
 * Activities (events) and their orders. Each request reports through a "type" LiveData, 0 on
 * success and 1 on failure, set after its "data" LiveData; msgs holds the last server message.
 */
class EventModel : ViewModel() {

    /**
     * Shared by every request, so it holds the message of whichever finished last; a null message
     * becomes an empty string.
     */
    var msgs: String = ""

    /**
     * The getter creates the LiveData when the field is null, so a read never yields null even
     * after it is set to null.
     */
    var getMyActordertype: MutableLiveData<Int>? = null
        get() {
            if (field == null) field = MutableLiveData()
            return field
        }

    var getMyActorderdata: MutableLiveData<List<EventRecordBean>>? = null
        get() {
            if (field == null) field = MutableLiveData()
            return field
        }

    var getMyJoinActordertype: MutableLiveData<Int>? = null
        get() {
            if (field == null) field = MutableLiveData()
            return field
        }

    var getMyJoinActorderdata: MutableLiveData<List<EventRecordBean>>? = null
        get() {
            if (field == null) field = MutableLiveData()
            return field
        }

    var setremoveActiveRecordtype: MutableLiveData<Int>? = null
        get() {
            if (field == null) field = MutableLiveData()
            return field
        }

    var setaddActivitystype: MutableLiveData<Int>? = null
        get() {
            if (field == null) field = MutableLiveData()
            return field
        }

    var setfinishActordertype: MutableLiveData<Int>? = null
        get() {
            if (field == null) field = MutableLiveData()
            return field
        }

    var setrefuseActorderOKtype: MutableLiveData<Int>? = null
        get() {
            if (field == null) field = MutableLiveData()
            return field
        }

    var setrefuseActordertype: MutableLiveData<Int>? = null
        get() {
            if (field == null) field = MutableLiveData()
            return field
        }

    var setappealActordertype: MutableLiveData<Int>? = null
        get() {
            if (field == null) field = MutableLiveData()
            return field
        }

    var registerSubsidyEventType: MutableLiveData<Int>? = null
        get() {
            if (field == null) field = MutableLiveData()
            return field
        }

    var getRegisterEventStatusType: MutableLiveData<Int>? = null
        get() {
            if (field == null) field = MutableLiveData()
            return field
        }

    var getRegisterEventStatusData: MutableLiveData<RegisterEventStatus>? = null
        get() {
            if (field == null) field = MutableLiveData()
            return field
        }

    /**
     * Kept private behind an explicit getter that creates it lazily, the same way the property
     * getters above do.
     */
    private var setdelActivitystype: MutableLiveData<Int>? = null

    fun getSetdelActivitystype(): MutableLiveData<Int>? {
        if (setdelActivitystype == null) {
            setdelActivitystype = MutableLiveData<Int>()
        }
        return setdelActivitystype
    }

    /** Orders of the activities I created. */
    fun toGetMyActorder(page: Int) {
        // The page is passed straight through; each call replaces the observed list rather than
        // appending to it.
        NetRequest().GetMyActorder(object : OkHttpUtils.ResultCallback<List<EventRecordBean>>() {
            override fun onSuccess(msg: String?, response: List<EventRecordBean>) {
                msgs = msg ?: ""
                // The data is set before the type, so an observer of the type reads the new list.
                getMyActorderdata!!.value = response
                getMyActordertype!!.value = 0
            }

            // On failure the data LiveData is left alone and still holds the previous list.
            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg ?: ""
                getMyActordertype!!.value = 1
            }
        }, page)
    }

    /** Orders of the activities I joined. */
    fun toGetMyJoinActorder(page: Int) {
        NetRequest().GetMyJoinActorder(object : OkHttpUtils.ResultCallback<List<EventRecordBean>>() {
            override fun onSuccess(msg: String?, response: List<EventRecordBean>) {
                msgs = msg ?: ""
                getMyJoinActorderdata!!.value = response
                getMyJoinActordertype!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg ?: ""
                getMyJoinActordertype!!.value = 1
            }
        }, page)
    }

    fun toSetremoveActiveRecord(id: Int) {
        // Every method below passes its own type LiveData to result, so observers can tell the
        // requests apart; the ids and other values go to NetRequest unchanged.
        NetRequest().SetremoveActiveRecord(result(setremoveActiveRecordtype!!), id)
    }

    fun tosetdelActivitys(id: Int) {
        NetRequest().SetdelActivitys(result(getSetdelActivitystype()!!), id)
    }

    fun toSetaddActivitys(type: Int, money: Int) {
        NetRequest().SetaddActivitys(result(setaddActivitystype!!), type, money)
    }

    /** Pays the order out to the other side. */
    fun toSetfinishActorder(id: Int) {
        NetRequest().SetfinishActorder(result(setfinishActordertype!!), id)
    }

    /** Accepts the refusal and takes the money back. */
    fun toSetrefuseActorderOK(id: Int) {
        NetRequest().SetrefuseActorderOK(result(setrefuseActorderOKtype!!), id)
    }

    /**
     * Unlike the other order calls, this one and the appeal take the id as a String along with a
     * second text value.
     */
    fun toSetrefuseActorder(id: String, upa: String) {
        NetRequest().SetrefuseActorder(result(setrefuseActordertype!!), id, upa)
    }

    fun toSetappealActorder(id: String, upb: String) {
        NetRequest().SetappealActorder(result(setappealActordertype!!), id, upb)
    }

    fun registerSubsidyEvent() {
        NetRequest().registerSubsidyEvent(result(registerSubsidyEventType!!))
    }

    /**
     * Set up like the list requests: the status goes into its data LiveData before 0 is posted to
     * its type.
     */
    fun getRegisterEventStatus() {
        NetRequest().getRegisterEventStatus(object : OkHttpUtils.ResultCallback<RegisterEventStatus>() {
            override fun onSuccess(msg: String?, response: RegisterEventStatus) {
                msgs = msg ?: ""
                getRegisterEventStatusData!!.value = response
                getRegisterEventStatusType!!.value = 0
            }

            override fun onFailure(msg: String?, e: Exception) {
                msgs = msg ?: ""
                getRegisterEventStatusType!!.value = 1
            }
        })
    }

    /** For requests whose only result is success or failure. */
    private fun result(type: MutableLiveData<Int>) = object : OkHttpUtils.ResultCallback<String>() {
        // The String response is not kept; only the message and the 0 or 1 reach the caller.
        override fun onSuccess(msg: String?, response: String) {
            msgs = msg ?: ""
            type.value = 0
        }

        override fun onFailure(msg: String?, e: Exception) {
            msgs = msg ?: ""
            type.value = 1
        }
    }
}
