/*
 * Holds two integer values, vipdate and viplevel, in an immutable data class compared by value.
 */
package com.jalvovan.tbr.bean

data class VipDateBean(
    val vipdate: Int,
    val viplevel: Int
)
