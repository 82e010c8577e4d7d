/*
 * Holds one SwitchBean; data-class equality compares only that field.
 */
package com.jalvovan.tbr.bean

data class ConfigBean(
    val switch: SwitchBean
)
