/*
 * Maps horizontal touches on an Android View to an integer in a configurable range and reports
 * that integer through a listener. onTouchEvent turns the touch x into a 0..1 fraction of
 * trackWidth and hands it to snapTouchPosition. snapTouchPosition stores it and calls
 * getDelayProgressValue, which can snap the result to a multiple derived from step. Under a
 * vertically scrollable ancestor that delays child pressed state, a down event does not capture
 * the gesture, and the slider claims it only after horizontal movement reaches the touch slop. A
 * separate progress fraction is written by setProgressValue and read by getProgressValue.
 */
package com.zallezo.component.slider

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.zallezo.component.R
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.getDrawableOrNull
import com.zallezo.zui_common.ktx.getElementAtFraction
import com.zallezo.zui_common.ktx.getRangeSpan
import com.zallezo.zui_common.ktx.getSpecSizeOrDefault
import com.zallezo.zui_common.ktx.logViewDebug
import com.zallezo.zui_common.ktx.makeExactMeasureSpec
import kotlin.math.abs
import kotlin.ranges.IntRange

/**
 * when scrolling, slider drag will slide after scrolling by delay touch position
 */
class ZallezoHorizontalDelaySlider(context: Context) : View(context) {

    companion object {
        private const val ZERO_VALUE = 0
    }

    private var valueRange: IntRange = 0..100
    private var leftIcon: Drawable? = null
    private var touchListener: ((event: MotionEvent) -> Unit)? = null
    private var progressListener: ((value: Int) -> Unit)? = null

