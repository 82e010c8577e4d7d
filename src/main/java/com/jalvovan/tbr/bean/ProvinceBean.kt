/*
 * Data class holding a province's code and name and its CityBean list.
 */
package com.jalvovan.tbr.bean

data class ProvinceBean (

	val cityList: List<CityBean>,
	val code: String,
	val name: String
)
