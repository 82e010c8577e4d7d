/*
 * Parcelable bundle of the four string values needed to join a room.
 */
package com.jalvovan.tbr.ui.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomParams(
    val app_id: String,
    val room_id: String,
    val user_id: String,
    val user_sig: String
) : Parcelable {
    /**
     * The no-argument constructor leaves every field as an empty string.
     */
    constructor() : this("", "", "", "")
}
