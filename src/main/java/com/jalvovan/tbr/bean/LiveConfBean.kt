package com.jalvovan.tbr.bean

/**
 * Anchor profile option: type 1 figure, 2 bust, 3 disposition.
 */
data class LiveConfBean(
    val id: String,
    val name: String,
    val type: Int
)
