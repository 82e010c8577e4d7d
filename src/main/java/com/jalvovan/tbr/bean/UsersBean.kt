/*
 * Bundles a user's fans, like and visitor counts with the logged-in user's record, and parcels
 * them as three ints followed by the nested LoginUserBean.
 */
package com.jalvovan.tbr.bean

import android.os.Parcel
import android.os.Parcelable

data class UsersBean(
    var FansCount:Int,
    var LikeCount:Int,
    var VisitorCount:Int,
    val me: LoginUserBean
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(FansCount)
        parcel.writeInt(LikeCount)
        parcel.writeInt(VisitorCount)
        parcel.writeParcelable(me, 0)
    }

    class Creator : Parcelable.Creator<UsersBean> {
        override fun createFromParcel(`in`: Parcel): UsersBean {
            return UsersBean(
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readParcelable(LoginUserBean::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<UsersBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsersBean> = Creator()
    }
}
