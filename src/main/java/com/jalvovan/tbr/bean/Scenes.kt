/*
 * Groups three scene results (politician, pulp and terror), all declared non-nullable.
 */
package com.jalvovan.tbr.bean

data class Scenes(
    val politician: Politician,
    val pulp: Pulp,
    val terror: Terror
)
