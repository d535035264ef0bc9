/*
 * Runs when an item leaves the pool: it clears the moving flag, removes the item from poolData if
 * present, and may take a card out of a full card list.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.removeItem

/**
 * 处理卡片池中项目退出的逻辑
 */
internal class CardPoolExitHandler(
    private val dialog: EditCustomizeScenarioDialog
) : (CustomizeScenarioMetaData) -> Unit {

    override fun invoke(data: CustomizeScenarioMetaData) {
        // 标记项目不再移动
        data.moving = false

        // 从卡片池中移除项目
        val indexOf = dialog.poolData.indexOf(data)
        // indexOf gives -1 when the item is not in the pool, so nothing is removed then.
        if (indexOf != -1) {
            dialog.scenariosAdapter.removeItem(indexOf, dialog.poolData)
        }

        // 项目不在卡片区域且卡片已有 4 个及以上时，移除卡片第 4 项并暂存
        if (data.sortOrder != dialog.binding.rvCard.id && dialog.cardData.size >= 4) {
            // Index 3 is the fourth card, taken out only when the item is not aimed at rvCard;
            // CardExitHandler later hands it to moveToCard.
            dialog.selectedItem = dialog.removeFromCard(3, false)
        }
    }

}
