/*
 * Reacts to layout changes of the view it is attached to by logging the new bounds, the pager's
 * open state and the current translations of the mask and the draggable view.
 */
package com.zallezo.carlauncher.view

import android.util.Log
import android.view.View

import jallatec.launcher3.R

class StickPagerLayoutChangeListener(
    private val pager: StickPagerViewKt
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // 变化时update
        val space = (bottom - top).toFloat() + pager.context.resources.getDimensionPixelSize(R.dimen.card_divider_height)
        Log.w("StickPagerViewKt", "OnLayoutChange:top=$top,bottom=$bottom,isOpen=${pager.isOpen()},newDefaultOpenedTransY=$space,srMiniCardMaskLayout.translationY=${pager.srMiniCardMaskLayout.translationY},dragg.transY=${pager.draggableView.translationY}")
        // This passes only when the mask is not shifted above zero and the pager reports open; if
        // the draggable view is also at 0, the method returns at once.
        if (!(pager.srMiniCardMaskLayout.translationY < 0f) && pager.isOpen()){
            if (pager.draggableView.translationY == 0f){
                return
            }
        }
    }

}
