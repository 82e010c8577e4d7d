/*
 * Mutable message count for a user pair, defaulting to empty IDs and zero.
 */
package com.jalvovan.tbr.ui.bean

data class MessageCountBean(var myUid: String,var targetUid:String ,var msgCount: Int) {
  constructor() : this("", "", 0)
}
