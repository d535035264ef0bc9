/*
 * A factory for a lazy initializer; each call returns a new empty item list.
 */
package com.zallezo.component.tv.segment

internal class SegmentItemsInitializer : () -> ArrayList<ZallezoTVSegmentLayout.ZallezoTVSegmentItemModel> {
    override fun invoke(): ArrayList<ZallezoTVSegmentLayout.ZallezoTVSegmentItemModel> = ArrayList()
}
