/*
 * Plain data holding one message record's text, uid, date and id.
 */
package com.jalvovan.tbr.live.bean

data class Msg(
    val date: String,
    val id: Int,
    val msg: String,
    val uid: String
)
