/*
 * Holds one user record as a data class, and @Parcelize generates the Parcelable code that writes
 * the record to a Parcel and reads it back, so it can be passed between Android components.
 */
package com.jalvovan.tbr.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property is read-only except money, which is var so it can be reassigned on an existing
 * instance; copy and equals cover all thirty constructor properties.
 */
@Parcelize
data class LoginUserBean(

    val id : Int,
    val birthday : String,
    val province : String,
    val city : String,
    val area : String,
    val date : Int,
    val head : String,
    val height : String,
    val information : String,
    val integral : String,
    val logintime : Int,
    var money : String,
    val nick : String,
    val occupation : String,
    val sex : Int,
    val state : Int,
    val statement : String,
    val user : String,
    val vipdate : Int,
    val viplevel : Int,
    val wages : String,
    val wechat : String,
    val weight : String,
    val isreally : Int,
    val islike : Int ,
    val bindwx : Int ,
    val bindqq : Int ,
    val ispush : Int ,
    val isdetail  : Int,
    val anchor_status : Int

):Parcelable
