/*
 * Parcelable call data whose roomParams is non-null, so it is written with no presence flag. Reads
 * must follow the exact write order.
 */
package com.jalvovan.tbr.ui.bean

import android.os.Parcel
import android.os.Parcelable

data class CallUserBean(  val cid:String,
                          val min:Int,
                          val haspayed:Int,
                          val roomParams:RoomParams,
                          val type:String)
  :Parcelable{


  constructor() : this("", 0,0, RoomParams(),"")

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(cid)
    parcel.writeInt(min)
    parcel.writeInt(haspayed)
    parcel.writeParcelable(roomParams, 0)
    parcel.writeString(type)
  }
  companion object CREATOR : Parcelable.Creator<CallUserBean> {
    override fun createFromParcel(parcel: Parcel): CallUserBean {
      // Reads positionally as cid, min, haspayed, roomParams, type; any null result throws through
      // !!.
      return CallUserBean(parcel.readString()!!, parcel.readInt(), parcel.readInt(),parcel.readParcelable(RoomParams::class.java.classLoader)!!, parcel.readString()!!)
    }
    override fun newArray(size: Int): Array<CallUserBean?> {
      return arrayOfNulls(size)
    }
  }

}
