/*
 * Draws a background that fills the view, then a pill one cell wide, then each text centred in an
 * equal cell. animationProgress interpolates the pill's position between fromIndex and
 * selectIndex. A tap's ACTION_UP picks the cell under the finger and calls slideTo, which records
 * the old selection, animates progress from 0 to 1 and notifies the listener at once.
 * setSelectedPosition jumps to a cell with neither animation nor notification. reloadTexts reads
 * the texts again from the stored array id.
 */
package com.zallezo.component.segement

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Segment of a card's header: texts side by side, a rounded pill behind the selected one that
 * slides to the next selection. Texts come from a string array resource.
 */
class ZallezoCardSegment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Time in ms for the pill's slide.
         */
        private const val ANIMATION_DURATION = 250L
        /**
         * Space added on each side of the widest text per cell when measuring; drawing ignores it
         * and splits the actual width evenly.
         */
        private const val ITEM_PADDING = 24f
    }

    @ArrayRes
    private var textsResId = 0
    private var texts: Array<CharSequence> = emptyArray()
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 24f
    }

    /** Text colour of the selected item. */
    @ColorInt
    var primaryColor: Int = Color.WHITE

    /** Text colour of the other items. */
    @ColorInt
    var secondaryColor: Int = Color.GRAY

    val backgroundDrawable = MaterialShapeDrawable(
        ShapeAppearanceModel().withCornerSize(RelativeCornerSize(0.5f))
    ).apply { fillColor = android.content.res.ColorStateList.valueOf(Color.parseColor("#33808080")) }

    val segmentDrawable = MaterialShapeDrawable(
        ShapeAppearanceModel().withCornerSize(RelativeCornerSize(0.5f))
    ).apply { fillColor = android.content.res.ColorStateList.valueOf(Color.parseColor("#FF3A7BD5")) }

    var selectIndex = 0
        private set
    /**
     * Where the pill starts its slide; it equals selectIndex when at rest.
     */
    private var fromIndex = 0

    /** 0 at the previous selection, 1 at the current one. */
    var animationProgress = 1f

    private var selectIndexListener: ((Int) -> Unit)? = null
    private var animator: ValueAnimator? = null

    fun setZallezoTextsResArray(@ArrayRes resId: Int) {
        textsResId = resId
        // An id of 0 clears the texts.
        texts = if (resId != 0) resources.getTextArray(resId) else emptyArray()
        requestLayout()
        invalidate()
    }

    fun setTextSize(size: Float) {
        textPaint.textSize = size
        requestLayout()
        invalidate()
    }

    fun setSelectTextColor(@ColorInt color: Int) {
        primaryColor = color
        invalidate()
    }

    /** Selects without animation and without telling the listener. */
    fun setSelectedPosition(position: Int) {
        // An out-of-range position is ignored while texts exist; with no texts, any position is
        // stored.
        if (position !in texts.indices && texts.isNotEmpty()) return
        // Cancelled first so a running slide cannot overwrite progress 1 on its next frame.
        animator?.cancel()
        selectIndex = position
        fromIndex = position
        animationProgress = 1f
        invalidate()
    }

    fun setSelectIndexListener(listener: (Int) -> Unit) {
        selectIndexListener = listener
    }

    /** Re-reads the texts from their array, so they follow the current resources. */
    fun reloadTexts() {
        if (textsResId != 0) {
            texts = resources.getTextArray(textsResId)
        }
        requestLayout()
        invalidate()
    }

    /** Slides to [index] and tells the listener, as a tap on it does. */
    fun slideTo(index: Int) {
        if (index !in texts.indices) return
        // The slide always starts from the last selection, not from where a running slide has got
        // to, so a tap mid-slide restarts the pill from the previous target.
        fromIndex = selectIndex
        selectIndex = index
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION
            addUpdateListener {
                animationProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
        // The listener fires at the start of the slide, even when index equals the current
        // selection.
        selectIndexListener?.invoke(index)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var itemWidth = 0f
        texts.forEach { itemWidth = max(itemWidth, textPaint.measureText(it.toString())) }
        // For three texts with the widest at 60 px, this is 3 × (60 + 48) = 324 px plus padding,
        // so each cell is as wide as the widest text.
        val wantWidth = (texts.size * (itemWidth + ITEM_PADDING * 2)).roundToInt() + paddingLeft + paddingRight
        val wantHeight = (textPaint.textSize * 2).roundToInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(wantWidth, widthMeasureSpec),
            resolveSize(wantHeight, heightMeasureSpec)
        )
    }

    private fun itemWidth(): Float =
        if (texts.isEmpty()) 0f else (width - paddingLeft - paddingRight).toFloat() / texts.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundDrawable.setBounds(0, 0, width, height)
        backgroundDrawable.draw(canvas)
        if (texts.isEmpty()) return
        val itemWidth = itemWidth()
        // For a slide from cell 0 to cell 2 at progress 0.5, with 100 px cells, left = paddingLeft
        // + 100 × (0 + 2 × 0.5), which is one cell in.
        val left = paddingLeft + itemWidth * (fromIndex + (selectIndex - fromIndex) * animationProgress)
        segmentDrawable.setBounds(left.roundToInt(), paddingTop, (left + itemWidth).roundToInt(), height - paddingBottom)
        segmentDrawable.draw(canvas)
        // Ascent is negative, so this centres the text's glyph box vertically in the full height.
        val baseline = (height - textPaint.descent() - textPaint.ascent()) / 2
        texts.forEachIndexed { i, text ->
            textPaint.color = if (i == selectIndex) primaryColor else secondaryColor
            canvas.drawText(text.toString(), paddingLeft + itemWidth * (i + 0.5f), baseline, textPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true for every event, ACTION_DOWN included, keeps the gesture so that
        // ACTION_UP arrives here.
        if (!isEnabled || texts.isEmpty()) return false
        if (event.action == MotionEvent.ACTION_UP) {
            // Finds the cell from x: with paddingLeft 10 and 100 px cells, x 250 gives 2. Taps in
            // the padding clamp to the first or last cell.
            val index = ((event.x - paddingLeft) / itemWidth()).toInt().coerceIn(0, texts.size - 1)
            if (index != selectIndex) {
                slideTo(index)
            }
            // Runs on every release, including on the cell that is already selected.
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
