/*
 * Holds one anchor profile record, with every field defaulted to an empty string or zero, and
 * makes it Parcelable so it can travel between Android components. writeToParcel writes all 23
 * fields in declaration order, and Creator rebuilds the object by reading them back positionally
 * in that same order. The two sequences must stay in step: any field added, removed or reordered
 * has to change in both places together.
 */
package com.jalvovan.tbr.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The defaults let an instance be built with no arguments, for example as a placeholder before
 * real data arrives.
 */
data class AnchorBean(
        val ac_status: Int =0,
        val bust: String = "",
        val bust_str: String = "",
        val connectivity: Int = 0,
        val duration: Int = 0,
        val exp: Int = 0,
        val figure: String = "",
        val figure_str: String = "",
        val hobby: String = "",
        val introduct: String = "",
        val level: Int = 0,
        val login_time: Int = 0,
        val mettle: String = "",
        val mettle_str: String = "",
        val online_status: Int = 0,
        val price: Int = 0,
        val revenue: String = "",
        val show_video: String = "",
        val uid: Int = 0,
        val last_exp:String = "",
        val exp_sign:Int = 0,
        val money:Double = 0.0,
        val show_video_verify:Int = 0
):Parcelable{

    /**
     * This write order is the wire format: a mismatch with createFromParcel shifts every later
     * value into the wrong field or reads the wrong type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ac_status)
        parcel.writeString(bust)
        parcel.writeString(bust_str)
        parcel.writeInt(connectivity)
        parcel.writeInt(duration)
        parcel.writeInt(exp)
        parcel.writeString(figure)
        parcel.writeString(figure_str)
        parcel.writeString(hobby)
        parcel.writeString(introduct)
        parcel.writeInt(level)
        parcel.writeInt(login_time)
        parcel.writeString(mettle)
        parcel.writeString(mettle_str)
        parcel.writeInt(online_status)
        parcel.writeInt(price)
        parcel.writeString(revenue)
        parcel.writeString(show_video)
        parcel.writeInt(uid)
        parcel.writeString(last_exp)
        parcel.writeInt(exp_sign)
        parcel.writeDouble(money)
        parcel.writeInt(show_video_verify)
    }

    /**
     * Returning 0 flags no file descriptors among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AnchorBean> {
        override fun createFromParcel(parcel: Parcel): AnchorBean {
            // Arguments map to constructor parameters by position, and each !! throws
            // NullPointerException if a string slot reads back null.
            return AnchorBean(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readInt())
        }

        /**
         * arrayOfNulls fills the array with nulls, hence the nullable element type.
         */
        override fun newArray(size: Int): Array<AnchorBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnchorBean> = Creator()
    }
}
