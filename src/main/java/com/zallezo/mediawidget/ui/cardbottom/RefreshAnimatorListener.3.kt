package com.zallezo.mediawidget.ui.cardbottom

import android.animation.Animator

/**
 * Resets the refresh icon to 0 when the animation ends, so the next spin starts from zero.
 */
class RefreshAnimatorListener(view: RecommendView): Animator.AnimatorListener {

    private val view = view

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // 在动画结束后，重置旋转角度
        view.refreshIcon.rotation = 0f
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
