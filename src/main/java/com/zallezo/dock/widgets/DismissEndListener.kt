/*
 * Hides a drag shadow when its dismiss animation finishes. It restores the content layout for the
 * card size, runs the caller's end action, and then reports the shadow as hidden.
 */
package com.zallezo.dock.widgets

import android.animation.Animator
import android.view.View

class DismissEndListener(
    private val view: DragShadowView,
    private val isBigCard: Boolean,
    private val onEnd: () -> Unit,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { }

    /**
     * Android also calls this after a cancel, so cancelled dismissals take this same path.
     */
    override fun onAnimationEnd(animation: Animator) {
        DragShadowView.updateContentLayout(view, isBigCard)
        view.setVisibility(View.INVISIBLE)
        onEnd()
        view.visibilityCallback?.invoke(false)
    }

    override fun onAnimationCancel(animation: Animator) { }

    override fun onAnimationRepeat(animation: Animator) { }
}
