/*
 * prepare hides the view at once, then in a post after measurement puts the pivot on the named
 * edge or corner and zeroes the scale along the axes that unroll. show is posted too, so it runs
 * after prepare's post and animates to full size, while hide collapses the same axes again.
 */
package com.zallezo.dialog.animator

import android.view.View
import com.zallezo.dialog.enums.PopupAnimation

/**
 * Unrolls the target from the side or corner the animation names: it scales up from that pivot
 * while fading in.
 */
class ScrollScaleAnimator(target: View?, animationDuration: Int, popupAnimation: PopupAnimation?) :
    BasePopupAnimator(target, animationDuration, popupAnimation) {

    override fun prepare() {
        val view = target ?: return
        view.alpha = 0f
        view.post {
            val w = view.measuredWidth.toFloat()
            val h = view.measuredHeight.toFloat()
            // ScrollAlphaFromRightBottom, null and any other value fall to the last branch, the
            // bottom-right corner.
            when (popupAnimation) {
                // Edge values zero one axis only: from the left, scaleX is 0 while scaleY stays 1,
                // so the full-height view widens from its left edge.
                PopupAnimation.ScrollAlphaFromLeft -> { view.pivotX = 0f; view.pivotY = h / 2; view.scaleX = 0f }
                PopupAnimation.ScrollAlphaFromRight -> { view.pivotX = w; view.pivotY = h / 2; view.scaleX = 0f }
                PopupAnimation.ScrollAlphaFromTop -> { view.pivotX = w / 2; view.pivotY = 0f; view.scaleY = 0f }
                PopupAnimation.ScrollAlphaFromBottom -> { view.pivotX = w / 2; view.pivotY = h; view.scaleY = 0f }
                PopupAnimation.ScrollAlphaFromLeftTop -> { view.pivotX = 0f; view.pivotY = 0f; view.scaleX = 0f; view.scaleY = 0f }
                PopupAnimation.ScrollAlphaFromRightTop -> { view.pivotX = w; view.pivotY = 0f; view.scaleX = 0f; view.scaleY = 0f }
                PopupAnimation.ScrollAlphaFromLeftBottom -> { view.pivotX = 0f; view.pivotY = h; view.scaleX = 0f; view.scaleY = 0f }
                else -> { view.pivotX = w; view.pivotY = h; view.scaleX = 0f; view.scaleY = 0f }
            }
        }
    }

    override fun show() {
        val view = target ?: return
        view.post {
            view.animate().alpha(1f).scaleX(1f).scaleY(1f)
                .setDuration(animationDuration.toLong()).start()
        }
    }

    override fun hide() {
        val view = target ?: return
        // On hide, edge animations keep the other axis at 1: ScrollAlphaFromTop makes vertical
        // true, giving scaleX 1 and scaleY 0, while corners give 0 on both.
        val horizontal = popupAnimation == PopupAnimation.ScrollAlphaFromLeft ||
            popupAnimation == PopupAnimation.ScrollAlphaFromRight
        val vertical = popupAnimation == PopupAnimation.ScrollAlphaFromTop ||
            popupAnimation == PopupAnimation.ScrollAlphaFromBottom
        view.animate().alpha(0f)
            .scaleX(if (vertical) 1f else 0f).scaleY(if (horizontal) 1f else 0f)
            .setDuration(animationDuration.toLong()).start()
    }
}
