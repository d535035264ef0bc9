/*
 * Computes the pixel span of the leading run of cards that are not recently used, for the group
 * label. The span is inset by half the card-minus-icon size. An empty list, or a recently used
 * first card, yields an empty range.
 */
package com.zallezo.lib.apps.dialog

import androidx.recyclerview.widget.RecyclerView
import com.zallezo.lib.apps.R
import com.zallezo.lib.apps.view.AppsGroupLabel
import kotlin.math.max
import kotlin.math.min

internal class RecentLabelRange(
    private val dialog: EditAppDialog,
    private val label: AppsGroupLabel,
) : (RecyclerView.Adapter<*>) -> AppsGroupLabel.Range {
    override fun invoke(adapter: RecyclerView.Adapter<*>): AppsGroupLabel.Range {
        val cardList = dialog.cardList
        if (cardList.isEmpty() || cardList[0].recentlyUsed) {
            return AppsGroupLabel.Range(0, 0)
        }

        val resources = label.context.resources
        val iconSize = resources.getDimension(R.dimen.apps_card_icon_size)
        val cardItemSize = resources.getDimension(R.dimen.apps_card_item_size)
        val padding = ((cardItemSize - iconSize) / 2).toInt()

        var minX = Int.MAX_VALUE
        var maxX = Int.MIN_VALUE
        var currentX = 0

        // Covers the leading run of items that are not recently used.
        cardList.forEach { appInfo ->
            val itemWidth = dialog.cardItemWidth.value
            currentX += itemWidth

            when {
                !appInfo.recentlyUsed -> {
                    // Example: width 60, padding 10 and flags false, false, true give minX 0 and
                    // maxX 120, so the range is 10 to 110.
                    minX = min(minX, currentX - itemWidth)
                    maxX = max(maxX, currentX)
                }
                else -> return AppsGroupLabel.Range(minX + padding, maxX - padding)
            }
        }

        // Reached only when no card is recently used, so the span covers every card.
        return AppsGroupLabel.Range(minX + padding, maxX - padding)
    }
}
