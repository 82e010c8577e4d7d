/*
 * Carries one user's profile and status flags and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the 24 fields in declaration order, and the nested Creator
 * rebuilds an instance by reading them back in that same order, so the two lists must change
 * together. CREATOR exposes that Creator where the platform looks for it.
 */
package com.jalvovan.tbr.bean

import android.os.Parcel
import android.os.Parcelable

data class UserInfoBean(
    val id: String,
    val birthday_y: String,
    val province: String,
    val city: String,
    val area: String,
    val date: Int,
    val head: String,
    val height: String,
    val information: String,
    val logintime: Int,
    val nick: String,
    val occupation: String,
    val sex: Int,
    val state: Int,
    val statement: String,
    val vipdate: Int,
    val viplevel: Int,
    //工资数
    val wages: String,
    val wechat: String,
    val weight: String,
    //是否已认证
    val isreally: Int,
    val islike: Int,
    val isonline: Int,
    //是否为主播
    val is_anchor: Int


):Parcelable {
    /**
     * Zero, because the flattened data contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 14 strings and 10 ints with no tags, so a read at position n only works if the writer
     * put the same type there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            parcel.writeString(id)
            parcel.writeString(birthday_y)
            parcel.writeString(province)
            parcel.writeString(city)
            parcel.writeString(area)
            parcel.writeInt(date)
            parcel.writeString(head)
            parcel.writeString(height)
            parcel.writeString(information)
            parcel.writeInt(logintime)
            parcel.writeString(nick)
            parcel.writeString(occupation)
            parcel.writeInt(sex)
            parcel.writeInt(state)
            parcel.writeString(statement)
            parcel.writeInt(vipdate)
            parcel.writeInt(viplevel)
            parcel.writeString(wages)
            parcel.writeString(wechat)
            parcel.writeString(weight)
            parcel.writeInt(isreally)
            parcel.writeInt(islike)
            parcel.writeInt(isonline)
            parcel.writeInt(is_anchor)
        }
    }

    class Creator : Parcelable.Creator<UserInfoBean> {
        override fun createFromParcel(`in`: Parcel): UserInfoBean {
            // Arguments are positional: they follow the constructor's parameter order, which
            // matches the write order. Each readString()!! throws a NullPointerException if the
            // parcel holds null at that slot.
            return UserInfoBean(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readInt(),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt(),
                `in`.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfoBean> = Creator()
    }

}
