/*
 * Data class wrapping one suggestion string, which alone decides its equality.
 */
package com.jalvovan.tbr.bean

data class Politician (

	val suggestion: String
)
