/*
 * On each global layout pass this listener takes the gap between the outer dialog layout's bottom
 * and the visible window frame as the keyboard height. When the dialog param's isMove is set, it
 * shifts the root view up to keep the content visible, or back down once the keyboard goes. It
 * compares against dialog.pendingState, the last height it handled, so each height change is
 * processed once. The root view's isMovedUp flag records whether the shift is in place, and the Y
 * changes are posted to the view's queue.
 */
package com.zallezo.component.dialog.common

import android.graphics.Rect
import android.util.Log
import android.view.ViewTreeObserver
import com.zallezo.component.dialog.ZallezoDialogLayout
import com.zallezo.component.dialog.addPaddingBottom
import com.zallezo.zui_common.ktx.logBindingDebug

internal class ZallezoDialogKeyboardListener(
    private val dialogLayout: ZallezoDialogLayout,
    private val dialog: ZallezoFullDialog,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() { // 避免因为键盘遮挡，而底部被遮挡的问题
        val width = dialogLayout.width
        val height = dialogLayout.height
        val dialogParam = dialog.dialogParam
        val isMove = dialogParam.isMove
        val debugMessage =
            "dialogLayout width :" + width + ", height :" + height + ", isMOve: " + dialogParam.isMove
        dialog.binding.logBindingDebug(debugMessage)
        if (!isMove) {
            return
        }
        val currentView: ZallezoDialogOuterLayout = dialog.binding.root
        val spaceRect = Rect()

        //计算出可见屏幕的区域
        currentView.getWindowVisibleDisplayFrame(spaceRect)
        currentView.resources.displayMetrics

        //获得布局底部的位置
        val hight: Int = currentView.bottom

        //获得键盘高度
        val keyboardHeight = hight - spaceRect.bottom
        Log.e(
            "ZallezoDialogInput",
            "addOnGlobalLayoutListener:  keyHeight:$keyboardHeight ==beforeKeyHeight:${dialog.pendingState}"
        )

        // Heights from 200 to 500 match neither branch but are still stored in pendingState, so a
        // change from 0 to 300 moves nothing.
        if (keyboardHeight != dialog.pendingState) {
            // 处理刷新逻辑
            if (keyboardHeight > 500) {
                // This stays false until the posted block below sets it back to true after the
                // move.
                currentView.setInputType(false)

                // 避免界面被健盘遮挡区域的处理逻辑
                val offsetKey = dialogParam.fixedKeyboardHeight.takeIf { it != 0 }?: keyboardHeight
                if (!currentView.isMovedUp) {
                    // This is the gap between the root's bottom and the content's bottom. For
                    // example, keyboard 600 and gap 100 give y = -500.
                    val offset: Int = currentView.bottom - currentView.popupContentView.bottom
                    currentView.post {
                        currentView.setY( offset - offsetKey.toFloat())
                        currentView.setInputType(true)
                    }
                    // The flag is set now, before the posted move runs, so a layout pass in
                    // between cannot schedule a second shift.
                    currentView.isMovedUp = true
                    currentView.popupContentView.addPaddingBottom(true)
                }
            } else if (keyboardHeight < 200) {
                // This only undoes a shift this listener made, so a small height with no prior
                // move leaves the view alone.
                if (currentView.isMovedUp) {
                    currentView.isMovedUp = false
                    //恢复位置
                    currentView.post {
                        currentView.setY(0f)
                        currentView.setInputType(true)
                    }
                   currentView.popupContentView.addPaddingBottom(false)
                }
            }
            dialog.pendingState = keyboardHeight
        }
    }
}
