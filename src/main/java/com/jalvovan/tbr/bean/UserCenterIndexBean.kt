/*
 * Holds a user's fans, like and visitor counts as a plain value type.
 */
package com.jalvovan.tbr.bean

data class UserCenterIndexBean(
    val fansCount: Int,
    val likeCount: Int,
    val visitorCount: Int
)
