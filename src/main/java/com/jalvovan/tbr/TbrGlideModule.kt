package com.jalvovan.tbr

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module, with Glide's defaults; GlideApp is the entry point it stands for.
 */
@GlideModule
class TbrGlideModule : AppGlideModule()
