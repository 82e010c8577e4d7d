package com.jalvovan.tbr.bean

/**
 * One activity order (my orders / orders I joined); cdate is in seconds.
 */
data class EventRecordBean(
    val id: Int,
    val head: String,
    val nick: String,
    val cdate: Long,
    val state: Int,
    val type: Int,
    val money: Int
)
