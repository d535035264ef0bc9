/*
 * Handles clicks on the online radio recommend view. Type 0 spins the refresh icon from 0 to 180
 * degrees over 500 ms at a linear rate, then shows the playlist. Any other type reloads the
 * recommend data through OnLineRadioRecommendView.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import com.zallezo.mediawidget.utils.LogHelper
import kotlin.math.abs

class OnLineRadioRefreshClickListener(private val owner:OnLineRadioRecommendView,
                                      private val type:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                val refreshIcon = owner.refreshIcon
                // Skip starting a new rotation while the previous one is still running
                if (abs(refreshIcon.rotation - 0f) > 0.01f) {
                    LogHelper.printLog(Log.VERBOSE, "showRefreshAnimating...",owner.logTag)
                } else {
                    // The guard above treats any rotation more than 0.01 degrees from zero as a
                    // spin in progress, so a new spin starts only from rest at 0;
                    // OnLineRadioRefreshAnimatorListener receives this animator's events.
                    val animator = ObjectAnimator.ofFloat(refreshIcon, "rotation", 0f, 180f)
                    animator.duration = 500
                    animator.interpolator = LinearInterpolator()
                    animator.addListener(OnLineRadioRefreshAnimatorListener(owner))
                    animator.start()
                }
                // showPlayList runs on every type 0 click, even when the spin was skipped.
                owner.showPlayList()
            }
            else->{
                OnLineRadioRecommendView.reloadRecommend(owner)
            }
        }
    }
}
