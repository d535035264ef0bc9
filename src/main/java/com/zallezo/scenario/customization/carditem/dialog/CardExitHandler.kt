/*
 * Runs when a dragged item leaves the card list: it removes the item from cardData at the
 * callback's index, then, if CardPoolExitHandler held a card in selectedItem, calls moveToCard
 * with that card's poolData index and clears the hold.
 */
package com.zallezo.scenario.customization.carditem.dialog

import com.zallezo.scenario.customization.carditem.bean.CustomizeScenarioMetaData
import com.zallezo.scenario.customization.carditem.ext.RecyclerDragCallback
import com.zallezo.scenario.customization.carditem.ext.removeItem
import com.zallezo.scenario.customization.carditem.utils.SELog

/**
 * 处理场景项目从卡片退出时的逻辑
 */
internal class CardExitHandler(
    private val dialog: EditCustomizeScenarioDialog,
    private val callback: RecyclerDragCallback<CustomizeScenarioMetaData>
) : (CustomizeScenarioMetaData) -> Unit {

    override fun invoke(data: CustomizeScenarioMetaData) {
        SELog.logInfoWithPrefix(
            "EditCustomizeScenarioDialog",
            "rvCard -> onExit ${data.title}"
        )
        // 当项目退出卡片时，从适配器中移除该项目
        dialog.binding.rvCard.adapter?.removeItem(
            callback.indexOfItem(data),
            dialog.cardData
        )
        // 如果有暂存的项目，按其在池中的位置移回卡片
        dialog.selectedItem?.let {
            // indexOf gives -1 when the held card is not in poolData, and that value is passed to
            // moveToCard as is.
            dialog.moveToCard(dialog.poolData.indexOf(it))
            dialog.selectedItem = null
        }
    }

}
