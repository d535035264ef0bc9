/*
 * Reads refreshIcon through the held view when the animation ends, so whichever icon the view
 * holds then is set back to zero rotation; the start, cancel and repeat callbacks do nothing.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.animation.Animator

internal class OnLineRadioRefreshAnimatorListener(
    private val view: OnLineRadioRecommendView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * The icon is reset to upright only when the animation ends. Cancel leaves the current
     * rotation.
     */
    override fun onAnimationEnd(animation: Animator) {
        view.refreshIcon.rotation = 0f
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }


}
