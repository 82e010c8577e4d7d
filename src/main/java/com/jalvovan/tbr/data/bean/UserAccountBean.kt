/*
 * Bundles four non-null strings into one immutable value compared field by field.
 */
package com.jalvovan.tbr.data.bean

data class UserAccountBean(
    val uid:String,
    val user:String,
    val apikey:String,
    val usig:String,
)
