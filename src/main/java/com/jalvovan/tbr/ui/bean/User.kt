/*
 * User profile record that can be put in a Parcel; @Parcelize generates the parcel code for all
 * ten fields, including the integer islike and price.
 */
package com.jalvovan.tbr.ui.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(
    val area: String,
    val birthday_y: String,
    val city: String,
    val head: String,
    val islike: Int,
    val nick: String,
    val province: String,
    val sex: String,
    val uid: String,
    val price: Int
) : Parcelable
