/*
 * Binder implementation that forwards client calls to the shared DockFunctionManager: callback
 * registration, visible items as beans in saved order, and toggle or edit run on the main scope.
 */
package com.zallezo.dock.service

import com.zallezo.dock.ext.isFunctionVisible
import com.zallezo.dock.ext.resolveStateFlag
import com.zallezo.dock.model.DockFunctionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DockFunctionServiceImpl : IDockFunctionService.Stub(), CoroutineScope by MainScope() {
    override fun registerCallback(callback: IDockFunctionCallback) {
        DockFunctionManager.callbacks.register(callback)
    }

    override fun unregisterCallback(callback: IDockFunctionCallback) {
        DockFunctionManager.callbacks.unregister(callback)
    }

    override fun getDockItems(): List<DockItemBean> {
        // Walks the saved ids in order, dropping unknown ids and hidden functions; with no saved
        // order it returns an empty list.
        return DockFunctionManager.loadSavedOrder()?.mapNotNull { id ->
            val item = DockFunctionManager.getItemsById()[id]
            if (item != null && item.isFunctionVisible()) {
                val state = item.resolveStateFlag(item.state)
                val iconRes = item.iconName
                // Missing override or active icon names fall back to the base icon.
                val pauseIconRes = item.overrideIconName ?: item.iconName
                val checkedIconRes = item.activeIconName ?: item.iconName
                DockItemBean(item.id, item.name, iconRes, pauseIconRes, checkedIconRes, state)
            } else null
        } ?: emptyList()
    }

    override fun toggle(id: Int) {
        DockFunctionManager.getItemsById()[id]?.let { item ->
            launch {
                DockFunctionManager.executeFunction(item)
            }
        }
    }

    override fun edit() {
        launch {
            DockFunctionManager.onEditButtonClick()
        }
    }
}
