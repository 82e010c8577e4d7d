/*
 * Immutable data class with five fields, where money is a String and not a number.
 */
package com.jalvovan.tbr.bean

data class OpenVipBean (

	val id: Int,
	val money: String,
	val level: Int,
	val m: Int,
	val cid: String
)
