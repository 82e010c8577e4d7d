/*
 * Read-only profile fields, all kept as strings, including the VIP date and level.
 */
package com.jalvovan.tbr.bean

data class Baseinfo(
    val head: String,
    val isreally: String,
    val nick: String,
    val sex: String,
    val vipdate: String,
    val viplevel: String
)
