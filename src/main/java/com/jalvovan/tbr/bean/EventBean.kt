/*
 * Read-only record of ids, a Double money amount, a type code and a title.
 */
package com.jalvovan.tbr.bean

data class EventBean(
    val id: Int,
    val money: Double,
    val type: Int,
    val uid: Int,
    val title: String
)
