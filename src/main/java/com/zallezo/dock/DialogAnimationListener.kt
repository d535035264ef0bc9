package com.zallezo.dock

import android.animation.ValueAnimator
import com.zallezo.dock.ext.AnimCallback

/**
 * The expected target type depends on mode: 0 needs a DockEditDialog, any other mode needs an
 * AnimCallback. A mismatch throws ClassCastException.
 */
class DialogAnimationListener(private val target: Any, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // 编辑弹窗内各控件的透明度渐变
            0 -> {
                val editDialog = target as DockEditDialog
                val value = animation.animatedValue as Float
                editDialog.binding.firstFadingView.alpha = value
                editDialog.binding.secondFadingView.alpha = value
                editDialog.binding.thirdFadingView.alpha = value
                editDialog.binding.fourthFadingView.alpha = value
                editDialog.binding.fifthFadingView.alpha = value
                editDialog.binding.sixthFadingView.alpha = value
            }

            else -> {
                // This branch needs an Int animator, such as one from ValueAnimator.ofInt.
                val callback = target as AnimCallback
                callback.updateCallback.invoke(animation.animatedValue as Int)
            }
        }
    }
}
