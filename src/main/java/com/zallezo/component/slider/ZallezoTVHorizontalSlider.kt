/*
 * Keeps its own copy of the range and step and forwards each change to the inner slider. Reading
 * value asks the slider for its progressValue. Listeners, icon and text also go straight to the
 * slider.
 */
package com.zallezo.component.slider

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * FrameLayout wrapper for IZallezoSliderForHmi50 around one ZallezoHorizontalSlider, which holds
 * the range, step and value.
 */
class ZallezoTVHorizontalSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),
    IZallezoSliderForHmi50 {


    /**
     * Created and added as a child when the wrapper is built, so every setter can forward to it at
     * once.
     */
    internal val slider: ZallezoHorizontalSlider = ZallezoHorizontalSlider(context).also { addView(it) }

    private var range = 0..100
    /**
     * range is initialized first, so step starts as its last value, 100.
     */
    private var step = range.last

    val max: Int
        get() = range.last
    val min: Int
        get() = range.first
    val value: Int
        get() = slider.progressValue
    val stepper: Int
        get() = step

    /**
     * Keeps the current minimum, so 0..100 with setMax(50) becomes 0..50. The range is sent first
     * and the stored step after it; setMin does the same in that order.
     */
    fun setMax(max: Int) {
        range = range.first..max
        slider.setValueRange(range)
        slider.setStep(step)
    }

    fun setMin(min: Int) {
        range = min..range.last
        slider.setValueRange(range)
        slider.setStep(step)
    }

    fun setValue(value: Int) {
        slider.progressValue = value
    }

    fun setStepper(stepper: Int) {
        step = stepper
        slider.setStep(stepper)
    }

    fun setTouchListener(listener: (MotionEvent) -> Unit) {
        slider.setTouchListener(listener)
    }

    fun setInnerValueChangeListener(listener: (Int) -> Unit) {
    }

    fun setValueChangeListener(listener: (Int) -> Unit) {
        slider.setProgressListener(listener)
    }

    fun setEnableDrawTVFocusedBorder(isEnable: Boolean) {
    }

    fun setSliderTouchListener(listener: ZallezoOnSliderTouchListener) {
    }

    fun setIconRes(iconResId: Int) {
        slider.setLeftIcon(iconResId)
    }

    fun setText(text: String) {
        slider.rightText = text
    }
}
