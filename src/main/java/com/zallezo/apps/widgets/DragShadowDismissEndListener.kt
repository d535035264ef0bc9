/*
 * On animation end, posts the shadow's removal to its queue and calls onEnd at once, so onEnd runs
 * before the removal.
 */
package com.zallezo.apps.widgets

import android.animation.Animator

class DragShadowDismissEndListener(
    val shadow: DragShadow,
    val onEnd: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        shadow.post(DragShadowDismissRunnable(shadow))
        onEnd()
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
