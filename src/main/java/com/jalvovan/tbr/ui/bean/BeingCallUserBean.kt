/*
 * Carries call details between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. Each nullable nested object is preceded
 * by an int flag, so the reader knows whether to read it.
 */
package com.jalvovan.tbr.ui.bean

import android.os.Parcel
import android.os.Parcelable

data class BeingCallUserBean(val cid: String,
                             val free: Int,
                             val min: Int,
                             val roomParams: RoomParams?,
                             val type: String,
                             val haspayed: Int,
                             val user: User?)
    :Parcelable{
  constructor():this("",0,0,null,"",0,null)

  override fun describeContents(): Int {
    return 0
  }
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(cid)
    parcel.writeInt(free)
    parcel.writeInt(min)
    // Writes 1 then the object, or only 0 when null; createFromParcel reads this flag first, and a
    // nonzero flag means a RoomParams follows.
    if(roomParams != null) {
      parcel.writeInt(1)
      parcel.writeParcelable(roomParams, 0)
    }else {
      parcel.writeInt(0)
    }
    parcel.writeString(type)
    parcel.writeInt(haspayed)
    if(user != null) {
      parcel.writeInt(1)
      parcel.writeParcelable(user, 0)
    }else{
      parcel.writeInt(0)
    }
  }
  companion object CREATOR: Parcelable.Creator<BeingCallUserBean> {
    override fun createFromParcel(parcel: Parcel): BeingCallUserBean {
      // Reads arguments in write order: cid, free, min, flag and roomParams, type, haspayed, flag
      // and user. A 0 flag yields null, while a null cid or type throws through !!.
      return BeingCallUserBean(cid = parcel.readString()!!, free =  parcel.readInt(), min = parcel.readInt(), roomParams = if (parcel.readInt() != 0) parcel.readParcelable(RoomParams::class.java.classLoader) else null, type = parcel.readString()!!, haspayed = parcel.readInt(), user = if (parcel.readInt() != 0 ) parcel.readParcelable(User::class.java.classLoader) else null)
    }
    override fun newArray(size: Int): Array<BeingCallUserBean?> {
      return arrayOfNulls(size)
    }
  }
}
