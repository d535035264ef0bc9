/*
 * Shows a rotating loading image on an ImageView. startLoading saves the current drawable in the
 * view's loading tag, swaps in the loading image and spins the view, and LambdaObserver restores
 * the saved drawable when the animation ends. stopLoading cancels the spin and resets the
 * rotation. release drops the animator, after which start and stop do nothing.
 */
package com.zallezo.mediawidget.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.util.Log
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.zallezo.mediawidget.base.R

/** 使用状态Tag绑定监听器加载动画，以实现封装，不需要外部接入方直接操作动画
 *
 */
class ViewLoadingAnimHelper(
    val context: Context,
    val view: ImageView,
    durationMs: Int = 0
) {
    private var rotationAnimator: ObjectAnimator? = null
    var loadingDrawable: Drawable? = null

    constructor(
        context: Context,
        view: ImageView,
    ) : this(context, view, 0)

    // 获取加载状态
    /** 状态是加载中 */
    fun isLoading(): Boolean {
        return view.getTag(R.id.viewStateTag) as Boolean
    }

    /** 动画在执行过程中 */
    fun isAnimating(): Boolean {
        return rotationAnimator?.isRunning ?: false
    }

    init {
        loadingDrawable = null
        if (rotationAnimator == null) {
            // Rotates from 0 to 359 degrees in 1000 ms at constant speed, one turn per second; the
            // listener restores the saved drawable when the animation ends.
            rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", 0f, 359f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator() // Constant speed

                addListener(LambdaObserver(this@ViewLoadingAnimHelper))
            }
        }
    }

    // 开始加载动画
    fun startLoading(repeatCount: Int) {
        // Returning while the animation runs keeps the first saved drawable, which a second call
        // would otherwise overwrite with the loading image.
        if (rotationAnimator?.isRunning == true) return
        val draw = loadingDrawable ?: ContextCompat.getDrawable(context, R.drawable.ic_media_loading)
        view.setTag(R.id.viewLoadingTag, view.drawable)
        view.setImageDrawable(draw)
        // Replaces the INFINITE count set in init; for example, 2 runs three turns, then the
        // animation ends and the observer restores the image.
        rotationAnimator?.repeatCount = repeatCount
        rotationAnimator?.start()
    }

    fun stopLoading() {
        if (rotationAnimator?.isRunning != true) return
        rotationAnimator?.apply {
            view.setTag(R.id.viewLoadingTag, null)
            cancel()
        }
        // cancel leaves the view at whatever angle it reached, so the rotation is reset here.
        view.rotation = 0f  // Reset rotation once loading stops
    }

    fun release() {
        LogHelper.printLog(Log.VERBOSE, "release>>", "ViewLoadingAnimHelper")
        view.setTag(R.id.viewLoadingTag, null)
        view.setImageDrawable(null)
        rotationAnimator?.cancel()
        rotationAnimator?.removeAllListeners()
        rotationAnimator?.removeAllUpdateListeners()
        rotationAnimator = null
    }

}
