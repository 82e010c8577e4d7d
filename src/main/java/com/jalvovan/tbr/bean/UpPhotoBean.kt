package com.jalvovan.tbr.bean

/**
 * Only url is non-nullable and every field is a var, so the other fields may hold null.
 */
data class UpPhotoBean(
	var upUrl: String?,
	var url: String,
	var pre: Float?,
	var key: String?,
	var state: Int?,
	var type: Int?
)
