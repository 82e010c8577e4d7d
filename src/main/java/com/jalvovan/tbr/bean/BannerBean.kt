/*
 * Mutable record pairing a banner image with a url, plus an id and an integer type.
 */
package com.jalvovan.tbr.bean

data class BannerBean(
    var id: Int,
    var img: String,
    var url: String,
    var type: Int
)
