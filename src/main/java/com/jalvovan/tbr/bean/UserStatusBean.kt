/*
 * Holds two integer status flags for a user, isfrost and issend.
 */
package com.jalvovan.tbr.bean

data class UserStatusBean(
    val isfrost: Int,
    val issend: Int
)
