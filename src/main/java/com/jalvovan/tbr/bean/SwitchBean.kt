/*
 * Holds an id and two switch values, show1v1 and reviewSwitch, stored as strings rather than
 * booleans.
 */
package com.jalvovan.tbr.bean

data class SwitchBean(
    val id: String,
    val show1v1: String,
    val reviewSwitch: String
)
