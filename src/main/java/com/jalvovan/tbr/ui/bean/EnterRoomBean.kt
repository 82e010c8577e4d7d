/*
 * Holds a room entry's begin time, money amount and time value.
 */
package com.jalvovan.tbr.ui.bean

data class EnterRoomBean(
  val begintime: Long,
  val money: Double,
  val time: Int
)
