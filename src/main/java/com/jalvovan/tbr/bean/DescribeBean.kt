/*
 * All five fields are nullable, so callers must handle absent values.
 */
package com.jalvovan.tbr.bean

data class DescribeBean(
    val id: Int?,
    val sex: Int?,
    val statement: String?,
    val wages: String?,
    val occupation: String?
)
