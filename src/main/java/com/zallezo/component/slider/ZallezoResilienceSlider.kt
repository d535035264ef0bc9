/*
 * Draws a horizontal track with an active part as wide as progressFraction of the track, and
 * converts between that fraction, touch positions and values in valueRange. snapTouchPosition
 * turns a clamped touch position into the fraction and sends progressValue to progressListener;
 * progressValue maps the fraction into valueRange and rounds it to a multiple of step.
 * setProgressValue and setAnimateToProgress work the other way, from a value to the fraction.
 * valueRange is lateinit, so setValueRange must run before any touch, value read or value set.
 * trackWidth and trackHeight come from onMeasure.
 */
package com.zallezo.component.slider

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.annotation.DrawableRes
import com.google.android.material.shape.MaterialShapeDrawable
import com.zallezo.zui_common.ktx.getDrawableOrNull
import com.zallezo.zui_common.ktx.getElementAtFraction
import com.zallezo.zui_common.ktx.getRangeSpan
import com.zallezo.zui_common.ktx.getSpecSizeOrDefault
import com.zallezo.zui_common.ktx.logViewDebug
import com.zallezo.zui_common.ktx.makeExactMeasureSpec
import kotlin.math.abs
import kotlin.math.roundToInt

class ZallezoResilienceSlider : View {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Both stay 0 until onMeasure sets them from the measure specs; drawing and touch mapping read
     * only these two sizes.
     */
    var trackWidth = 0
    var trackHeight = 0
    private var touchListener: ((MotionEvent) -> Unit)? = null
    private var progressListener: ((Int) -> Unit)? = null
    /**
     * Copy of the last event that onTouchEvent fully handled; ACTION_MOVE compares against it to
     * tell horizontal travel from vertical travel.
     */
    var previousEvent: MotionEvent? = null
    /**
     * Set on ACTION_DOWN only when no scrolling ancestor exists, otherwise on the first mostly
     * horizontal ACTION_MOVE; cleared on up or cancel and copied into isPressed after each handled
     * event.
     */
    var dragging = false

    /**
     * Holds the last animation from setAnimateToProgress, so that a touch down or the start of a
     * drag can cancel it before its frames overwrite the touched position.
     */
    var animator: ValueAnimator? = null
    /**
     * Read by progressValue, setProgressValue and setAnimateToProgress, so any of them throws
     * UninitializedPropertyAccessException until setValueRange has run.
     */
    private lateinit var valueRange: IntRange
    /**
     * 0 is the left edge. Touch input keeps it within 0..1 because x is clamped. setProgressValue
     * can push it outside that span, because it does no clamping.
     */
    var progressFraction = DEFAULT_VALUE.toFloat()

    /** Values snap to multiples of step; 1 keeps every value. */
    var step = 1

    /**
     * Base track, drawn first at full width; setTrackColor fills it.
     */
    private val trackDrawable = MaterialShapeDrawable()
    /**
     * Drawn over the base track, cut to the progress width; setActiveTrackColor fills it.
     */
    private val activeTrackDrawable = MaterialShapeDrawable()


    /**
     * Only a Context constructor is declared, so the view is built in code; XML inflation needs a
     * constructor that also takes an AttributeSet.
     */
    constructor(context: Context) : super(context)

    private fun getActiveTrackHeight() = trackHeight + 0 + 0

    private val sliderWidth: Int
        get() = trackWidth + 0

    /**
     * Whether the view is nested in a scrolling container.
     *
     * @return True if an ancestor [ViewGroup] can scroll vertically and delays its children's pressed state.
     */
    fun hasScrollableParent(): Boolean {
        var currentParent = parent
        // Stops at the first ancestor that is not a ViewGroup, which is the top of the hierarchy.
        while (currentParent is ViewGroup) {
            // canScrollVertically checks the current scroll position, so a container whose content
            // fits reports false in both directions and is not counted.
            val canScrollVertically =
                currentParent.canScrollVertically(1) || currentParent.canScrollVertically(-1)
            // Scrolling containers such as ScrollView return true from
            // shouldDelayChildPressedState; a ViewGroup that does not override it returns true as
            // well.
            if (canScrollVertically && currentParent.shouldDelayChildPressedState()) {
                return true
            }
            currentParent = currentParent.parent
        }
        return false
    }

    fun snapTouchPosition(x: Int) {
        // Logs the state from before this touch; building the message also reads progressValue, so
        // valueRange must already be set.
        logViewDebug(" snapTouchPosition: $progressFraction $progressValue")
        val progress = x + 0
        // The fraction is not snapped: for example, x = 150 on a 300 px track gives 0.5. The
        // active track follows the finger exactly, and only the reported value is stepped.
        progressFraction = progress.toFloat() / sliderWidth.toFloat()
        progressListener?.invoke(progressValue)
    }

    val progressValue: Int
        get() {
            // Rounds to the nearest multiple of step counted from zero, not from valueRange.first.
            // For example, an element of 47 with step 10 gives 4.7, which rounds to 5 and returns
            // 50. A step of 0 gives NaN, and roundToInt throws on NaN.
            val progress = (valueRange.getElementAtFraction(progressFraction) / step.toFloat()).roundToInt() * step
            logViewDebug(" fetchProgressValue: $progress    sliderProgress: $progressFraction")
            return progress
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The whole track, then its active part up to the progress position.
        trackDrawable.setBounds(0, 0, sliderWidth, getActiveTrackHeight())
        trackDrawable.draw(canvas)
        // The active width is the fraction times the track width, rounded to a pixel; for example,
        // 0.25 of 300 px draws 75 px.
        activeTrackDrawable.setBounds(0, 0, (progressFraction * sliderWidth).roundToInt(), getActiveTrackHeight())
        activeTrackDrawable.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        trackWidth = getSpecSizeOrDefault(widthMeasureSpec, trackWidth)
        trackHeight = getSpecSizeOrDefault(heightMeasureSpec, trackHeight)
        // Exact specs make View's default measuring record trackWidth by trackHeight as the
        // measured size.
        super.onMeasure(makeExactMeasureSpec(trackWidth), makeExactMeasureSpec(trackHeight))
    }

