/*
 * Click state shared by all DebouncedClickListener instances, plus the default interval.
 */
package com.zallezo.scenario.customization.carditem.ext

object ViewClickDelay {
    val DEBOUNCE_INTERVAL_MS: Long = 500
    var lastClickTime: Long = 0
    var lastClickKey: Int = 0
}
