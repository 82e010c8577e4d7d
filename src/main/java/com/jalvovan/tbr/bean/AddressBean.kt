package com.jalvovan.tbr.bean

/**
 * Where the server places the caller's IP.
 */
data class AddressBean(
    val ip: String,
    val province: String,
    val city: String
)
