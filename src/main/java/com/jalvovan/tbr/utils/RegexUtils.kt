package com.jalvovan.tbr.utils

/**
 * Input checks.
 */
object RegexUtils {

    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /**
     * An 11-digit mainland mobile number.
     */
    @JvmStatic
    fun isMobileNO(mobile: String?): Boolean = mobile != null && MOBILE.matches(mobile)
}
