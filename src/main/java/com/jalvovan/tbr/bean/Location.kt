package com.jalvovan.tbr.bean

/**
 * Coordinates of a Baidu reverse-geocoding result.
 */
data class Location(
    val lat: Double,
    val lng: Double
)
