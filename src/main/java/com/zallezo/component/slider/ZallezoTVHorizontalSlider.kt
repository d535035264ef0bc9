package com.zallezo.component.slider

import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * FrameLayout wrapper for IZallezoSliderForHmi50, built with a null context; only setTouchListener
 * delegates to slider.
 */
class ZallezoTVHorizontalSlider protected constructor() : FrameLayout(null),
    IZallezoSliderForHmi50 {


    /**
     * This getter always throws NullPointerException, and so does setTouchListener, which reads
     * it.
     */
    internal val slider: ZallezoHorizontalSlider
        get() = throw NullPointerException()

    /**
     * max, min, value and stepper always read 0; their setters store nothing.
     */
    val max: Int
        get() = 0
    val min: Int
        get() = 0
    val value: Int
        get() = 0
    val stepper: Int
        get() = 0

    fun setMax(max: Int) {}

    fun setMin(min: Int) {}

    fun setValue(value: Int) {}

    fun setStepper(stepper: Int) {}

    fun setTouchListener(listener: (MotionEvent) -> Unit) {
        slider.setTouchListener(listener)
    }

    fun setInnerValueChangeListener(listener: (Int) -> Unit) {
    }

    fun setValueChangeListener(listener: (Int) -> Unit) {
    }

    fun setEnableDrawTVFocusedBorder(isEnable: Boolean) {
    }

    fun setSliderTouchListener(listener: ZallezoOnSliderTouchListener) {
    }

    fun setIconRes(iconResId: Int) {
    }

    fun setText(text: String) {
    }
}
