/*
 * Pushes loaded items into the list adapter, then the dock adapter, then calls onLoadFinished.
 */
package com.zallezo.dock

import com.zallezo.dock.model.DockItem

internal fun applyLoadedData(
    dialog: DockEditDialog,
    listItems: List<DockItem>,
    dockItems: List<DockItem>,
    onLoadFinished: () -> Unit,
) {
    dialog.listAdapter.setData(listItems)
    dialog.dockAdapter.setData(dockItems)
    onLoadFinished()
}
