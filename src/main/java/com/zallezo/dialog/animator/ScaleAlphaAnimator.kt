/*
 * prepare sets alpha 0 and scale 0.85 at once, but sets the pivot in a post, since the measured
 * size is only known after layout. show and hide then animate alpha and both scales between that
 * state and full size.
 */
package com.zallezo.dialog.animator

import android.view.View
import com.zallezo.dialog.enums.PopupAnimation

/**
 * Grows the target from a corner (or its centre) while fading it in; the reverse on hide.
 */
class ScaleAlphaAnimator(target: View?, animationDuration: Int, popupAnimation: PopupAnimation?) :
    BasePopupAnimator(target, animationDuration, popupAnimation) {
    private val startScale = 0.85f

    override fun prepare() {
        val view = target ?: return
        view.alpha = 0f
        view.scaleX = startScale
        view.scaleY = startScale
        view.post {
            // Example: a 400 by 200 view with RightBottom pivots at (400, 200);
            // ScaleAlphaFromCenter, null and every other value take the centre, (200, 100).
            when (popupAnimation) {
                PopupAnimation.LeftTop -> { view.pivotX = 0f; view.pivotY = 0f }
                PopupAnimation.RightTop -> { view.pivotX = view.measuredWidth.toFloat(); view.pivotY = 0f }
                PopupAnimation.LeftBottom -> { view.pivotX = 0f; view.pivotY = view.measuredHeight.toFloat() }
                PopupAnimation.RightBottom -> {
                    view.pivotX = view.measuredWidth.toFloat(); view.pivotY = view.measuredHeight.toFloat()
                }
                else -> { view.pivotX = view.measuredWidth / 2f; view.pivotY = view.measuredHeight / 2f }
            }
        }
    }

    override fun show() {
        target?.animate()?.alpha(1f)?.scaleX(1f)?.scaleY(1f)
            ?.setDuration(animationDuration.toLong())?.start()
    }

    override fun hide() {
        // Ends at scale 0.85 and alpha 0, the same state prepare sets.
        target?.animate()?.alpha(0f)?.scaleX(startScale)?.scaleY(startScale)
            ?.setDuration(animationDuration.toLong())?.start()
    }
}
