/*
 * Compares the dock adapter's items with the stored enabled items on the IO dispatcher and reports
 * each removed item (true) and each added item (false) with its 1-based position. It then saves
 * the first five dock items and the list adapter's items.
 */
package com.zallezo.dock

import com.zallezo.dock.ext.getCheckedName
import com.zallezo.dock.model.DockFunctionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DockEditDialog.saveDockOrder() {
    withContext(Dispatchers.IO) {
        val dockItems = dockAdapter.items
        val enabledItems = DockFunctionManager.getEnabledItems()
        enabledItems.forEachIndexed { index, item ->
            if (!dockItems.contains(item)) {
                reportEditEvent(index + 1, item.getCheckedName(context), true)
            }
        }
        dockItems.forEachIndexed { index, item ->
            if (!enabledItems.contains(item)) {
                reportEditEvent(index + 1, item.getCheckedName(context), false)
            }
        }
    }
    // This runs after the IO block returns, back on the caller's context.
    DockFunctionManager.save(dockAdapter.items.take(5), listAdapter.items)
}
