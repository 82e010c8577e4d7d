package com.jalvovan.tbr.bean

/**
 * Administrative part of a Baidu reverse-geocoding result; adcode is the district code.
 */
data class AddressComponent(
    val adcode: Int,
    val province: String,
    val city: String,
    val district: String
)
