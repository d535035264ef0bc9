/*
 * Draws an animated focus border: a rounded-rectangle stroke painted with a five-color sweep
 * gradient that rotates around the bounds' center, plus fades in and out. setBounds lays out the
 * stroke rectangle, builds the gradient and derives the rotation period from the perimeter. draw
 * applies rotationDegrees to the gradient on each call. Three lazily built animators report to
 * FocusBorderAnimatorListener with modes 0, 1 and 2, and a FocusAnimationTask posted to hostView
 * starts and cancels them.
 */
package com.zallezo.component.tv

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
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
import android.view.View
import android.view.animation.LinearInterpolator
import com.zallezo.theme.tv.R
import com.zallezo.zui_common.tv.ktx.colorResource
import com.zallezo.zui_common.tv.ktx.dimenPixelSize
import com.zallezo.zui_common.tv.tool.ZuiAppTool

open class ZallezoTVFocusedBorderDrawable(val hostView: View) : Drawable() {
    companion object {
        const val INITIAL_STATE = 0
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderRect = RectF()
    /**
     * Falls back to 0, giving square corners, when no application is available.
     */
    var cornerRadius =
        ZuiAppTool.currentApplication()?.dimenPixelSize(R.dimen.zallezo_tv_outer_radius)?.toFloat() ?: 0f
    private val gradientMatrix = Matrix()
    /**
     * Read on every draw call, so a new value shows at the next draw.
     */
    var rotationDegrees = 0f
    /**
     * Milliseconds per full turn of the gradient; the value 800 holds only until the first
     * setBounds replaces it.
     */
    var fluidDuration = 800

    /**
     * Lazy, so the animator is built on first use, after alphaAnimDuration below has been set.
     */
    private val alphaAddAnimator: Lazy<ValueAnimator> = lazy {
        ValueAnimator.ofInt(0, 255).apply {
            duration = alphaAnimDuration
            interpolator = LinearInterpolator()
            addUpdateListener(
                FocusBorderAnimatorListener(
                    this@ZallezoTVFocusedBorderDrawable,
                    0
                )
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    // A cancelled fade-in leaves the border fully opaque rather than part-way
                    // faded.
                    alpha = 255
                }
            })
        }
    }
    val alphaAddAnim by alphaAddAnimator

    private val alphaSubAnimator: Lazy<ValueAnimator> = lazy {
        ValueAnimator.ofInt(255, 0).apply {
            duration = alphaAnimDuration
            interpolator = LinearInterpolator()
            addUpdateListener(
                FocusBorderAnimatorListener(
                    this@ZallezoTVFocusedBorderDrawable,
                    1
                )
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    // A cancelled fade-out hides the border at once and redraws the host so the
                    // border disappears.
                    alpha = INITIAL_STATE
                    hostView.invalidate()
                }
            })
        }
    }
    val alphaSubAnim by alphaSubAnimator

    /**
     * An endless 0 to 360 ramp with linear timing, so the rotation speed stays constant.
     */
    private val fluidAnimator: Lazy<ValueAnimator> = lazy {
        ValueAnimator.ofFloat(0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = fluidDuration.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener(
                FocusBorderAnimatorListener(
                    this@ZallezoTVFocusedBorderDrawable,
                    2
                )
            )
        }
    }
    val fluidAnim by fluidAnimator

    private val alphaAnimDuration: Long = 200
    /**
     * When false, FocusAnimationTask skips both fades but still runs the rotation.
     */
    var animationEnabled: Boolean = true

    private val gradientColors = IntArray(5)
    /**
     * Evenly spaced stops, one for each of the five gradientColors.
     */
    private val gradientPositions = floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1.0f)

    init {
        borderPaint.color = Color.BLACK
        borderPaint.style = Paint.Style.STROKE
        // Goes through setAlpha, so the border starts invisible until a fade-in raises it.
        alpha = 0

        borderPaint.strokeWidth =
            ZuiAppTool.currentApplication()?.dimenPixelSize(R.dimen.zallezo_tv_focus_high_light_border_width)
                ?.toFloat() ?: 0f

        gradientColors[0] = hostView.context.colorResource(R.color.md_theme_light_colorTwinkle1)
        gradientColors[1] = hostView.context.colorResource(R.color.md_theme_light_colorTwinkle2)
        gradientColors[2] = hostView.context.colorResource(R.color.md_theme_light_colorTwinkle3)
        gradientColors[3] = hostView.context.colorResource(R.color.md_theme_light_colorTwinkle4)
        gradientColors[4] = hostView.context.colorResource(R.color.md_theme_light_colorTwinkle5)
    }

    fun startFocusAnimation() {
        hostView.post(FocusAnimationTask(this, 1))
    }

    /**
     * Before the first setBounds the stroke rectangle is empty and the paint has no shader.
     */
    override fun draw(canvas: Canvas) {
        gradientMatrix.reset()
        // setRotate replaces the matrix with a rotation about the bounds' center, which turns the
        // gradient without moving the stroke.
        gradientMatrix.setRotate(rotationDegrees, bounds.centerX().toFloat(), bounds.centerY().toFloat())
        borderPaint.shader?.let { shader ->
            if (shader is SweepGradient) {
                shader.setLocalMatrix(gradientMatrix)
            }
        }
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint)
    }

    /**
     * Cancels at once on the calling thread, not through a posted FocusAnimationTask.
     */
    fun cancelAnimations() {
        fluidAnim.cancel()
        alphaAddAnim.cancel()
        alphaSubAnim.cancel()
    }

    fun stopFocusAnimation() {
        hostView.post(FocusAnimationTask(this, 0))
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Only the paint's alpha changes; nothing is invalidated here.
     */
    override fun setAlpha(alpha: Int) {
        borderPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // do nothing
    }

    /**
     * Drawable.setBounds(Rect) also ends here, so every bounds change rebuilds the gradient and
     * the period.
     */
    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Insets each edge by half the stroke so the stroke lies inside the bounds; with
        // strokeWidth 4 and left 0, the edge is at 2.
        borderRect.left = left.toFloat() + borderPaint.strokeWidth / 2
        borderRect.top = top.toFloat() + borderPaint.strokeWidth / 2
        borderRect.right = right.toFloat() - borderPaint.strokeWidth / 2
        borderRect.bottom = bottom.toFloat() - borderPaint.strokeWidth / 2

        borderPaint.shader = SweepGradient(
            bounds.centerX().toFloat(),
            bounds.centerY().toFloat(),
            gradientColors,
            gradientPositions
        )

        // The perimeter divided by 0.35 px per ms. Bounds 0,0,200,100 with stroke 4 give a 196 by
        // 96 rectangle, a perimeter of 584 and a period of 1668 ms.
        fluidDuration = (((borderRect.right - borderRect.left) * 2 +
                (borderRect.bottom - borderRect.top) * 2) / 0.35).toInt()
    }
}
