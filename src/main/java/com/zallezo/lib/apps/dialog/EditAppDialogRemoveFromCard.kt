/*
 * Moves a card back to the end of the list for its app type, then refreshes that section's title
 * and the recent apps. After a 400 ms pause it scrolls to that section if needed. Types other than
 * the three handled ones leave the cards without being added to any list.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppType
import com.zallezo.lib.apps.ext.insertItem
import com.zallezo.lib.apps.ext.removeItem
import kotlinx.coroutines.delay

suspend fun EditAppDialog.removeFromCardAfterDelay(fromPos: Int) {
    val removed = cardAdapter.removeItem(fromPos, cardList).also {
        when (it.appType) {
            AppType.APPLICATION -> {
                appAdapter.insertItem(appsList.size, it, appsList)
            }

            AppType.MINI_APP -> {
                miniAdapter.insertItem(miniList.size, it, miniList)
            }

            AppType.ZALLEZO_LAB -> {
                zallezoLabAdapter.insertItem(zallezoLabList.size, it, zallezoLabList)
            }

            else -> Unit
        }
        updateSectionTitle(it.appType)
    }
    supplementRecentApps()

    delay(400L)
    // 滚动到对应位置
    scrollHelper.smoothScrollToAppTypeIfNeed(removed.appType)
}
