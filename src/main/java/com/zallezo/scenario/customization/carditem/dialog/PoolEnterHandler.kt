/*
 * Runs when a dragged item enters the pool: it clears the moving flag, removes the item from
 * cardData if it is found there, and always passes it to insertIntoPool.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.removeItem

/**
 * 处理场景项目进入池的逻辑
 */
internal class PoolEnterHandler(
    private val dialog: EditCustomizeScenarioDialog
) : (CustomizeScenarioMetaData) -> Unit {

    override fun invoke(data: CustomizeScenarioMetaData) {
        // 标记为非移动状态
        data.moving = false
        // 如果项目原先在卡片区域，从卡片区域移除
        val indexOf = dialog.cardData.indexOf(data)
        // -1 means the item was not in the card list, so only the pool insert runs.
        if (indexOf != -1) {
            dialog.cardAdapter.removeItem(indexOf, dialog.cardData)
        }
        // 将项目插入到池中
        dialog.insertIntoPool(data)
    }

}
