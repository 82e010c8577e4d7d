package com.jalvovan.tbr.ui.bean

data class HBMessageBean(
  // 序号
  val id: String,
  // 发布人 ID
  val fuid: String,
  //   接收人 ID
  val tuid: String,
  //   类型
  val type: String,
  //   消息ID
  val mid: String,
  //   发布时间
  val addtime: Long,
  // 阅读时间
  val readtime: Long,
  //   状态
  val status: Int
) {
  /**
   * No-arg form gives empty IDs, zero times and status 0.
   */
  constructor() : this("", "", "", "", "", 0L, 0L, 0)
}
