package com.jalvovan.tbr

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry point that Glide's annotation processor would generate from TbrGlideModule; written by
 * hand since the processor does not run. Requests are plain Glide requests.
 */
object GlideApp {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
