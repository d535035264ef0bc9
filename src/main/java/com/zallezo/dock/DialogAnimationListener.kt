/*
 * Android animator listener that pushes each animated value to a target picked by mode. Mode 0
 * fades the edit dialog's controls together, and any other mode hands the value to an
 * AnimCallback.
 */
package com.zallezo.dock

import android.animation.ValueAnimator
import com.zallezo.dock.ext.AnimCallback

class DialogAnimationListener(private val target: Any, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Mode sets both casts: mode 0 needs a DockEditDialog target with Float values, and other
        // modes need an AnimCallback with Int values, or a ClassCastException is thrown.
        when (mode) {
            // 编辑弹窗内各控件的透明度渐变
            0 -> {
                val editDialog = target as DockEditDialog
                val value = animation.animatedValue as Float
                editDialog.binding.dragTip.alpha = value
                editDialog.binding.dockView.alpha = value
                editDialog.binding.listView.alpha = value
                editDialog.binding.btnEditLayout.alpha = value
                editDialog.binding.btnControlLayout.alpha = value
                editDialog.binding.shadow.alpha = value
            }

            else -> {
                val callback = target as AnimCallback
                // Only the update callback runs here, so endCallback is never called by this
                // listener.
                callback.updateCallback.invoke(animation.animatedValue as Int)
            }
        }
    }
}
