/*
 * Runs when a drag on the card list ends: it clears the dialog's held item, inserts the dragged
 * item at its order when its sortOrder equals rvCard's view id and neither list holds it, then
 * clears its moving flags and redraws its row.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.RecyclerDragCallback
import com.zallezo.scenario.customization.carditem.ext.insertItem
import com.zallezo.scenario.customization.carditem.utils.SELog

/**
 * 处理场景项目在拖拽结束后的放置逻辑
 */
internal class CardDropHandler(
    private val dialog: EditCustomizeScenarioDialog,
    private val callback: RecyclerDragCallback<CustomizeScenarioMetaData>
) : (CustomizeScenarioMetaData) -> Unit {

    override fun invoke(data: CustomizeScenarioMetaData) {
        // Cleared first, so once the drag ends a card held back by CardPoolExitHandler is no
        // longer moved back by a later card exit.
        dialog.selectedItem = null
        // 检查项目的接收位是否在卡片区域
        val isInCard = data.sortOrder == dialog.binding.rvCard.id && data !in dialog.cardData
        if (isInCard && data !in dialog.poolData) {
            // 项目落在卡片区域且不在任何列表中时，插入到卡片的指定位置
            dialog.binding.rvCard.adapter?.insertItem(data.order, data, dialog.cardData)
        }

        // 如果项目正在移动或已开始移动，则处理移动结束的逻辑
        if (data.moving || (data.isStartMove && data in dialog.cardData)) {
            data.moving = false
            data.isStartMove = false
            // The index is read after both flags are reset, so the redrawn row shows the item as
            // no longer moving.
            val indexOf = callback.indexOfItem(data)
            SELog.logInfoWithPrefix(
                "EditCustomizeScenarioDialog",
                "rvCard -> onEnded indexOf:$indexOf, item: $data"
            )
            // 通知适配器更新该项目视图
            dialog.binding.rvCard.adapter?.notifyItemChanged(indexOf)
        }
    }

}
