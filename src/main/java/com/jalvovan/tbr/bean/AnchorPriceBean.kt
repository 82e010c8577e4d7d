/*
 * Groups a list of PriceConf entries with an Int select and display strings.
 */
package com.jalvovan.tbr.bean

data class AnchorPriceBean(
    val conf: List<PriceConf>,
    val select: Int,
    val show: List<String>
)
