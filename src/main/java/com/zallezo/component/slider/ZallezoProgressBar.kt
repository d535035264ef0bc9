/*
 * Maps values to x positions between the paddings with xOf and draws, back to front, the full
 * start track, the buffer part up to bufferValue and the played part up to value, all rounded bars
 * a quarter of the view high. The thumb is then centred on the played end: its first size comes
 * from the view height, later frames keep whatever size its bounds have and only move it sideways.
 */
package com.zallezo.component.slider

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.roundToInt

/**
 * Playback progress bar: a start track under a buffered part and the played part, with a thumb
 * drawable at the played end. Values run from [valueFrom] to [valueTo].
 */
class ZallezoProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private fun track(color: String) = MaterialShapeDrawable(
        ShapeAppearanceModel().withCornerSize(RelativeCornerSize(0.5f))
    ).apply { fillColor = ColorStateList.valueOf(Color.parseColor(color)) }

    val startTrackDrawable = track("#33808080")
    val secondaryTrackDrawable = track("#66808080")
    val bufferTrackDrawable = track("#99808080")
    val primaryTrackDrawable = track("#FF3A7BD5")

    /** The thumb; AlphaUpdateListener grows it around its centre while it appears. */
    val drawable: Drawable = track("#FFFFFFFF")

    var valueFrom = 0f
    var valueTo = 100f
    var value = 0f
        set(v) {
            // Clamped only on assignment: set valueFrom and valueTo before value or bufferValue,
            // since changing the range later does not re-clamp stored values.
            field = v.coerceIn(valueFrom, valueTo)
            invalidate()
        }
    var bufferValue = 0f
        set(v) {
            field = v.coerceIn(valueFrom, valueTo)
            invalidate()
        }

    /** The thumb's current size while it animates, in the animator's units. */
    var drawableValue = 0f
    var animationProgress = 1f

    /**
     * E.g. padding 10 each side, width 220, range 0..100, v 25: 10 + 200 × 0.25 = 60.
     */
    private fun xOf(v: Float): Int =
        (paddingLeft + (width - paddingLeft - paddingRight) * ((v - valueFrom) / (valueTo - valueFrom))).roundToInt()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val trackHeight = height / 4
        // Height 40 gives a 10 px track from y 15 to 25.
        val top = (height - trackHeight) / 2
        startTrackDrawable.setBounds(paddingLeft, top, width - paddingRight, top + trackHeight)
        startTrackDrawable.draw(canvas)
        secondaryTrackDrawable.setBounds(paddingLeft, top, width - paddingRight, top + trackHeight)
        bufferTrackDrawable.setBounds(paddingLeft, top, xOf(bufferValue), top + trackHeight)
        bufferTrackDrawable.draw(canvas)
        primaryTrackDrawable.setBounds(paddingLeft, top, xOf(value), top + trackHeight)
        primaryTrackDrawable.draw(canvas)
        val x = xOf(value)
        // Empty bounds mean no size yet, so the thumb becomes a height-by-height square at x;
        // otherwise the bounds shift by dx so their centre lands on x, keeping any size set
        // elsewhere.
        if (drawable.bounds.isEmpty) {
            drawable.setBounds(x - height / 2, 0, x + height / 2, height)
        } else {
            val b = drawable.bounds
            val dx = x - b.centerX()
            drawable.setBounds(b.left + dx, b.top, b.right + dx, b.bottom)
        }
        drawable.draw(canvas)
    }
}
