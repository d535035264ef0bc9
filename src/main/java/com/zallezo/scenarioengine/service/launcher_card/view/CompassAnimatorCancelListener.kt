/*
 * Animator listener that only reacts to cancellation. When its animation is cancelled, it snaps
 * the container straight to the angle it was built with.
 */
package com.zallezo.scenarioengine.service.launcher_card.view

import android.animation.Animator
import com.zallezo.scenarioengine.toolkit.log.SELog

class CompassAngleCancelListener(
    private val container: LauncherCardDefaultContainer,
    private val angle: Int
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {
        SELog.debug("LauncherCardDefaultContainer", " refreshCompassAngleInternal() mAnimator.doOnCancel()")
        // The stored Int angle is converted to Float before it is handed to the container.
        container.refreshCompassAngleInternal(angle.toFloat())
    }

    override fun onAnimationRepeat(animator: Animator) {}
}
