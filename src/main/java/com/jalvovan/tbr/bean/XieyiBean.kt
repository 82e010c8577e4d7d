/*
 * Holds an Int id, String content and a Long date in an immutable data class.
 */
package com.jalvovan.tbr.bean

data class XieyiBean(
    val id: Int,
    val content: String,
    val date: Long,
)
