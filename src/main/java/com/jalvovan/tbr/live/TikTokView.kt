package com.jalvovan.tbr.live

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The controls laid over an anchor's video in the pager (thumb, name, tags, follow and call); its
 * children come from item_tik_tok.
 */
class TikTokView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
