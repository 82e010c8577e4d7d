/*
 * Carries one integer code, declared var so a holder can change it after creation.
 */
package com.jalvovan.tbr.bean

data class RegisterEventStatus(
    var code: Int
)
