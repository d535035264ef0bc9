/*
 * Runs when a drag on the pool ends: an item whose sortOrder equals rvScenarios' view id and that
 * neither list holds goes through insertIntoPool, then any moving state is cleared and its row
 * redrawn. Unlike CardDropHandler, selectedItem is left untouched.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.PoolDragCallback
import com.zallezo.scenario.customization.carditem.utils.SELog

/**
 * 处理场景项目在池中拖拽结束后的逻辑
 */
internal class PoolEndHandler(
    private val dialog: EditCustomizeScenarioDialog,
    private val callback: PoolDragCallback<CustomizeScenarioMetaData>
) : (CustomizeScenarioMetaData) -> Unit {

    override fun invoke(data: CustomizeScenarioMetaData) {
        // 检查项目的接收位是否在池中
        val isInPool = data.sortOrder == dialog.binding.rvScenarios.id && data !in dialog.cardData
        // isInPool already excludes cardData items, so insertion happens only for an item that
        // neither list holds.
        if (isInPool && data !in dialog.poolData) {
            // 项目落在池中且不在任何列表中时，插入到池
            dialog.insertIntoPool(data)
        }

        // 如果项目正在移动或已开始移动，则处理移动结束的逻辑
        if (data.moving || (data.isStartMove && data in dialog.poolData)) {
            // Reached when the item was moving, or had started moving and is now in poolData; a
            // started item sitting in cardData keeps its flags.
            data.isStartMove = false
            data.moving = false
            val indexOf = callback.indexOfItem(data)
            SELog.logInfoWithPrefix(
                "EditCustomizeScenarioDialog",
                "rvScenarios -> onEnded indexOf:$indexOf, item: $data"
            )
            // 通知适配器更新该项目视图
            dialog.binding.rvScenarios.adapter?.notifyItemChanged(indexOf)
        }
    }

}
