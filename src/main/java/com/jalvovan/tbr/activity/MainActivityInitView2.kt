package com.jalvovan.tbr.activity

/**
 * Stateless no-op callback, so one shared instance serves every caller.
 */
internal object MainActivityInitView2 : Function3<Set<String>, Set<String>, Set<String>, Unit> {

    // The three result sets are deliberately ignored.
    override fun invoke(
        first: Set<String>,
        second: Set<String>,
        third: Set<String>
    ) {
    }
}
