/*
 * Handles one item moving across lists during a drag. It ends the drag on the list for the
 * incoming item's app type, then inserts or updates the outgoing item in the list for its own
 * type. Last, it refreshes that section's title and the recent apps. Both steps pick a list by app
 * type ordinal: 0, 1 and 3 each have a list, and any other ordinal skips the step.
 */
package com.zallezo.lib.apps.dialog

import android.util.Log
import android.view.DragEvent
import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.lib.apps.ext.RecyclerDragCallback

/**
 * 处理拖拽移动过程中的逻辑，包括交换位置和更新列表
 */
internal class DragMoveHandler(
    private val firstDragCallback: RecyclerDragCallback<AppMetaData>,
    private val dialog: EditAppDialog,
    private val secondDragCallback: RecyclerDragCallback<AppMetaData>,
    private val thirdDragCallback: RecyclerDragCallback<AppMetaData>
) : (AppMetaData, AppMetaData, DragEvent) -> Unit {
    override fun invoke(moveInItem: AppMetaData, moveOutItem: AppMetaData, event: DragEvent) {
        // 处理 moveInItem 的拖拽状态（按应用类型的序号区分列表）
        Log.d("EditAppDialog", "moveInItem type: ${moveInItem.appType}, moveOutItem type: ${moveOutItem.appType}")
        // dragExit gets true only when the two items have different app types. For example,
        // ordinals 0 and 1 give true, while 1 and 1 give false.
        when (moveInItem.appType.ordinal) {
            0 ->
                firstDragCallback.dragExit(event, moveInItem.appType != moveOutItem.appType)

            1 ->
                secondDragCallback.dragExit(event, moveInItem.appType != moveOutItem.appType)

            3 ->
                thirdDragCallback.dragExit(event, moveInItem.appType != moveOutItem.appType)

            else -> {}
        }

        // 确定新增条目要插入的列表位置
        Log.d("EditAppDialog", "swapApp app type = ${moveOutItem.appType}")
        val targetPositions = dialog.dragCallbacks
        when (moveOutItem.appType.ordinal) {
            // The insert position comes from dragCallbacks index 1, 2 or 3 for ordinal 0, 1 or 3.
            // The flag passed in is true when both items share an app type.
            0 -> {
                val position = targetPositions[1].lastPosition
                dialog.updateOrInsertItem(dialog.appAdapter, moveOutItem, dialog.appsList, moveInItem.appType == moveOutItem.appType, position)
            }

            1 -> {
                val position = targetPositions[2].lastPosition
                dialog.updateOrInsertItem(dialog.miniAdapter, moveOutItem, dialog.miniList, moveInItem.appType == moveOutItem.appType, position)
            }

            3 -> {
                val position = targetPositions[3].lastPosition
                dialog.updateOrInsertItem(dialog.zallezoLabAdapter, moveOutItem, dialog.zallezoLabList, moveInItem.appType == moveOutItem.appType, position)
            }

            else -> {}
        }

        dialog.updateSectionTitle(moveOutItem.appType)
        dialog.supplementRecentApps()
    }
}
