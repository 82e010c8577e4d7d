/*
 * Keeps the DetailX entries for the terror scene alongside that scene's suggestion string.
 */
package com.jalvovan.tbr.bean

data class Terror(
	val details: List<DetailX>,
	val suggestion: String
)
