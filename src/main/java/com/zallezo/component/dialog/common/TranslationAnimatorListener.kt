/*
 * Applies an animated integer offset to the outer layout, storing it in animatedOffset. Tag 0
 * lifts the content up by that offset; any other tag shifts horizontally.
 */
package com.zallezo.component.dialog.common

import android.animation.ValueAnimator

internal class TranslationAnimatorListener(
    private val tag: Int,
    private val layout: ZallezoDialogOuterLayout
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (tag) {
            0 -> {
                layout.animatedOffset = animation.animatedValue as Int
                layout.popupContentView.translationY = -layout.animatedOffset.toFloat()
            }
            else -> {
                layout.animatedOffset = animation.animatedValue as Int
                layout.translationX = layout.animatedOffset.toFloat()
                // Example: an offset of 40 moves the layout right by 40 and the content left by
                // 20, so the content ends 20 pixels right of where it began.
                layout.popupContentView.translationX = -layout.animatedOffset.toFloat() / 2
            }
        }
    }

}
