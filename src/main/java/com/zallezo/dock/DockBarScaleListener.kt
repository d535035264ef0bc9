/*
 * Animator listener that applies each Float value as both X and Y scale of the dock bar's switch
 * button, so it scales evenly.
 */
package com.zallezo.dock

import android.animation.ValueAnimator

class DockBarScaleListener(private val dockBar: DockBarView, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    /*对接口进行实现AnimatorUpdateListener这个类的回调接口*/
    //动画正在更新回调
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Both mode branches set the same two scales, so mode has no effect on the result.
        when (mode) {
            0 -> {
                val value = animation.animatedValue as Float
                dockBar.binding.switchButton.scaleX = value
                dockBar.binding.switchButton.scaleY = value
            }

            else -> {
                val value = animation.animatedValue as Float
                dockBar.binding.switchButton.scaleX = value
                dockBar.binding.switchButton.scaleY = value
            }
        }
    }
}
