/*
 * A drawable that turns one of two spinner drawables about the centre of its bounds.
 * renderAnimator sets rotation from 0 to 360 degrees and calls invalidateSelf on each frame, which
 * redraws a host only through the drawable callback. draw picks the light or night drawable each
 * time from the current configuration and nightMode. The animator is created on first use and
 * drawing never starts it, so a host calls startTurning and cancels the animator itself.
 */
package com.zallezo.component.loading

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
import com.zallezo.component.R

/**
 * The buttons' loading spinner: the light or night circle drawable, turning once every 1333 ms
 * while [renderAnimator] runs. [nightMode] inverts the light/night choice, for buttons whose
 * background is dark in the day theme.
 */
open class ZallezoCircleLoading(val context: Context) : Drawable() {

    var nightMode = false

    private var rotation = 0f
    private val bounds = Rect()

    private val lightDrawable by lazy {
        AppCompatResources.getDrawable(context, R.drawable.ic_circle_loading)!!.mutate()
    }
    private val nightDrawable by lazy {
        AppCompatResources.getDrawable(context, R.drawable.ic_circle_loading_night)!!.mutate()
    }

    private val isNight
        get() = (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    /**
     * A day theme with nightMode false gives the light drawable; a night theme with nightMode true
     * also gives the light one, since only differing values choose night.
     */
    private val currentDrawable: Drawable get() = if (isNight != nightMode) nightDrawable else lightDrawable

    val renderAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0F, 1F).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = 1_333L
            interpolator = LinearInterpolator()
            addUpdateListener {
                // Linear progress from 0 to 1 over 1333 ms becomes 0 to 360 degrees, so an
                // animated value of 0.25 draws the spinner a quarter turn round.
                rotation = 360 * (it.animatedValue as Float)
                invalidateSelf()
            }
        }
    }

    /** Starts turning; a spinner already turning is left as it is. */
    fun startTurning() {
        // Repeat calls while it runs do not restart it from 0.
        if (renderAnimator.isRunning) return
        renderAnimator.start()
    }

    override fun draw(canvas: Canvas) {
        val checkPoint = canvas.save()
        // The turn is undone by restoreToCount, so nothing drawn afterwards on the canvas is
        // rotated.
        canvas.rotate(rotation, bounds.centerX().toFloat(), bounds.centerY().toFloat())
        // Bounds are set on each draw because the chosen drawable can change when the theme
        // changes.
        currentDrawable.bounds = bounds
        currentDrawable.draw(canvas)
        canvas.restoreToCount(checkPoint)
    }

    /**
     * Alpha and colour filters are ignored; the inner drawables keep their own.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java", ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"))
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    /**
     * The bounds are copied into a field so that draw can use their centre as the pivot.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds.set(bounds)
    }
}
