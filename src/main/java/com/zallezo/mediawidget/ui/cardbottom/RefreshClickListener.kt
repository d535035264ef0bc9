/*
 * Handles clicks on a CommonRecommendView. Type 0 spins the refresh icon from 0 to 180 degrees
 * over 500 ms at a linear rate, then adds the playlist views. Any other type retries loading the
 * recommend data.
 */
package com.zallezo.mediawidget.ui.cardbottom

import android.animation.ObjectAnimator
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import com.zallezo.mediawidget.utils.LogHelper
import kotlin.math.abs

class RefreshClickListener(private val view:CommonRecommendView,
                           private val type:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                val refreshIcon = view.mRefreshIcon
                // Skip starting a new rotation while the previous one is still running
                if (abs(refreshIcon.rotation - 0f) > 0.01f) {
                    LogHelper.printLog(Log.VERBOSE, "showRefreshAnimating...",view.logTag)
                } else {
                    // A spin starts only when the icon rests within 0.01 degrees of zero;
                    // RefreshAnimatorListener receives this animator's events.
                    val animator = ObjectAnimator.ofFloat(refreshIcon, "rotation", 0f, 180f)
                    animator.duration = 500
                    animator.interpolator = LinearInterpolator()
                    animator.addListener(RefreshAnimatorListener(view))
                    animator.start()
                }
                // addPlayListViews runs on every type 0 click, whether or not a new spin started.
                view.addPlayListViews()
            }
            else->{
                // Every non-zero type goes to retryRecommend.
                CommonRecommendView.retryRecommend(view)
            }
        }
    }
}
