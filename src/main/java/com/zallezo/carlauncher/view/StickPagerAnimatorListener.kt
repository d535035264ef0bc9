/*
 * Passes each frame of a ValueAnimator on to a StickPagerViewKt, and the mode fixed at
 * construction picks what happens. Modes 0 to 2 keep the draggable view where it already is and
 * report a slide fraction to every drawer listener of the pager. Mode 3 copies the animated float
 * onto the draggable view, and any other mode copies it onto the SR mini card mask.
 */
package com.zallezo.carlauncher.view

import android.animation.ValueAnimator

/**
 * 动画更新监听
 */
class StickPagerAnimatorListener(
    val pager: StickPagerViewKt,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // slide
            0 -> {
                pager.draggableView.translationY = pager.draggableView.translationY
                // 更新回调
                for (listener in pager.drawerListeners) {
                    // The fraction is measured from the mini card position to the default
                    // position. With miniCardOpenedTransY 100, defaultTransY 500 and translationY
                    // 300, it reports (300 - 100) / (500 - 100) = 0.5.
                    listener.onDrawerSlide(
                        pager.draggableView,
                        (pager.draggableView.translationY - pager.miniCardOpenedTransY) / (pager.defaultTransY - pager.miniCardOpenedTransY))
                }
            }

            // open
            1 -> {
                pager.draggableView.translationY = pager.draggableView.translationY
                // 更新回调
                for (listener in pager.drawerListeners) {
                    // Here the fraction is measured from zero, so translationY 250 with
                    // defaultTransY 500 reports 0.5. The close mode uses the same formula.
                    listener.onDrawerSlide(
                        pager.draggableView,
                        pager.draggableView.translationY / pager.defaultTransY
                    )
                }
            }

            // close
            2 -> {
                pager.draggableView.translationY = pager.draggableView.translationY
                // 更新回调
                for (listener in pager.drawerListeners) {
                    listener.onDrawerSlide(
                        pager.draggableView,
                        pager.draggableView.translationY / pager.defaultTransY
                    )
                }
            }

            // moves the draggable view
            3 -> {
                // The cast needs an animator built with float values; any other value type throws
                // ClassCastException.
                pager.draggableView.translationY =  animation.animatedValue as Float
            }

            // moves the SR mini card mask
            else -> {
                pager.srMiniCardMaskLayout.translationY =  animation.animatedValue as Float
            }
        }
    }
}
