/*
 * Pairs a label with a Double score and a suggestion string.
 */
package com.jalvovan.tbr.bean

data class Detail(
    val label: String,
    val score: Double,
    val suggestion: String
)
