/*
 * Immutable seven-field record; it is not Parcelable, so it cannot go into a Bundle directly.
 */
package com.jalvovan.tbr.bean

data class MediaBean(

    val date: Int,
    val id: Int,
    val money: Int,
    val type: Int,
    val uid: Int,
    val url: String,
    val state: Int
)
