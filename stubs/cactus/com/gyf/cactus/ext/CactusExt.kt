// Stands in for Cactus keep-alive's Kotlin entry points (com.gyf.cactus.ext): register, query and
// unregister; no service or music is started (keep-alive is a no-op here), only the state is kept.
package com.gyf.cactus.ext

import android.content.Context
import com.gyf.cactus.Cactus

fun Context.cactus(block: Cactus.() -> Unit) {
    Cactus.running = Cactus().apply(block)
}

val Context.cactusIsRunning: Boolean
    get() = Cactus.running != null

fun Context.cactusUnregister() {
    Cactus.running = null
}
