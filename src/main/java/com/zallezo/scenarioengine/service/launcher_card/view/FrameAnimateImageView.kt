/*
 * Image view that plays a one-shot frame animation set as its background, alongside a
 * ValueAnimator that times the run. The animator shows the view on start, hides it on end and then
 * schedules restartRunnable eleven seconds later. startFrameAnimate resets the background, builds
 * the animator once and starts both; stopFrameAnimate stops both and clears any pending restart.
 */
package com.zallezo.scenarioengine.service.launcher_card.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.zallezo.component.slider.ViewActionRunnable
import com.zallezo.scenarioengine.toolkit.ThreadUtils
import com.zallezo.scenarioengine.toolkit.log.SELog
import kotlin.math.abs

class FrameAnimateImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs, 0) {

    /**
     * Called from the animator's callbacks; cancelling a running animator reports onCancel and
     * then onEnd.
     */
    interface FrameAnimationListener {
        fun onStart()
        fun onEnd()
        fun onCancel()
    }

    /**
     * Must be set before startFrameAnimate; while it is NO_ID a start only logs and returns.
     */
    var animateDrawableRes: Int = View.NO_ID
    var animator: ValueAnimator? = null
    private var mAnimationListener: FrameAnimationListener? = null

    val restartRunnable = ViewActionRunnable(this, 16)

    /**
     * Read fresh from the background on each access and forced to one-shot, so each start plays
     * the frames once.
     */
    private val mAnimateDrawable: AnimationDrawable?
        get() {
            return (background as? AnimationDrawable)?.also {
                it.isOneShot = true
            }
        }

    fun isAnimating(): Boolean {
        return animator?.isRunning == true || mAnimateDrawable?.isRunning == true
    }

    fun startFrameAnimate() {
        if (animateDrawableRes == NO_ID) {
            SELog.warn(TAG, " start(), mAnimateDrawableResId is View.NO_ID !! ")
            return
        }

        ThreadUtils.mainHandler.removeCallbacks(restartRunnable, null)

        // The old run is stopped before setBackgroundResource replaces the drawable it was
        // playing.
        if (isAnimating()) {
            SELog.debug(TAG, " start(), is running . call stop ")
            stopFrameAnimate()
        }
        setBackgroundResource(animateDrawableRes)

        // The animator is built only on the first start, so its duration comes from the drawable
        // in place then, and later starts reuse it.
        if (animator == null) {
            val animatorDuration = ValueAnimator.ofInt(0, 1)
            val drawable = mAnimateDrawable
            val numberOfFrames = drawable?.numberOfFrames ?: 0
            var duration = 0L
            // Sums every frame's duration; e.g. frames of 100, 200 and 300 ms give 600, so the
            // animator runs abs(600 - 180) = 420 ms, and with no frames it runs 180 ms.
            for (item in 0 until (numberOfFrames)) {
                duration += (mAnimateDrawable?.getDuration(item) ?: 0)
            }
            // Total frame duration, shortened by 180 ms
            animatorDuration.duration = abs(duration - 180L)

            animatorDuration.doOnStart {
                SELog.warn(TAG, " createAnimator() -> doOnStart - animateId=$animateDrawableRes ")
                mAnimationListener?.onStart()
                visibility = VISIBLE
            }

            animatorDuration.doOnEnd {
                SELog.warn(TAG, " createAnimator() -> doOnEnd  - animateId=$animateDrawableRes")
                mAnimationListener?.onEnd()
                visibility = GONE
                ThreadUtils.mainHandler.postDelayed(
                    restartRunnable, null, 11000L
                )
            }

            animatorDuration.doOnCancel {
                SELog.warn(TAG, " createAnimator() -> doOnCancel  - animateId=$animateDrawableRes")
                mAnimationListener?.onCancel()
            }

            animator = animatorDuration
        }

        SELog.debug(TAG, " start(), mAnimator=$animator, mAnimateDrawable=$mAnimateDrawable")

        animator?.start()
        mAnimateDrawable?.start()
    }

    fun stopFrameAnimate() {
        if (isAnimating()) {
            SELog.debug(TAG, " stop() , animator is running !")
            mAnimateDrawable?.stop()
            animator?.cancel()
            // Cancelling fires doOnCancel and then doOnEnd, which posts restartRunnable again, so
            // this removal must come after the cancel.
            ThreadUtils.mainHandler.removeCallbacks(restartRunnable, null)
        }
    }

    fun setAnimationListener(listener: FrameAnimationListener) {
        mAnimationListener = listener
    }

    companion object {
        private const val TAG = "FrameAnimateImageView"
    }
}
