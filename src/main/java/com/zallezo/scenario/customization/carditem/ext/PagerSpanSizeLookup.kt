/*
 * Grid span-size lookup that uses, for each adapter position, exactly the span count the supplied
 * function returns.
 */
package com.zallezo.scenario.customization.carditem.ext

import androidx.recyclerview.widget.GridLayoutManager

/**
 * GridLayoutManager.SpanSizeLookup implementation.
 */
class PagerSpanSizeLookup(
    private val spanSizeFunction: (Int) -> Int,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = spanSizeFunction(position)
}
