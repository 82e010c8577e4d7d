/*
 * Data class pairing a list of Detail entries with one suggestion string.
 */
package com.jalvovan.tbr.bean

data class Pulp (

	val details:  List<Detail>,
	val suggestion: String
)
