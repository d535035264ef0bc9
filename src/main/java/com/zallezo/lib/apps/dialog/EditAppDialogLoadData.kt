/*
 * Rebuilds the edit-apps dialog's six lists from its models and the launcher, then refreshes
 * section titles and adapters. Saved JSON sort orders for applications, mini apps and lab entries
 * are parsed into key-to-position maps and passed to sortData. The lists change on the main
 * dispatcher. Titles and adapter notifications follow once that block is done.
 */
package com.zallezo.lib.apps.dialog

import com.google.gson.Gson
import com.zallezo.appcore.LauncherAppsManager
import com.zallezo.appcore.ext.GsonType
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Parses a saved JSON sort order (key -> position); falls back to an empty map on any failure.
private fun parseSortOrder(json: String): Map<String, Int> {
    val gson = Gson()
    // The type arguments String and boxed Int describe the map's keys and values to Gson.
    val type = GsonType(Map::class.java, arrayOf<Type>(String::class.java, Int::class.javaObjectType))
    return try {
        // A null result from Gson throws here, so it also ends in the empty map.
        gson.fromJson<Map<String, Int>>(json, type)!!
    } catch (e: Exception) {
        emptyMap()
    }
}

suspend fun EditAppDialog.loadDataInBackground() {
    // Lists change on the main thread, which the shown adapters read them on; they are notified
    // after this block returns.
    withContext(Dispatchers.Main) {
        excludedApps.clear()
        recentApps.clear()
        cardList.clear()
        appsList.clear()
        miniList.clear()
        zallezoLabList.clear()
        // Up to four recommendations go first; they are held in excludedApps and kept out of the
        // recent entries below.
        val top4 = secondaryModel.value.getRecommendations().take(4)
        excludedApps.addAll(top4)

        // Each recent item becomes a new AppMetaData that carries over starred and locked, with
        // recentlyUsed forced to true.
        val recent = tertiaryModel.value.getRecentItems().map {
            AppMetaData(it.component, it.title, it.icon, it.recentlyUsed, it.appletId, it.appType).apply {
                this.starred = it.starred
                this.locked = it.locked
                this.recentlyUsed = true
            }
        }
        recentApps.addAll(recent)
        // The set keeps insertion order, drops equal duplicates and lets the recommendations be
        // taken out of the recent entries.
        val resultSet: MutableSet<AppMetaData> = recentApps.toMutableSet()
        val uniqueListByComponent = mutableListOf<AppMetaData>()
        excludedApps.forEach { resultSet.remove(it) }
        val resultList: MutableList<AppMetaData> = uniqueListByComponent
        resultList.addAll(excludedApps)
        resultList.addAll(resultSet)
        // Example: 2 recommendations and 5 other recent items give a card list of those 2 followed
        // by the first 2 recent ones.
        cardList.addAll(resultList.take(4))

        val orderList = LauncherAppsManager.getLaunchableApps()
        // A missing or unreadable saved order gives an empty map, which sortData receives as is.
        val applicationLoadOrder = parseSortOrder(appSortPref)
        appsList.addAll(sortData(orderList, applicationLoadOrder))

        val miniApps = shortcutModel.value.getAppsByType(AppType.MINI_APP)
        val miniAppOrder = parseSortOrder(miniSortPref)
        miniList.addAll(sortData(miniApps, miniAppOrder))

        val zallezoLabs = shortcutModel.value.getAppsByType(AppType.ZALLEZO_LAB)
        val zallezoLabsOrder = parseSortOrder(zallezoLabSortPref)
        zallezoLabList.addAll(sortData(zallezoLabs, zallezoLabsOrder))
    }

    // Runs after the main-thread block has filled all lists, so titles see the new sizes.
    updateSectionTitle(AppType.APPLICATION)
    updateSectionTitle(AppType.MINI_APP)
    updateSectionTitle(AppType.ZALLEZO_LAB)

    cardAdapter.notifyDataSetChanged()
    appAdapter.notifyDataSetChanged()
    miniAdapter.notifyDataSetChanged()
    zallezoLabAdapter.notifyDataSetChanged()

    dismissing = true
}
