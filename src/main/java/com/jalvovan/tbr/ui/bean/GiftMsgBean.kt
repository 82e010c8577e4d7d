/*
 * Gift data holder; the no-arg constructor fills empty strings and zeros.
 */
package com.jalvovan.tbr.ui.bean

data class GiftMsgBean(
  val gid: String,
  val gname: String,
  val money: Double,
  val price: Int,
  val time: Int
) {
  constructor() : this("", "", 0.0, 0, 0)
}
