/*
 * Resets the recommend view's refresh icon rotation to zero when the animator it listens to ends.
 * A cancelled Animator also reports its end, so cancelling resets the icon too; start and repeat
 * events are ignored.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.animation.Animator

class RefreshAnimatorListener(private val view: CommonRecommendView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.mRefreshIcon.rotation = 0f
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
