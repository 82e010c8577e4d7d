package com.jalvovan.tbr.bean

/**
 * ip-api.com lookup; status is "success" when the lookup worked.
 */
data class IPJsonBean(
    val status: String,
    val regionName: String,
    val city: String,
    val query: String
)
