/*
 * Handles a card dropped on the dialog. It appends the item to the list and adapter that match its
 * type, refreshes that type's section title, and then launches a coroutine that scrolls to the
 * item.
 */
package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import com.zallezo.lib.apps.ext.insertItem
import kotlinx.coroutines.launch

/**
 * 处理卡片拖放到目标区域的逻辑
 * 根据不同的 AppType 将应用插入到对应的列表中
 */
internal class CardDropHandler(
    private val dialog: EditAppDialog
) : (AppMetaData) -> Any {
    
    override fun invoke(item: com.zallezo.appcore.mode.AppMetaData): Any {
        item.appType.let {
            // Types other than these three are not inserted, but the title update and the scroll
            // below still run for them.
            when (it) {
                AppType.APPLICATION -> {
                    // Using the current size as the position places the item after the last entry,
                    // so a list of 4 receives it at index 4.
                    dialog.appAdapter.insertItem(
                        dialog.appsList.size,
                        item,
                        dialog.appsList
                    )
                }
                AppType.MINI_APP -> {
                    dialog.miniAdapter.insertItem(
                        dialog.miniList.size,
                        item,
                        dialog.miniList
                    )
                }
                AppType.ZALLEZO_LAB -> {
                    dialog.zallezoLabAdapter.insertItem(
                        dialog.zallezoLabList.size,
                        item,
                        dialog.zallezoLabList
                    )
                }
                else -> Unit
            }
        }
        dialog.updateSectionTitle(item.appType)
        // The scroll is launched on the dialog's scope, so it starts after the insert and title
        // update without holding up this call.
        dialog.launch {
            delayedScrollToItem(dialog, item)
        }

        // Returns true for every type, including unmatched ones, so the caller cannot tell whether
        // an insert happened.
        return true
    }
}
