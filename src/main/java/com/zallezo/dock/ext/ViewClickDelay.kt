/*
 * Process-wide mutable state that DebouncedClickListener reads and updates for type 0 clicks.
 */
package com.zallezo.dock.ext

object ViewClickDelay {
    const val DELAY_MILLIS = 500L
    var lastClickId = 0
    var lastClickTime = 0L
}
