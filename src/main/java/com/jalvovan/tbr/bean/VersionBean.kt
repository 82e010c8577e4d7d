/*
 * Describes an app version by numeric id, name and version string.
 */
package com.jalvovan.tbr.bean

data class VersionBean(
    val id: Int,
    val name: String,
    val version: String
)