    /**
     * Returns whatever View.onTouchEvent returns. The exception is a move dropped as vertical
     * scrolling, which returns false before the listeners run and before previousEvent is updated.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // x is truncated to whole pixels and then clamped; on a 300 px track, -20 becomes 0 and
        // 340 becomes 300.
        val x = event.x.toInt()
        // Clamp the touch position to the slider's width
        val touchFraction =
            if (x < 0) 0
            else if (x > sliderWidth + 0) sliderWidth + 0
            else x
        when (event.actionMasked) {
            // With no scrolling ancestor the slider claims the gesture at once. Inside a scroller
            // it only jumps to the touch point and leaves dragging false, so the scroller can
            // still take the gesture.
            MotionEvent.ACTION_DOWN -> {
                if (!hasScrollableParent()) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    animator?.cancel()
                    requestFocus()
                    dragging = true
                    snapTouchPosition(x = touchFraction)
                    invalidate()
                } else {
                    snapTouchPosition(x = touchFraction)
                    invalidate()
                }
            }

            // The first move of a gesture the slider has not claimed decides who owns it. For
            // example, inside a scroller, 3 px right and 8 px down since the previous event
            // returns false and leaves the gesture to the scroller. Otherwise the slider cancels
            // any animation and blocks interception.
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    if (hasScrollableParent() && abs(event.x - previousEvent!!.x) < abs(event.y - previousEvent!!.y)) {
                        return false
                    }
                    animator?.cancel()
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                dragging = true
                snapTouchPosition(x = touchFraction)
                invalidate()
            }

            // Cancel is handled like release: the last position is applied once more, so the
            // listener gets the final value, and ancestors may intercept again.
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val previous = previousEvent
                if (this.previousEvent != null &&
                    previous?.actionMasked == MotionEvent.ACTION_DOWN &&
                    abs(previous?.x?.minus(event.x) ?: 0f) <= 0F &&
                    abs(previous?.y?.minus(event.y) ?: 0f) <= 0F
                ) {
                }
                snapTouchPosition(x = touchFraction)
                invalidate()
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Inside a scroller a press stays unpressed until a horizontal move starts a drag.
        this.isPressed = dragging
        // Runs after the progress for this event has been applied and reported.
        touchListener?.invoke(event)
        // The framework recycles dispatched events, so a copy is kept rather than the event
        // itself.
        previousEvent = MotionEvent.obtain(event)
        return super.onTouchEvent(event)
    }

    fun setLeftIcon(@DrawableRes icon: Int) {
        context.getDrawableOrNull(icon)?.setBounds(0, 0, 0, 0)
        invalidate()
    }

    fun setActiveTrackColor(thumbColor: ColorStateList) {
        activeTrackDrawable.fillColor = thumbColor
        invalidate()
    }

    fun setTrackColor(trackColor: ColorStateList) {
        trackDrawable.fillColor = trackColor
        invalidate()
    }

    fun setRulingShow(show: Boolean) {
        invalidate()
    }

    /**
     * Animates from the current stepped value over 150 ms with strong deceleration, and each frame
     * goes through setProgressValue. progressListener is not called. A target outside valueRange
     * is ignored and leaves any running animation untouched.
     */
    @JvmOverloads
    fun setAnimateToProgress(progressValue: Int) {
        if (progressValue in valueRange) {
            // The animation starts at the stepped value, so an unstepped fraction jumps to that
            // value on the first frame; the ofInt frames land on whole numbers, not on step
            // multiples.
            val progressAnimator = ValueAnimator.ofInt(this.progressValue, progressValue).apply {
                addUpdateListener { animator ->
                    setProgressValue(animator.animatedValue as Int)
                }
                duration = 150L
                interpolator = DecelerateInterpolator(3f)
                start()
            }
            this@ZallezoResilienceSlider.animator = progressAnimator
        }
    }

    /**
     * progressFraction is kept, so the same track position now maps to a value in the new range.
     */
    fun setValueRange(valueRange: IntRange) {
        this.valueRange = valueRange
        invalidate()
    }


    /**
     * Only snapTouchPosition calls this listener, so touches report values but setProgressValue
     * and animations do not.
     */
    fun setProgressListener(listener: (Int) -> Unit) {
        this.progressListener = listener
    }

    fun setTouchListener(listener: (MotionEvent) -> Unit) {
        this.touchListener = listener
    }

    /**
     * The value's offset from valueRange.first over getRangeSpan becomes the fraction. The value
     * is neither clamped nor snapped, and progressListener is not told.
     */
    fun setProgressValue(value: Int) {
        progressFraction = (value - valueRange.first).toFloat() / valueRange.getRangeSpan()
        logViewDebug("progressValue setter   value:$value   valueRange: $valueRange   sliderWidth:$sliderWidth  "
        )
        invalidate()
    }

}
