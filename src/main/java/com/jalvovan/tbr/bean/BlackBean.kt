/*
 * Holds a user's id, head, nick and sex, with an Int blacklist flag.
 */
package com.jalvovan.tbr.bean

data class BlackBean(val head:String,val id:Int,val nick:String,val sex:String,val isInBlackList:Int)
