/*
 * Immutable holder of one room's values, with lists of GifItem and Msg entries and the last gift
 * and message ids kept as strings.
 */
package com.jalvovan.tbr.live.bean

/**
 * As a data class, its equals, hashCode, toString and copy cover all fifteen constructor
 * properties.
 */
data class RoomBean(
    val balance: Int,
    val big_gift_money: Int,
    val big_gift_time_out: Int,
    val gift_list: List<GifItem>,
    val is_free_start: Int,
    val last_gift_id: String,
    val last_msg_id: String,
    val min: Int,
    val mini_gift_time_out: Int,
    val msg_list: List<Msg>,
    val start_time: Int,
    val time_money: Int,
    val total: String,
    val total_gift_money: String,
    val total_min_money: String
)
