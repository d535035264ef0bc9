/*
 * Computes the pixel span of recently used items among the first four cards, for the group label.
 * The span is inset on each side by half the card-minus-icon size. It is empty when there are no
 * cards or when the last shown card is not recently used.
 */
package com.zallezo.lib.apps.dialog

import androidx.recyclerview.widget.RecyclerView
import com.zallezo.lib.apps.R
import com.zallezo.lib.apps.view.AppsGroupLabel
import kotlin.math.max
import kotlin.math.min

internal class CardLabelRange(
    private val dialog: EditAppDialog,
    private val label: AppsGroupLabel,
) : (RecyclerView.Adapter<*>) -> AppsGroupLabel.Range {
    override fun invoke(adapter: RecyclerView.Adapter<*>): AppsGroupLabel.Range {
        val maxItems = 4
        val cardList = dialog.cardList
        val cardCount = if (cardList.size > maxItems) maxItems else cardList.size
        
        if (cardList.isEmpty()) {
            return AppsGroupLabel.Range(0, 0)
        }
        
        // cardCount is at least 1 here because the empty check has already returned.
        val lastCard = cardList[cardCount - 1]
        if (!lastCard.recentlyUsed) {
            return AppsGroupLabel.Range(0, 0)
        }
        
        // Calculate padding (same as RecentLabelRange)
        val resources = label.context.resources
        val iconSize = resources.getDimension(R.dimen.apps_card_icon_size)
        val cardItemSize = resources.getDimension(R.dimen.apps_card_item_size)
        // Example: a 60 px item with a 40 px icon gives padding 10.
        val padding = ((cardItemSize - iconSize) / 2).toInt()
        
        var minX = Int.MAX_VALUE
        var maxX = Int.MIN_VALUE
        var currentX = 0
        
        for (i in 0 until cardCount) {
            val itemWidth = dialog.cardItemWidth.value
            currentX += itemWidth
            val appInfo = cardList[i]
            
            if (appInfo.recentlyUsed) {
                // Example: width 60, with recently used cards at indices 2 and 3, gives minX 120
                // and maxX 240. With padding 10, the range is 130 to 230.
                minX = min(minX, currentX - itemWidth)
                maxX = max(maxX, currentX)
            }
        }
        
        if (minX == Int.MAX_VALUE) minX = 0
        if (maxX == Int.MIN_VALUE) maxX = 0
        
        return AppsGroupLabel.Range(minX + padding, maxX - padding)
    }
}
