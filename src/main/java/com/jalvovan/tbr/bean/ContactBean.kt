/*
 * Contact record whose fields are all read-only except islike, which can be reassigned after
 * construction.
 */
package com.jalvovan.tbr.bean

data class ContactBean(
    val birthday_y: String,
    val date: Long,
    val head: String,
    val id: String,
    val isreally: Int,
    val logintime: Long,
    val nick: String,
    val sex: Int,
    val statement: String,
    val vipdate: Int,
    val viplevel: String,
    val wages: String,
    var islike: Int,
    val is_anchor: Int
)
