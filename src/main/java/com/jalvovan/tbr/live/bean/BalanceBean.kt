/*
 * Holds the end-of-call figures that BalanceActivity reads from JSON.
 */
package com.jalvovan.tbr.live.bean

/**
 * Gson matches these fields by name, so renaming one breaks parsing.
 */
data class BalanceBean(
    val exp: Int,
    val gift_count: String,
    val is_free_start: Int,
    val msg_count: String,
    val revenue: Double,
    val start_time: Int,
    val stop_time: Int,
    val time_money: Int,
    val total: String,
    val total_exp: Int,
    val total_gift_money: String,
    val total_min_money: String
)
