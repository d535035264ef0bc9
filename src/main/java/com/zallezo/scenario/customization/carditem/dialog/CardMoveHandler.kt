/*
 * Redraws the card-list row of an item while it is being dragged, at the index the drag callback
 * reports; nothing happens when rvCard has no adapter.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.RecyclerDragCallback

/**
 * 处理场景项目在拖移过程中的逻辑
 */
internal class CardMoveHandler(
    private val dialog: EditCustomizeScenarioDialog,
    private val callback: RecyclerDragCallback<CustomizeScenarioMetaData>
) : (CustomizeScenarioMetaData) -> Unit {

    override fun invoke(data: CustomizeScenarioMetaData) {
        // 通知适配器更新该项目视图
        dialog.binding.rvCard.adapter?.notifyItemChanged(callback.indexOfItem(data))
    }

}
