/*
 * Saves each list's order as JSON and saves the first four cards whose recentlyUsed is false. It
 * then reports which apps left or joined that set, compared with the recommendations read before
 * saving.
 */
package com.zallezo.lib.apps.dialog

import android.util.ArrayMap
import com.zallezo.appcore.ext.toJson4
import com.zallezo.appcore.mode.AppMetaData

/**
 * 保存各列表的应用排序及近期常用应用，并上报近期常用应用的变化
 */
internal fun saveAppOrder(dialog: EditAppDialog) {
    val recentlyUsedApps = dialog.cardList.filterNot { it.recentlyUsed }.take(4)
    val recommendModel = dialog.secondaryModel.value
    val originalRecommendations = recommendModel.getRecommendations()

    // 保存排序
    dialog.appSortPref = dialog.appsList.withIndex().associateTo(ArrayMap<String, Int>()) { (index, app) -> "${app.component.packageName}/${app.component.className}" to index }.toJson4()
    dialog.miniSortPref = dialog.miniList.withIndex().associateTo(ArrayMap<String, Int>()) { (index, app) -> "${app.component.packageName}/${app.component.className}" to index }.toJson4()
    dialog.zallezoLabSortPref = dialog.zallezoLabList.withIndex().associateTo(ArrayMap<String, Int>()) { (index, app) -> "${app.component.packageName}/${app.component.className}" to index }.toJson4()

    // 保存近期常用
    recommendModel.saveApps(recentlyUsedApps)

    // 计算差异并上报
    val recentlyUsedMap: Map<AppMetaData, Int> = recentlyUsedApps.withIndex().associate { (index, app) -> app to index }
    val recommendationsMap: Map<AppMetaData, Int> = originalRecommendations.withIndex().associate { (index, app) -> app to index }

    // Example: old [A, B, C] and new [B, D] report A at 1 and C at 3 with true, and D at 2 with
    // false. B is not reported even though it moved.
    recommendationsMap.forEach { (app, oldPos) ->
        if (!recentlyUsedMap.containsKey(app)) {
            EditAppDialog.reportEditApp(true, oldPos + 1, app)
        }
    }
    recentlyUsedMap.forEach { (app, newPos) ->
        if (!recommendationsMap.containsKey(app)) {
            EditAppDialog.reportEditApp(false, newPos + 1, app)
        }
    }
}
