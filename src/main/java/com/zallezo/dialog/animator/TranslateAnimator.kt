/*
 * startOffset computes the translation that puts the view just past the parent's edge. prepare
 * applies it in a post once sizes are known, and show, also posted and so running after prepare,
 * animates to zero. hide animates back to an offset recomputed at that moment, and fade adds alpha
 * to every step.
 */
package com.zallezo.dialog.animator

import android.view.View
import com.zallezo.dialog.enums.PopupAnimation

/**
 * Slides the target in from the parent's edge that the animation names, and back out on hide.
 */
open class TranslateAnimator(target: View?, animationDuration: Int, popupAnimation: PopupAnimation?) :
    BasePopupAnimator(target, animationDuration, popupAnimation) {
    protected open val fade = false

    private fun startOffset(view: View): Pair<Float, Float> {
        val parent = view.parent as? View
        // When the parent is not a View, the view's own measured size is used instead.
        val parentWidth = (parent?.measuredWidth ?: view.measuredWidth).toFloat()
        val parentHeight = (parent?.measuredHeight ?: view.measuredHeight).toFloat()
        return when (popupAnimation) {
            // Left: left 100 and width 300 give -400, so the right edge lands at the parent's x 0.
            // Right: parent width 1080 gives 980, so the left edge sits at the parent's right
            // edge.
            PopupAnimation.TranslateFromLeft, PopupAnimation.TranslateAlphaFromLeft ->
                -(view.left + view.measuredWidth).toFloat() to 0f
            PopupAnimation.TranslateFromRight, PopupAnimation.TranslateAlphaFromRight ->
                (parentWidth - view.left) to 0f
            PopupAnimation.TranslateFromTop, PopupAnimation.TranslateAlphaFromTop ->
                0f to -(view.top + view.measuredHeight).toFloat()
            else -> 0f to (parentHeight - view.top)
        }
    }

    override fun prepare() {
        val view = target ?: return
        if (fade) view.alpha = 0f
        view.post {
            val (x, y) = startOffset(view)
            view.translationX = x
            view.translationY = y
        }
    }

    override fun show() {
        val view = target ?: return
        view.post {
            view.animate().translationX(0f).translationY(0f).apply { if (fade) alpha(1f) }
                .setDuration(animationDuration.toLong()).start()
        }
    }

    override fun hide() {
        val view = target ?: return
        val (x, y) = startOffset(view)
        view.animate().translationX(x).translationY(y).apply { if (fade) alpha(0f) }
            .setDuration(animationDuration.toLong()).start()
    }
}
