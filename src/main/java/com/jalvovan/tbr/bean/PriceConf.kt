/*
 * Immutable data class pairing an id and level with an integer price.
 */
package com.jalvovan.tbr.bean

data class PriceConf (

	val id: Int,
	val level: Int,
	val price: Int
)
