// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the text helpers for custom command payloads.
@file:JvmName("Utf8Kt")

package com.tencent.qcloud.tim.uikit.utils

import java.net.URLDecoder
import java.net.URLEncoder

/** Text as plain ASCII (percent-encoded UTF-8), so any text, emoji included, survives a byte payload. */
fun stringToUtf8(text: String): String? = URLEncoder.encode(text, "UTF-8")

/** Reverses stringToUtf8. */
fun String.utf8ToString(): String = URLDecoder.decode(this, "UTF-8")
