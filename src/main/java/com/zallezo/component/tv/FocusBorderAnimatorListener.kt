/*
 * Connects a ValueAnimator to a ZallezoTVFocusedBorderDrawable, so that each animation frame
 * changes the border's alpha or its rotation, depending on updateKind.
 */
package com.zallezo.component.tv

import android.animation.ValueAnimator

class FocusBorderAnimatorListener(
    val drawable: ZallezoTVFocusedBorderDrawable,
    val updateKind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    // 0：只更新透明度；1：更新透明度并重绘；其他：更新 rotationDegrees 并重绘
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Kinds 0 and 1 need an animator that emits Int values, and any other kind needs Float
        // values; a mismatched animator throws ClassCastException on its first frame.
        when (updateKind) {
            0 -> {
                drawable.setAlpha((animation.animatedValue as Int))
            }
            1 -> {
                drawable.setAlpha((animation.animatedValue as Int))
                drawable.hostView.invalidate()
            }
            else -> {
                drawable.rotationDegrees = animation.animatedValue as Float
                drawable.hostView.invalidate()
            }
        }
    }
}
