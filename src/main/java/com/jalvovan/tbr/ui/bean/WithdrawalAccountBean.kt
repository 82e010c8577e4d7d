/*
 * Plain data class for one withdrawal account, not Parcelable, unlike the other beans.
 */
package com.jalvovan.tbr.ui.bean

data class WithdrawalAccountBean(
    val account: String,
    val delete_at: Int,
    val id: Int,
    val insert_at: Int,
    val name: String,
    val type: Int,
    val uid: Int
)
