/*
 * Has the same fields as Detail but is a distinct type, so it never equals a Detail.
 */
package com.jalvovan.tbr.bean

data class DetailX(
    val label: String,
    val score: Double,
    val suggestion: String
)
