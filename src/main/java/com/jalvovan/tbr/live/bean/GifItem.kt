/*
 * Plain data holding one gift record's count, gift_id, uid, date and id.
 */
package com.jalvovan.tbr.live.bean

data class GifItem(
    val count: Int,
    val date: String,
    val gift_id: Int,
    val id: Int,
    val uid: String
)
