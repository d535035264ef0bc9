/*
 * A FrameLayout that acts as a slide-out dock, folding or expanding on horizontal swipes by
 * animating the floating window's x between -width and 0. Every touch is first fed to a
 * GestureDetector, whose scroll callback picks WindowFoldAnim or WindowExpandAnim. playAnim then
 * runs a ValueAnimator and hands DialogAnimationListener the AnimCallback that one of those filled
 * in. isExpanded and isAnimating are shared state: when an animation ends, isAnimating is cleared
 * and the callback sets isExpanded. Attaching to a window initialises DockFunctionManager, and
 * detaching releases it.
 */
package com.zallezo.dock

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.zallezo.dock.ext.AnimCallback
import com.zallezo.dock.model.DockFunctionManager
import kotlin.math.abs

@SuppressLint("NotifyDataSetChanged")
class FloatingDock protected constructor(context: Context) : FrameLayout(context), GestureDetector.OnGestureListener {

    // 逻辑窗口的状态，展开还是折叠
    internal var isExpanded = false
    /**
     * Set right after an animation starts and cleared only in its end listener; playAnim ignores
     * requests while it is true.
     */
    private var isAnimating = false

    private val gestureDetector = GestureDetector(context, this)

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    /**
     * Only mostly horizontal scrolls are consumed. distanceX is the previous x minus the current
     * x, so a leftward drag (positive) folds and a rightward drag expands; for example, distanceX
     * 12 with distanceY 3 folds an expanded dock. True is returned even when no animation starts.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return if (abs(distanceY) > abs(distanceX)) {
            false
        } else {
            if (distanceX > 0) {
                Log.d("FloatingDock", "foldView")
                if (isExpanded) {
                    playAnim(WindowFoldAnim(this), false)
                }
            } else {
                Log.d("FloatingDock", "expandView")
                if (!isExpanded) {
                    playAnim(WindowExpandAnim(this), true)
                }
            }
            true
        }
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        Log.d("FloatingDock", "onConfigurationChanged")
        TODO()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event before the children, but its result is ignored, so
        // children still receive touches normally.
        gestureDetector.onTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DockFunctionManager.apply {
            init()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DockFunctionManager.apply {
            release()
        }
    }

    /**
     * Does nothing while detached or while another animation is running.
     */
    private fun playAnim(initCb: (animCallback: AnimCallback) -> Unit, isExpand: Boolean) {
        if (!isAttachedToWindow) {
            return
        }
        if (isAnimating) {
            return
        }
        val animCallback = AnimCallback()
        initCb.invoke(animCallback)
        // Expanding runs x from -width to 0 and folding from 0 to -width; for example, a 200 px
        // wide dock expands over -200..0.
        val startPosition = if (isExpand) {
            -width
        } else {
            0
        }
        val endPosition = if (isExpand) {
            0
        } else {
            -width
        }
        val linearAnimation = ValueAnimator.ofInt(startPosition, endPosition).apply {
            duration = 300L
            interpolator = DecelerateInterpolator(3f)
            addUpdateListener(DialogAnimationListener(animCallback, 1))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Cleared before endCallback runs.
                    isAnimating = false
                    animCallback.endCallback.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
        linearAnimation.start()
        isAnimating = true
    }
}
