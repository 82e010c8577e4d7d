/*
 * Pairs the per-scene results with one overall suggestion string and sits inside
 * QiNiuCensorResponse.
 */
package com.jalvovan.tbr.bean

data class Result(
    val scenes: Scenes,
    val suggestion: String
)
