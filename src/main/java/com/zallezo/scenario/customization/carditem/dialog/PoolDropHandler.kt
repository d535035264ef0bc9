/*
 * Runs when a dragged item is dropped in the pool: it only redraws that item's row in rvScenarios
 * at the index the pool callback reports, changing neither list.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.PoolDragCallback

/**
 * 处理从池中放置项目到指定位置后的逻辑处理
 */
internal class PoolDropHandler(
    private val dialog: EditCustomizeScenarioDialog,
    private val callback: PoolDragCallback<CustomizeScenarioMetaData>
) : (CustomizeScenarioMetaData) -> Unit {

    override fun invoke(data: CustomizeScenarioMetaData) {
        dialog.binding.rvScenarios.adapter?.notifyItemChanged(callback.indexOfItem(data))
    }

}
