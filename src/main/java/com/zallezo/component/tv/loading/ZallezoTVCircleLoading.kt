/*
 * A Drawable that spins a circle-loading image by rotating the canvas about the centre of its
 * bounds. At each draw it picks the light or the night copy of the image from the system night
 * mode. startAnimation runs a looping animator whose LoadingUpdateListener, kind 0, sets rotation
 * and calls invalidateSelf. setBounds must be called first, because draw uses only the rectangle
 * copied in onBoundsChange.
 */
package com.zallezo.component.tv.loading

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import androidx.appcompat.content.res.AppCompatResources
import com.zallezo.component.tv.R

/**
 * 圆形加载动画
 *
 */
open class ZallezoTVCircleLoading(val context: Context) : Drawable() {
    var rotation = 0f
    /**
     * While false, currentDrawable follows the system night mode; true would swap the light and
     * night images.
     */
    private val nightOverride = false
    private val bounds = Rect()

    //light 样式
    private val lightDrawable = AppCompatResources.getDrawable(
        context,
        R.drawable.ic_circle_loading
    )!!.mutate()

    //night 样式
    private val nightDrawable = AppCompatResources.getDrawable(
        context,
        R.drawable.ic_circle_loading_night
    )!!.mutate()

    //根据主题返回不同的样式
    private val currentDrawable: Drawable get() = if (isNight && !nightOverride || !isNight && nightOverride) nightDrawable else lightDrawable

    //判断是否是夜间
    private val isNight
        get() = (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    //动画
    val mRenderAnimator by lazy {
        ValueAnimator.ofFloat(0F, 1F).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            // The value runs from 0 to 1 and maps to 0 to 360 degrees, so one full turn takes
            // 1.333 s; a value of 0.25 gives a rotation of 90 degrees.
            duration = 1_333L
            interpolator = LinearInterpolator()
            addUpdateListener(LoadingUpdateListener(this@ZallezoTVCircleLoading, 0))
        }
    }

    fun startAnimation() {
        // Calling start on a running animator would restart it from 0 and jump the spinner back.
        if (mRenderAnimator.isRunning) return
        mRenderAnimator.start()
    }

    override fun draw(canvas: Canvas) {
        val checkPoint = canvas.save()
        canvas.rotate(rotation, bounds.centerX().toFloat(), bounds.centerY().toFloat())
        currentDrawable.bounds = bounds
        currentDrawable.draw(canvas)
        // Restoring to the saved count keeps the rotation from leaking into later drawing on the
        // same canvas.
        canvas.restoreToCount(checkPoint)
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
    }

    companion object
}
