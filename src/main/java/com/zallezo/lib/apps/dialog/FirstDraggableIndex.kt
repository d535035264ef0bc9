package com.zallezo.lib.apps.dialog

import com.zallezo.appcore.mode.AppMetaData

/**
 * 返回拖拽的目标索引位置
 * 目标位置越界或其卡片 recentlyUsed 为 true 时，返回第一个 recentlyUsed 卡片的位置（没有则返回列表长度）
 */
internal class FirstDraggableIndex(private val dialog: EditAppDialog) : (Int, AppMetaData) -> Int {
    override fun invoke(targetIndex: Int, cardItem: AppMetaData): Int {
        // 目标位置在范围内且其卡片 recentlyUsed 为 false 时，直接返回目标位置
        if (targetIndex in dialog.cardList.indices && !dialog.cardList[targetIndex].recentlyUsed) {
            // Only an in-range card with recentlyUsed false is accepted as is; negative indices
            // fall through.
            return targetIndex
        }
        
        // 否则返回第一个 recentlyUsed 卡片的位置
        return dialog.cardList.indexOfFirst { it.recentlyUsed }.takeIf { it >= 0 } ?: dialog.cardList.size
    }
}
