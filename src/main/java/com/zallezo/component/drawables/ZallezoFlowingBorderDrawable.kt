/*
 * This drawable strokes a rounded rectangle whose sweep-gradient colours rotate around the centre
 * of its bounds, so the border appears to flow. An endless linear animator moves rotationAngle
 * from 0 to 360, and draw rotates the gradient's local matrix by that angle. setBounds rebuilds
 * the inset rectangle and the gradient for the new size, and it recomputes animDuration from the
 * perimeter. The animator starts during construction.
 */
package com.zallezo.component.drawables

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.drawable.Drawable
import android.view.animation.LinearInterpolator
import com.zallezo.zui_common.ktx.dpToPixels

/**
 * Des: 流动边框.
 */
class ZallezoFlowingBorderDrawable : Drawable() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var animDuration = 800

    private var rotationAngle = DEFAULT_VALUE.toFloat()
    private val cornerRadius = dpToPixels(10).toFloat()

    private val shaderMatrix = Matrix()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderRect = RectF()

    /**
     * The animator is created on first use, which happens in init, so it takes the 800 ms value
     * that animDuration holds at that point.
     */
    private val fluidAnim by lazy{
        ValueAnimator.ofFloat(DEFAULT_VALUE.toFloat(), 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = animDuration.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener {
                rotationAngle = it.animatedValue as Float
            }
        }
    }

    /**
     * The first and last stops share a colour so the sweep shows no seam where 360 degrees meets
     * 0.
     */
    private val colors = intArrayOf(
        Color.parseColor("#FFB08A"),
        Color.parseColor("#FFEBC3"),
        Color.parseColor("#FFD9C3"),
        Color.parseColor("#FFEBC3"),
        Color.parseColor("#FFB08A")
    )
    private val positions = floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)

    init {
        // The Runnable is run at once on the constructing thread, and nothing is posted.
        Runnable {
            fluidAnim.apply {
                setDuration(animDuration.toLong())
                start()
            }
        }.run()

        strokePaint.apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = dpToPixels(3).toFloat()
        }
    }

    override fun draw(canvas: Canvas) {
        shaderMatrix.reset()
        // The shader is null until setBounds runs, so before then the as? cast below gives null
        // and no rotation is applied.
        shaderMatrix.setRotate(rotationAngle, bounds.centerX().toFloat(), bounds.centerY().toFloat())
        (strokePaint.shader as? SweepGradient)?.setLocalMatrix(shaderMatrix)
        canvas.drawRoundRect(
            borderRect,
            cornerRadius,
            cornerRadius,
            strokePaint
        )
    }

    override fun setAlpha(alpha: Int) {
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * The result is translucent because only the antialiased border is painted and the interior
     * stays empty.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        borderRect.apply {
            // The rectangle is inset by half the stroke width because a stroke is centred on its
            // path, which keeps the whole stroke inside the bounds.
            this.left = left + strokePaint.strokeWidth / 2
            this.top = top + strokePaint.strokeWidth / 2
            this.right = right - strokePaint.strokeWidth / 2
            this.bottom = bottom - strokePaint.strokeWidth / 2
        }

        strokePaint.shader = SweepGradient(
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat(),
            colors,
            positions
        )
        // This divides the perimeter by 0.35 px per ms, so an inset rectangle of 200 by 100 px
        // gives 600 / 0.35 = 1714 ms.
        animDuration = (((borderRect.right - borderRect.left) * 2
                + (borderRect.bottom - borderRect.top) * 2) / 0.35).toInt()
        // The value is negative only for inverted bounds, and in that case it falls back to 800.
        if (animDuration < 0) {
            animDuration = 800
        }
    }
}
