/*
 * Loads the edit dialog's two lists in parallel under a 2-second limit and hands them to
 * applyLoadedData on the main thread. One list holds the available items that are not enabled,
 * reordered by the saved sort preference when one exists; the other holds the enabled items. Both
 * have their changed flags cleared. Any exception, including the timeout, dismisses the dialog
 * instead.
 */
package com.zallezo.dock

import com.google.gson.Gson
import com.zallezo.dock.ext.GsonType
import com.zallezo.dock.model.DockFunctionManager
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun DockEditDialog.loadDataWithTimeout(onDone: () -> Unit) {
    try {
        logDebug("start load data")
        // The limit also covers the 350 ms delay and the main-thread applyLoadedData call.
        withTimeout(2_000) {
            val listDataDeferred = async {
                val enabledItems = DockFunctionManager.getEnabledItems()
                val listItems = DockFunctionManager.all.filter {
                    // Leaving out the enabled items keeps any item from showing in both lists.
                    it.available && !enabledItems.contains(it)
                }.toMutableList()
                // An empty preference skips sorting and keeps the order of
                // DockFunctionManager.all.
                val sortedItems = if (DockFunctionManager.dockSortPrefs.isNotEmpty()) {
                    // Saved order: each stored value mapped to its position in the list
                    val sortOrder =
                        Gson().fromJson<ArrayList<Int>>(
                            DockFunctionManager.dockSortPrefs,
                            GsonType(arrayOf<Type>(Int::class.javaObjectType)),
                        ).withIndex().associate { it.value to it.index }
                    // For example, a saved list [7,3,5] becomes the map 7→0, 3→1, 5→2, which
                    // sortList receives.
                    DockFunctionManager.sortList(listItems, sortOrder)
                } else listItems
                sortedItems.forEach { it.changed = false }
                sortedItems
            }
            val dockDataDeferred = async {
                DockFunctionManager.getEnabledItems().apply { forEach { it.changed = false } }
            }
            val delayDeferred = async {
                delay(350)
            }

            val listData = listDataDeferred.await()
            logDebug("listData size = ${listData.size}")
            val dockData = dockDataDeferred.await()
            logDebug("dockData size = ${dockData.size}")


            // Awaited after the data, so the load always takes at least 350 ms even when the data
            // is ready sooner.
            delayDeferred.await()
            logDebug("load data finish")
            withContext(Dispatchers.Main) {
                applyLoadedData(
                    this@loadDataWithTimeout,
                    listData,
                    dockData,
                    onDone
                )
            }
        }
    } catch (e: Exception) {
        logDebug("load data time out, close dock edit dialog")
        withContext(Dispatchers.Main) {
            dismissNow()
        }
    }
}