    /** slider left edge padding */
    private val leftGap: Int
        get() {
            // Uses the first dimension when a left icon is set and the second one otherwise.
            return context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_left_gap)
                .takeIf { leftIcon != null }
                ?: context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_left_gap2)
        }

    /** slider right edge padding */
    private val rightGap: Int
        get() {
            context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_right_gap)
            return 0
        }

    /** the max width of the slider view */
    private var width = 0
    /**
     * Passed as the default to getSpecSizeOrDefault in onMeasure and then overwritten with the
     * result.
     */
    private var height = 10

    /** current page slider progress */
    private var progress = 0F

    /** delaying touched progress */
    private var touchPosition = 0F

    /** the downEvent touched position */
    private var downX: Float = 0F

    /** the last touch event */
    private var lastEvent: MotionEvent? = null

    private var pressed = false

    /** if touched position is offset value */
    private val shouldDrawDelay: Boolean
        get() = touchPosition != 0f && touchPosition != progress

    /** slider width without gap */
    private val sliderWidth: Int
        get() = width

    /**
     * Set from the view width in onSizeChanged and used as the divisor that turns a touch x into a
     * fraction.
     */
    private var trackWidth = 0

    /**
     * Starts equal to valueRange.last, which the value getters treat as no snapping.
     */
    private var step = valueRange.last

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Stored so that later measure passes get the last width as their default.
        width = getSpecSizeOrDefault(widthMeasureSpec, width)
        val specHeight = getSpecSizeOrDefault(heightMeasureSpec, height)
        height = specHeight
        super.onMeasure(makeExactMeasureSpec(width), makeExactMeasureSpec(specHeight))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // maxOf keeps the divisor used in onTouchEvent from being negative.
        trackWidth = maxOf(w, 0)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        //trans the slider position to the range from 0.0 to 1.0
        val x = event.x
        // Clamped to 0..1, so touches outside the view pin to an end; with trackWidth 200, x 50
        // gives 0.25, x -10 gives 0 and x 260 gives 1.
        val touchPosition: Float = minOf(1f, maxOf(0f, x / trackWidth))

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                logViewDebug("DOWN : $downX")
                // Inside a delaying scroll parent the down event changes nothing, so the parent
                // can still take the gesture as a vertical scroll.
                if (!hasDelayingScrollParent()) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    requestFocus()
                    pressed = true

                    //maybe the click position is the same as the lst click ? so needs update its ui anyway
                    snapTouchPosition(touchPosition)
                    invalidate()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
                logViewDebug("MOVE : abs: ${abs(event.x - downX)}"
                            + "  scaledTouchSlop: $scaledTouchSlop thumbIsPressed: $pressed "
                )
                // When the down was skipped, moves under a delaying scroll parent return false
                // until the horizontal distance reaches the slop; with slop 8, a 5 px drift is
                // ignored.
                if (!pressed) {
                    //(view hasScrollableContainer AND Initiation scroll) just return
                    if (hasDelayingScrollParent() && abs(event.x - downX) < scaledTouchSlop) {
                        return false
                    }
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                pressed = true
                logViewDebug(" MOVE   snapTouchPosition ")
                snapTouchPosition(touchPosition)
                invalidate()
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                //parent NestedScrollView not delay to pressed, consumed CANCEL event
                if ((event.actionMasked == MotionEvent.ACTION_CANCEL && hasDelayingScrollParent() && !pressed)) {
                    return super.onTouchEvent(event)
                }
                pressed = false

                val scaledTouchSlop = 0
                lastEvent?.let { lastEvent ->
                    if (abs(lastEvent.y - event.y) <= scaledTouchSlop &&
                        abs(lastEvent.x - event.x) <= scaledTouchSlop &&
                        lastEvent.actionMasked == MotionEvent.ACTION_DOWN
                    ) {
                    }
                }

                snapTouchPosition(touchPosition)
                invalidate()

                // Lets ancestors intercept later gestures again.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        // sync pressed state
        isPressed = pressed
        // Receives every event that gets this far, including a skipped down, but not events that
        // returned early above.
        touchListener?.invoke(event)
        // Copied with obtain because the framework reuses the MotionEvent it passes in.
        lastEvent = MotionEvent.obtain(event)

        return super.onTouchEvent(event)
    }

    fun setActiveTrackColor(thumbColor: ColorStateList) {
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled slider is drawn at 0.4 alpha and an enabled one at full opacity.
        alpha = (if (enabled) null else 0.4f) ?: 1f
    }

    fun setLeftIcon(@DrawableRes icon: Int) {
        leftIcon = context.getDrawableOrNull(icon)
        leftIcon?.setBounds(0, 0, 0, 0)
        invalidate()
    }

    /** check is parent can shouldDelayChildPressedState and canScrolling */
    fun hasDelayingScrollParent(): Boolean {
        // Walks up the ancestors until it reaches a non-ViewGroup, and returns true at the first
        // one that can scroll vertically in either direction and delays pressed state.
        var parent = parent
        //step up  recursive to check if parent can scroll
        while (parent is ViewGroup) {
            if ((parent.canScrollVertically(1) || parent.canScrollVertically(-1))
                && parent.shouldDelayChildPressedState()) {
                return true
            }
            parent = parent.parent
        }
        return false
    }

    fun snapTouchPosition(touchPosition: Float) {
        this.touchPosition = touchPosition
        logViewDebug(" snapTouchPosition: $touchPosition     ${touchPosition}")
        // Fires on every snap with the snapped value; the progress field is left unchanged.
        progressListener?.invoke(getDelayProgressValue())
    }

    fun getDelayProgressValue(): Int {
        // avoid dividing by zero
        var startValue: Int = valueRange.last
        // A range ending at 0 uses 1 as the divisor base.
        if (startValue == ZERO_VALUE) {
            startValue = 1
        }

        //thumb (>-<) value should be align to ruling
        var superior = 1
        // Example: with range 0..100 and step 20, magnitude is 5, superior is 20, and a raw 37
        // becomes 20. Step 30 gives superior 33, not 30. A step above last makes magnitude 0,
        // which falls back to 1, so superior is 100. Step 0 keeps superior at 1, which means no
        // snapping.
        if (startValue != step && step != ZERO_VALUE) {
            val magnitude: Int = (startValue / step).takeIf { it != ZERO_VALUE } ?: 1
            superior = startValue / magnitude
        }

        val thumbValue = if (step == valueRange.last) {
            valueRange.getElementAtFraction(touchPosition)
        } else {
            val thumbValue = valueRange.getElementAtFraction(touchPosition)
            // snap down to a multiple of superior
            (thumbValue / superior) * superior
        }

        return thumbValue
    }

    fun getProgressValue(): Int {
        // Same snapping as getDelayProgressValue but from the progress fraction; step 0 returns
        // the unsnapped value here.
        return if (step == valueRange.last || step == ZERO_VALUE) {
            valueRange.getElementAtFraction(progress)
        } else {
            // avoid dividing by zero
            var startValue: Int = valueRange.last
            if (startValue == ZERO_VALUE) {
                startValue = 1
            }

            //thumb (>-<) value should be align to ruling
            val magnitude: Int = (startValue / step).takeIf { it != ZERO_VALUE } ?: 1
            val superior = startValue / magnitude

            val thumbValue = valueRange.getElementAtFraction(progress)
            (thumbValue / superior) * superior
        }
    }

    fun setProgressValue(value: Int) {
        // Inverse of the fraction lookup, relative to first and the range span. It is not clamped,
        // so values outside the range give fractions outside 0..1, and it does not call
        // progressListener.
        progress = (value - valueRange.first) / valueRange.getRangeSpan().toFloat()
        invalidate()
    }

    fun setRightText(text: String) {
        invalidate()
    }

    fun setRulingShow(show: Boolean) {
        invalidate()
    }

    fun setStep(stepValue: Int) {
        // Read by both value getters; setValueRange overwrites it, so call this after setting the
        // range.
        this.step = stepValue
        invalidate()
    }

    fun setTouchListener(listener: (event: MotionEvent) -> Unit) {
        this.touchListener = listener
    }

    fun setTrackColor(trackColor: ColorStateList) {
        invalidate()
    }

    fun setValueRange(valueRange: IntRange) {
        this.valueRange = valueRange
        // Resets snapping, so a step set earlier is lost.
        this.step = valueRange.last
        invalidate()
    }

    fun setProgressListener(listener: (value: Int) -> Unit) {
        // Invoked only from snapTouchPosition, so touches trigger it but setProgressValue does
        // not.
        this.progressListener = listener
    }

}
