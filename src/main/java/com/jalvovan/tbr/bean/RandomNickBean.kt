/*
 * Holds a single name string, with equality and copy supplied by the data class.
 */
package com.jalvovan.tbr.bean

data class RandomNickBean(
	val name: String
)
