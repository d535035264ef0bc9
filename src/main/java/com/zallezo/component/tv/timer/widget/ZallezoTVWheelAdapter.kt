/*
 * Holds item and tag strings and reports the first longest item, or an empty string when there are
 * no items.
 */
package com.zallezo.component.tv.timer.widget

class ZallezoTVWheelAdapter : TVWheelAdapter() {
    var items: List<String> = ArrayList()
    var tags: List<String> = ArrayList()

    fun getLongestItem(): String = items.maxByOrNull { it.length }.orEmpty()
}
