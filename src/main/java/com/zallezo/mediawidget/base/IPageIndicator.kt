package com.zallezo.mediawidget.base

/** 页面指示 */
interface IPageIndicator {
    /** Sets the number of pages shown */
    fun initialize(count: Int)

    /** Marks the page at index as selected */
    fun setCurrentItem(index: Int)
}
