/*
 * Holds one user's profile record as a flat, immutable set of values, all stored as strings except
 * id, which is an Int, so any numeric or date meaning is left to whoever reads them.
 */
package com.jalvovan.tbr.bean

 /**
  * Because this is a data class, equality, hashing, toString and copy are generated from all
  * forty-three constructor properties. Every property is non-nullable, so building one requires a
  * value for each.
  */
 data class UserEditInfoBean (
    val anchor_status: String,
    val apikey: String,
    val area: String,
    val ban_time: String,
    val birthday: String,
    val channel: String,
    val cid: String,
    val city: String,
    val date: String,
    val gid: String,
    val head: String,
    val height: String,
    val id: Int,
    val information: String,
    val integral: String,
    val isdetail: String,
    val ispush: String,
    val isreally: String,
    val latitude: String,
    val logintime: String,
    val longitude: String,
    val model: String,
    val money: String,
    val nick: String,
    val occupation: String,
    val pass: String,
    val perfect: String,
    val province: String,
    val qq_unionid: String,
    val regip: String,
    val sex: String,
    val state: String,
    val statement: String,
    val uid: String,
    val user: String,
    val vendor: String,
    val vipdate: String,
    val viplevel: String,
    val wages: String,
    val wechat: String,
    val weight: String,
    val withdraw: String,
    val wx_unionid: String
)
