/*
 * Carries app update details: apk link, name, description, size, force flag and version.
 */
package com.jalvovan.tbr.bean

data class AppUpdateBean(
    val apkUrl: String,
    val isForceUpdate: Int,
    val apkName: String,
    val apkDescription: String,
    val apkSize: Double,
    val apkVersionName: String,
    val apkVersionCode: Int
)
