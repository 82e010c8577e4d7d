/*
 * Holds an address lookup result: address components, formatted address, Location and city code,
 * with the POI, region and road lists kept untyped as Any.
 */
package com.jalvovan.tbr.bean

data class BaiduBean(
    val addressComponent: AddressComponent,
    val business: String,
    val cityCode: Int,
    val formatted_address: String,
    val location: Location,

    val poiRegions: List<Any>,
    val pois: List<Any>,
    val roads: List<Any>,
    val sematic_description: String
)
