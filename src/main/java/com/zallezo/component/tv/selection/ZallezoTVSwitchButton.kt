/*
 * Draws a switch by hand from a track and a thumb whose horizontal place follows thumbPosition, 0
 * for off and 1 for on. Its own checked field replaces CompoundButton's state and feeds drawing
 * and accessibility. setChecked and setCheckedNoCallback both move the thumb, animating through
 * THUMB_POS once the view is attached and laid out, but only setChecked calls the listeners.
 * Measuring stores exact sizes that onDraw and the thumb geometry read.
 */
package com.zallezo.component.tv.selection

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Property
import android.view.MotionEvent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import android.widget.CompoundButton
import androidx.core.view.ViewCompat
import com.zallezo.sdk.multidisplay.window.component.presenter.PresenterActionRunnable
import com.zallezo.theme.tv.R
import com.zallezo.zui_common.tv.ktx.colorStateListResource
import com.zallezo.zui_common.tv.ktx.exactMeasureSpec
import com.zallezo.zui_common.tv.ktx.px
import com.zallezo.zui_common.tv.ktx.sizeOrDefault
import com.zallezo.zui_common.tv.ktx.themeColorStateList

open class ZallezoTVSwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CompoundButton(context, attrs), Checkable {

    companion object {
        /**
         * Lets ObjectAnimator read and write thumbPosition; writes go through setThumbPosition, so
         * every animation frame invalidates the view.
         */
        val THUMB_POS = object :
            Property<ZallezoTVSwitchButton, Float>(
                Float::class.java,
                "thumbPos"
            ) {
            override fun get(`object`: ZallezoTVSwitchButton): Float {
                return `object`.thumbPosition
            }

            override fun set(`object`: ZallezoTVSwitchButton, value: Float) {
                `object`.setThumbPosition(value)
            }
        }
    }

    private var checked = false
    /**
     * At 0 the thumb is drawn at the left end and at 1 at the right; animation passes through the
     * values in between.
     */
    private var thumbPosition = 0F
    private var viewWidth = 0
    private var viewHeight = 0
    private var thumbAnimator: ObjectAnimator? = null
    /**
     * When set, toggle hands the click to it and leaves checked unchanged.
     */
    private var clickController: (() -> Unit)? = null
    private var switchListener: ((Boolean) -> Unit)? = null
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

    override fun isChecked(): Boolean {
        return checked
    }


    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent?) {
        super.onInitializeAccessibilityEvent(event)
        event?.isChecked = checked
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.isCheckable = true
        info?.isChecked = checked
    }

    override fun getAccessibilityClassName(): CharSequence {
        return ZallezoTVSwitchButton::class.java.name
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val targetRect = Rect(34.px, 36.px, 34.px, 36.px)
        postDelayed(PresenterActionRunnable(this, targetRect, 1), 100)
    }

    override fun toggle() {
        if (clickController != null) {
            clickController?.invoke()
            return
        }
        isChecked = !checked
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        // The thumb is animated only when the view is attached and laid out. Otherwise any running
        // animation is cancelled, so it cannot later overwrite the jump to the end position.
        if (windowToken != null && ViewCompat.isLaidOut(this)) {
            animateThumb(isChecked)
        } else {
            thumbAnimator?.cancel()
            setThumbPosition(if (isChecked) 1.0f else 0.0f)
        }

        // Both listeners fire on every call, even when the value did not change. The Zallezo
        // listener goes first.
        switchListener?.invoke(checked)
        checkedChangeListener?.onCheckedChanged(this, checked)
    }

    /**
     * Moves the thumb the same way as setChecked but notifies neither listener.
     */
    fun setCheckedNoCallback(checked: Boolean) {
        this.checked = checked
        if (windowToken != null && ViewCompat.isLaidOut(this)) {
            animateThumb(isChecked)
        } else {
            thumbAnimator?.cancel()
            setThumbPosition(if (isChecked) 1.0f else 0.0f)
        }
    }

    fun setClickController(controller: () -> Unit) {
        clickController = controller
    }

    /**
     * Kept here because setChecked calls it directly.
     */
    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
        super.setOnCheckedChangeListener(listener)
    }

    fun setZallezoSwitchListener(listener: (Boolean) -> Unit) {
        switchListener = listener
    }


    fun setThumbPosition(position: Float) {
        thumbPosition = position
        invalidate()
    }

    fun animateThumb(checked: Boolean) {
        val targetPosition = if (checked) 1.0f else 0.0f
        // Given one value, the animator starts from the current thumbPosition read through
        // THUMB_POS, so toggling at 0.4 runs from 0.4 back to 0. setAutoCancel(true) ends any
        // other animator on the same target and property.
        val animator = ObjectAnimator.ofFloat(this, THUMB_POS, targetPosition)
        animator.apply {
            duration = 250
            setAutoCancel(true)
        }.start()
        thumbAnimator = animator
    }

    private val thumbWidth: Int
        get() {
            // The thumb is as wide as the view is tall.
            return viewHeight + 0
        }

    private val targetCheckedState: Boolean
        get() {
            // True once the thumb is past the middle of its travel.
            return thumbPosition > 0.5f
        }

    private val thumbScrollRange: Int
        get() {
            // The distance the thumb can travel, e.g. a 100×40 view gives 100 − 40 = 60.
            return viewWidth + 0 - thumbWidth
        }

    private fun getThumbOffset(): Int {
        // Rounds to the nearest pixel: position 0.26 gives 0.26 × 60 + 0.5 = 16.1, so the offset
        // is 16.
        return (thumbPosition * thumbScrollRange + 0.5f).toInt()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // Colours are resolved on every draw and matched to drawableState, so pressed or focused
        // states get their own shade. The off track's colour comes from a theme attribute.
        val track = if (checked) {
            context.colorStateListResource(R.color.zallezo_tv_switch_button_track_checked)
        } else {
            context.themeColorStateList(R.attr.colorSwitchOffBgColor)
        }
        // The track is a pill over the whole view, the thumb a circle riding on it.
        val radius = viewHeight / 2f
        paint.color = track.getColorForState(drawableState, track.defaultColor)
        canvas.drawRoundRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), radius, radius, paint)
        val thumb = context.colorStateListResource(
            if (checked) R.color.zallezo_tv_switch_button_thumb_checked else R.color.zallezo_tv_switch_button_thumb
        )
        paint.color = thumb.getColorForState(drawableState, thumb.defaultColor)
        // The centre x is the offset plus half the thumb, and the centre y is half the height. In
        // the 100×40 example at position 1 that gives (80, 20), with radius 20 minus 2.px, which
        // leaves a rim of track showing around the thumb.
        canvas.drawCircle(getThumbOffset() + thumbWidth / 2f, radius, thumbWidth / 2f - 2.px, paint)
        canvas.restore()
    }

    /**
     * A single anti-aliased paint is reused for track and thumb; its colour is set before each
     * shape is drawn.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)




    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A tap ends in performClick, which toggles through toggle().
        return super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each axis keeps the spec's size or the previous value. onDraw uses these fields rather
        // than getWidth or getHeight.
        viewWidth = widthMeasureSpec.sizeOrDefault(viewWidth)
        viewHeight = heightMeasureSpec.sizeOrDefault(viewHeight)
        super.onMeasure(viewWidth.exactMeasureSpec(), viewHeight.exactMeasureSpec())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }
}
