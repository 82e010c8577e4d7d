/*
 * Decides, from the values stored in SpUtils, whether the user's profile is complete. Which fields
 * are required depends on the stored sex value.
 */
@file:JvmName("MainActivityKt")

package com.jalvovan.tbr.activity

import com.jalvovan.tbr.data.SpUtils

fun isUserInfoCompleted(): Boolean {
    // Sex "1" also needs wages, and sex "2" also needs occupation. Statement, height, weight,
    // birthday and province are needed for both. A blank field counts as missing.
    return when (SpUtils.INSTANCE.sex) {
        "1" -> {
            (!SpUtils.INSTANCE.statement.isBlank() && !SpUtils.INSTANCE.height.isBlank()
                    && !SpUtils.INSTANCE.weight.isBlank() && !SpUtils.INSTANCE.birthday.isBlank()
                    && !SpUtils.INSTANCE.province.isBlank() && !SpUtils.INSTANCE.wages.isBlank())
        }
        "2" -> {
            (!SpUtils.INSTANCE.statement.isBlank() && !SpUtils.INSTANCE.height.isBlank()
                    && !SpUtils.INSTANCE.weight.isBlank() && !SpUtils.INSTANCE.birthday.isBlank()
                    && !SpUtils.INSTANCE.province.isBlank() && !SpUtils.INSTANCE.occupation.isBlank())
        }
        else -> {
            // Any sex other than "1" or "2" counts as incomplete.
            false
        }
    }
}
