package com.jalvovan.tbr.live.bean

/**
 * A gift from /api/live/getGiftConf; price is in diamonds. Fields are plain JVM fields because
 * Java code reads gift.price.
 */
class Gift(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val price: Int,
    @JvmField val img: String
)
