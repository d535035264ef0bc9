/*
 * Runs when an item leaves the pool: it looks up the first pool entry with the same scenarioCode,
 * logs the index, and removes that entry when one is found.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.removeItem
import com.zallezo.scenario.customization.carditem.utils.SELog

/**
 * 处理卡片项目从池中退出的逻辑
 */
internal class PoolExitHandler(
    private val dialog: EditCustomizeScenarioDialog
) : (CustomizeScenarioMetaData) -> Unit {

    override fun invoke(data: CustomizeScenarioMetaData) {
        // 查找并移除卡片池中的项目
        val index = dialog.poolData.indexOfFirst { it.scenarioCode == data.scenarioCode }
        SELog.logInfo("removeItemFromPool index $index item $data")
        // refreshAdapters runs only after an actual removal; a miss gives -1 and changes nothing.
        if (index >= 0) {
            // 移除卡片项目
            dialog.scenariosAdapter.removeItem(index, dialog.poolData)
            dialog.refreshAdapters()
        }
    }

}
