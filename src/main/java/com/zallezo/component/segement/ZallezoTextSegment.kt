/*
 * Lays the texts out as equal cells along the axis chosen by the vertical flag, measures to fit
 * the widest text, and draws background, indicator and texts in that order. A tap is mapped to a
 * cell by indexAt; select records the old and new index, restarts a 0-to-1 animator that drives
 * animationProgress, and notifies listeners. onDraw hands both cell rects and that progress to
 * ZallezoSegmentIndicatorInterpolator, so fromIndex, selectIndex and animationProgress are the
 * state shared by touch, animation and drawing.
 */
package com.zallezo.component.segement

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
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
 * What the horizontal and vertical segments share: texts in cells, one selected, an indicator
 * behind the selected cell that slides to a new selection. A tap on a cell of a disabled segment
 * goes to the disabled listeners instead of selecting it.
 */
abstract class ZallezoTextSegment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val vertical: Boolean
) : View(context, attrs, defStyleAttr) {

    /**
     * Empty means only the background is drawn and touches are not consumed.
     */
    protected var texts: Array<CharSequence> = emptyArray()
    protected val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 24f
    }

    val backgroundDrawable = MaterialShapeDrawable(ShapeAppearanceModel().withCornerSize(RelativeCornerSize(0.25f)))
        .apply { fillColor = ColorStateList.valueOf(Color.parseColor("#33808080")) }
    val indicatorDrawable = MaterialShapeDrawable(ShapeAppearanceModel().withCornerSize(RelativeCornerSize(0.25f)))
        .apply { fillColor = ColorStateList.valueOf(Color.parseColor("#FF3A7BD5")) }

    /** Text colour of the selected cell. */
    @ColorInt
    var primaryColor: Int = Color.WHITE

    /** Text colour of the other cells. */
    @ColorInt
    var secondaryColor: Int = Color.GRAY

    private var selectIndex = 0
    private var fromIndex = 0
    /**
     * Starts at 1 so that before any slide the indicator sits fully on selectIndex; both indexes
     * begin at 0.
     */
    var animationProgress = 1f

    private var selectIndexListener: ((Int) -> Unit)? = null
    private var currentIndexListener: ((Int) -> Unit)? = null
    private var disabledSelectIndexListener: ((Int) -> Unit)? = null
    private var disabledListener: ((String) -> Unit)? = null
    private var animator: ValueAnimator? = null

    fun getSelectIndex(): Int = selectIndex

    fun setZallezoTextsResArray(@ArrayRes resId: Int) {
        texts = if (resId != 0) resources.getTextArray(resId) else emptyArray()
        requestLayout()
        invalidate()
    }

    fun setSelectIndexListener(listener: ((Int) -> Unit)?) {
        selectIndexListener = listener
    }

    fun setCurrentIndexListener(listener: ((Int) -> Unit)?) {
        currentIndexListener = listener
    }

    fun setDisabledSelectIndexListener(listener: ((Int) -> Unit)?) {
        disabledSelectIndexListener = listener
    }

    fun setDisabledListener(listener: (String) -> Unit) {
        disabledListener = listener
    }

    /** Slides the indicator from [from] to [to] and tells the listeners. */
    protected fun select(from: Int, to: Int) {
        // An out-of-range target changes nothing and tells no one.
        if (to !in texts.indices) return
        fromIndex = from
        selectIndex = to
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250L
            addUpdateListener {
                animationProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
        // Listeners hear the new index when the slide starts, not when it ends;
        // currentIndexListener goes first.
        currentIndexListener?.invoke(to)
        selectIndexListener?.invoke(to)
    }

    protected fun cellRect(index: Int, out: RectF): RectF {
        // count is at least 1 so an empty list still gives finite cells. E.g. vertical, height
        // 300, no padding, three texts: cell 100, index 1 spans 100 to 200.
        val count = max(texts.size, 1)
        if (vertical) {
            val cell = (height - paddingTop - paddingBottom).toFloat() / count
            out.set(paddingLeft.toFloat(), paddingTop + cell * index, (width - paddingRight).toFloat(), paddingTop + cell * (index + 1))
        } else {
            val cell = (width - paddingLeft - paddingRight).toFloat() / count
            out.set(paddingLeft + cell * index, paddingTop.toFloat(), paddingLeft + cell * (index + 1), (height - paddingBottom).toFloat())
        }
        return out
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var cellWidth = 0f
        texts.forEach { cellWidth = max(cellWidth, textPaint.measureText(it.toString())) }
        // 48 px of room is added to the widest text and a cell is twice the text size high. E.g.
        // widest 60 px, three texts, horizontal: 108 × 3 = 324 wide and 48 high plus padding, then
        // resolveSize applies the parent's spec.
        cellWidth += 48f
        val cellHeight = textPaint.textSize * 2
        val count = max(texts.size, 1)
        val w = (if (vertical) cellWidth else cellWidth * count).roundToInt() + paddingLeft + paddingRight
        val h = (if (vertical) cellHeight * count else cellHeight).roundToInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    private val fromRect = RectF()
    private val toRect = RectF()
    private val textRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundDrawable.setBounds(0, 0, width, height)
        backgroundDrawable.draw(canvas)
        if (texts.isEmpty()) return
        ZallezoSegmentIndicatorInterpolator.interpolate(
            cellRect(fromIndex, fromRect), cellRect(selectIndex, toRect), animationProgress, indicatorDrawable
        )
        indicatorDrawable.draw(canvas)
        texts.forEachIndexed { i, text ->
            cellRect(i, textRect)
            textPaint.color = if (i == selectIndex) primaryColor else secondaryColor
            // ascent is negative, so this puts the baseline below the centre: ascent -22 and
            // descent 6 place it 8 px under centreY, centring the glyphs.
            val baseline = textRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(text.toString(), textRect.centerX(), baseline, textPaint)
        }
    }

    private fun indexAt(x: Float, y: Float): Int {
        val count = texts.size
        // Truncates the offset divided by the cell size: vertical, cell 100, y 250 gives 2; a
        // point in the leading padding gives 0 or less and is clamped. Callers ensure texts is
        // non-empty.
        val index = if (vertical) {
            ((y - paddingTop) / ((height - paddingTop - paddingBottom).toFloat() / count)).toInt()
        } else {
            ((x - paddingLeft) / ((width - paddingLeft - paddingRight).toFloat() / count)).toInt()
        }
        return index.coerceIn(0, count - 1)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false on empty texts lets the gesture go elsewhere; otherwise every event is
        // consumed so the lift arrives here.
        if (texts.isEmpty()) return false
        if (event.action == MotionEvent.ACTION_UP) {
            val index = indexAt(event.x, event.y)
            // A disabled segment reports the tapped index and its text but keeps its selection.
            if (!isEnabled) {
                disabledSelectIndexListener?.invoke(index)
                disabledListener?.invoke(texts[index].toString())
            } else if (index != selectIndex) {
                select(selectIndex, index)
            }
            // Runs on every lift, whether or not the selection changed, disabled taps included.
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
