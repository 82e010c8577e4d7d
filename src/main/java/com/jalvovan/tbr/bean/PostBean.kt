/*
 * Data class holding a post's content and its author's profile fields; every field has a default,
 * so PostBean() builds an instance with no arguments.
 */
package com.jalvovan.tbr.bean

/**
 * Only islike, isstar and star are var and can change in place; id and isreally default to -1,
 * other numbers to zero.
 */
data class PostBean(

	val area: String = "",
	val birthday_y: String = "",
	val city: String = "",
	val head: String = "",
	val id: Int = -1,
	val isreally: Int = -1,
	val latitude: Double = 0.0,
	val longitude: Double = 0.0,
	val media: String = "",
	val nick: String = "",
	val province: String = "",
	val sex: Int = 0,
	val text: String = "",
	val time: Int = 0,
	val uid: Int = 0,
	val vipdate: Int = 0,
	val viplevel: Int = 0,
	val statement: String = "",
	val wages: String = "",
	var islike: Int = 0,
	val type: Int = 0,
	val information: String = "",
	val occupation: String = "",
	val wechat: String = "",
	var isstar: Int = 0,
	var star: Int = 0,
	val is_anchor: Int = 0

)
