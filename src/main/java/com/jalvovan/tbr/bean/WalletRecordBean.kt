/*
 * Holds one immutable record whose money fields are strings, with a nested Baseinfo and integer
 * status, time, uid, type and watchid.
 */
package com.jalvovan.tbr.bean

data class WalletRecordBean(
    val aftermoney: String,
    val baseinfo: Baseinfo,
    val beforemoney: String,
    val id: String,
    val info: String,
    val money: String,
    val status: Int,
    val time: Int,
    val uid: Int,
    val type: Int,
    val watchid: Int,
    val m_info: String,
)
