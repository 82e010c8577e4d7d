/*
 * Immutable three-field record whose money is a Double, unlike the Int and String money fields of
 * the other beans.
 */
package com.jalvovan.tbr.bean

data class MyRecommendBean(
    val nick: String,
    val head: String,
    val money: Double
)
