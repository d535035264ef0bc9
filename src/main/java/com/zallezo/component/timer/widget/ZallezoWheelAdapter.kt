/*
 * Holds two plain lists read by the wheel; maxLengthLabel compares by character count and returns
 * the first of equally long labels.
 */
package com.zallezo.component.timer.widget

/**
 * The picker wheel's rows: a label per row and the small unit text drawn beside it.
 */
class ZallezoWheelAdapter {
    var labels: List<String> = emptyList()
    var subLabels: List<String> = emptyList()

    /** The longest label, which sets the wheel's width; empty when there are none. */
    fun maxLengthLabel(): String = labels.maxByOrNull { it.length } ?: ""
}
