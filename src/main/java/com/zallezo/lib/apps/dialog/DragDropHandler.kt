/*
 * Finishes a drop on the dialog. It removes the dropped card from the card list if that card is
 * recently used, ends the drag on the list for the item's app type, then dismisses the shadow
 * view.
 */
package com.zallezo.lib.apps.dialog

import android.view.DragEvent
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.lib.apps.ext.RecyclerDragCallback
import com.zallezo.lib.apps.ext.removeItem

/**
 * 处理拖拽释放（Drop）事件的逻辑
 */
internal class DragDropHandler(
    private val dialog: EditAppDialog,
    private val firstDragCallback: RecyclerDragCallback<AppMetaData>,
    private val secondDragCallback: RecyclerDragCallback<AppMetaData>,
    private val thirdDragCallback: RecyclerDragCallback<AppMetaData>
) : (AppMetaData, DragEvent) -> Unit {
    override fun invoke(dropItem: AppMetaData, event: DragEvent) {
        val currentCardList = dialog.cardList
        val index = currentCardList.indexOf(dropItem)
        // 释放的条目在卡片列表中且其 recentlyUsed 为 true 时，从卡片列表中移除
        if (index in currentCardList.indices && currentCardList[index].recentlyUsed) {
            dialog.cardAdapter.removeItem(index, currentCardList)
        }

        // 按应用类型的序号结束对应列表的拖拽
        when (dropItem.appType.ordinal) {
            // Ordinals 0, 1 and 3 go to the first, second and third callbacks, and every drop
            // passes true to dragExit.
            0 -> firstDragCallback.dragExit(event, true)
            1 -> secondDragCallback.dragExit(event, true)
            3 -> thirdDragCallback.dragExit(event, true)
            else -> {}
        }

        // 重置卡片视图
        dialog.binding.shadow.dismiss()
    }
}
