package com.jalvovan.tbr.bean

/**
 * Filter chosen in the home drawer and handed to the user list.
 */
data class FilterUserParam(
    val address: Int,
    val isreally: Int,
    val isvip: Int,
    val wages: String,
    val occupation: String,
    val page: Int,
    val order: Int
)
