/*
 * Handles clicks on the recommend area. Kind 0 spins the refresh icon half a turn and reloads the
 * play list; every other kind asks RecommendView to retry all recommend loading.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import com.zallezo.mediawidget.utils.LogHelper
import kotlin.math.abs

class RecommendClickListener(
    private var recommendView: RecommendView,
    private var kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val refreshIcon: View = recommendView.refreshIcon

                // a rotation other than 0 means the refresh animation is still running
                if (abs(refreshIcon.rotation - 0) > 0.01F) {
                    LogHelper.printLog(Log.VERBOSE, "showRefreshAnimating...", recommendView.TAG)
                } else {
                    // Rotates from 0 to 180 degrees in 500 ms at constant speed. The RecommendView
                    // listener is attached before start, so it receives all of the animation's
                    // events.
                    val objectAnimator =
                        ObjectAnimator.ofFloat(refreshIcon, "rotation", 0F, 180F)
                    objectAnimator.duration = 500L
                    objectAnimator.interpolator = LinearInterpolator()
                    objectAnimator.addListener(RecommendView.RefreshAnimatorListener(recommendView))
                    objectAnimator.start()
                }
                // Runs on every kind-0 click, even when the rotation check above skipped starting
                // a new animation.
                recommendView.refreshPlayList()
            }
            else -> {
                RecommendView.retryAllRecommend(recommendView)
            }
        }
    }
}
