/*
 * Holds one recharge entry, with money and paymoney kept as strings rather than numbers.
 */
package com.jalvovan.tbr.bean

data class RechargeBean(
    val cid: String,
    val id: Int,
    val money: String,
    val paymoney: String
)
