/*
 * Holds a censor reply: a numeric code, a message string and the nested Result with per-scene
 * findings.
 */
package com.jalvovan.tbr.bean

data class QiNiuCensorResponse(
    val code: Int,
    val message: String,
    val result: Result
)
