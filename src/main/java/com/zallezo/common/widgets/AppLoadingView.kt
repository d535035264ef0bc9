/*
 * Draws only a loading-state overlay, with no icon of its own: a rounded dimming mask, a progress
 * ring, and optional pause or failure images. Sizes and colours come from resources alone; the
 * attribute set is passed to View but is not read here. onSizeChanged computes the rectangles that
 * onDraw uses. setProgress and setPause store the value, select the state, make the view visible
 * and request a redraw.
 */
package com.zallezo.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import androidx.annotation.IntDef
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.zallezo.common.R
import kotlin.annotation.AnnotationRetention
import kotlin.jvm.JvmOverloads

class AppLoadingView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet?
) : View(context, set, 0) {
    /**
     * State codes for status. The default 0 matches none of them, so onDraw draws nothing until a
     * state is set.
     */
    companion object {
        const val PROGRESS = 1
        const val PAUSE = 2
        const val ERROR = 3
        const val INSTALLING = 4
    }

    private val progressRect: RectF

    private val contentRect: RectF
    private val strokePaint: Paint
    private val maskPaint: Paint

    private val cornerRadius = resources.getDimension(R.dimen.app_view_corner)
    private val strokeWidth = resources.getDimension(R.dimen.app_view_thick)
    private val radius = resources.getDimension(R.dimen.app_view_radius)
    private val maskColor = resources.getColor(R.color.app_view_mask, context.theme)
    private val progressTintColor =
        resources.getColor(R.color.app_view_progress_tint, context.theme)
    private val progressColor = resources.getColor(R.color.app_view_progress, context.theme)

    /**
     * Used when set. Otherwise the default image is loaded and cached here on the first PAUSE or
     * ERROR frame.
     */
    var pauseDrawable: Drawable? = null
    var failedDrawable: Drawable? = null
    private var progress = 0f

    @LoadingStatus
    var status: Int = 0

    /**
     * Only half the stroke is subtracted, so the stroke's outer edge lands exactly on radius.
     * Radius 20 and stroke 4 give 18, with the outer edge at 20.
     */
    private val radiusReal: Float
        get() = radius - strokeWidth / 2f

    init {
        progressRect = RectF()
        contentRect = RectF()

        strokePaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = this@AppLoadingView.strokeWidth
            style = Paint.Style.STROKE
        }
        maskPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    private fun drawMask(canvas: Canvas) {
        maskPaint.apply {
            color = maskColor
        }
        canvas.drawRoundRect(contentRect, cornerRadius, cornerRadius, maskPaint)
    }

    /**
     * Draws the full track in progressTintColor, then the completed arc in progressColor clockwise
     * from the top. Progress 0.5 sweeps 180 degrees down to the bottom.
     */
    private fun drawProgress(canvas: Canvas) {
        strokePaint.apply {
            strokeWidth = this@AppLoadingView.strokeWidth
            color = progressTintColor
        }
        canvas.drawArc(progressRect, 0f, 360f, false, strokePaint)

        strokePaint.color = progressColor
        canvas.drawArc(progressRect, -90f, progress * 360f, false, strokePaint)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onDraw(canvas: Canvas) {
        // No layer or clipping is used here. Each state paints straight onto the canvas.
        when (status) {
            PROGRESS -> {
                drawMask(canvas)
                // At zero progress only the mask shows, whereas PAUSE always draws the track.
                if (progress > 0)
                    drawProgress(canvas)
            }

            PAUSE -> {
                drawMask(canvas)
                drawProgress(canvas)
                pauseDrawable ?: let {
                    pauseDrawable = ContextCompat.getDrawable(context, R.drawable.loading_pause)
                }
                pauseDrawable?.apply {
                    // Centres the image on the ring at its intrinsic size.
                    val left = (progressRect.centerX() - intrinsicWidth / 2f).toInt()
                    val top = (progressRect.centerY() - intrinsicHeight / 2f).toInt()
                    setBounds(left, top, left + intrinsicWidth, top + intrinsicHeight)
                    draw(canvas)
                }
            }

            ERROR -> {
                drawMask(canvas)
                failedDrawable ?: let {
                    failedDrawable = ContextCompat.getDrawable(context, R.drawable.loading_failed)
                }
                failedDrawable?.apply {
                    val left = (progressRect.centerX() - intrinsicWidth / 2f).toInt()
                    val top = (progressRect.centerY() - intrinsicHeight / 2f).toInt()
                    setBounds(left, top, left + intrinsicWidth, top + intrinsicHeight)
                    draw(canvas)
                }
            }

            INSTALLING -> {
                drawMask(canvas)
            }
        }
    }

    /**
     * Example: a 60 by 60 view with radius 20 and stroke 4 gets a progressRect from 12 to 48 on
     * both axes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        contentRect.set(0f, 0f, width.toFloat(), height.toFloat())

        val halfWidth = width / 2f
        val halfHeight = height / 2f
        val radiu: Float = radiusReal
        progressRect.set(
            halfWidth - radiu,
            halfHeight - radiu,
            halfWidth + radiu,
            halfHeight + radiu
        )
    }

    fun setProgress(@FloatRange(from = 0.0, to = 1.0) value: Float) {
        progress = value
        status = PROGRESS
        // A hidden view becomes visible again as soon as progress is reported.
        this.visibility = VISIBLE
        invalidate()
    }

    /**
     * Keeps the ring at this value and adds the pause image on top.
     */
    fun setPause(@FloatRange(from = 0.0, to = 1.0) value: Float) {
        progress = value
        status = PAUSE
        this.visibility = VISIBLE
        invalidate()
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(PROGRESS, PAUSE, ERROR, INSTALLING)
    annotation class LoadingStatus
}
