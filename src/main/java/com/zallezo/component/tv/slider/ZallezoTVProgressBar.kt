/*
 * Holds a progress value inside valueRange and maps it to a horizontal position, touchX, on a
 * track sized in onMeasure. The public setters progressValue and onlyChangeValue post a
 * ProgressUpdater, so the value changes on a later UI-thread pass. Touch events instead write
 * mProgressValue at once from the touch position. While the bar is focused, D-pad left and right
 * step progressValue by one, and at either end of the range the key passes on. Focus animation is
 * handed to a lazily built focused-border drawable.
 */
package com.zallezo.component.tv.slider

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.zallezo.component.tv.ZallezoTVFocusedBorderDrawable
import com.zallezo.component.tv.getFocusBorderTotalWidth
import com.zallezo.component.tv.interfaces.IZallezoTVComponentAnimate
import com.zallezo.zui_common.tv.ktx.sizeOrDefault
import com.zallezo.zui_common.tv.ktx.valueAtFraction
import com.zallezo.zui_common.tv.tool.logInfo

open class ZallezoTVProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(
    context, attrs
), IZallezoTVComponentAnimate {

    private val tvFocusedBorderDrawable by lazy { ZallezoTVFocusedBorderDrawable(this) }

    /**
     * Setting the range also copies its ends into maxValue and minValue. The initial empty range
     * never passes through this setter, so both start at 0.
     */
    var valueRange = IntRange.EMPTY
        set(value) {
            field = value
            maxValue = value.last
            minValue = value.first
        }
    var flagProgressList = emptyList<Int>()
    var maxValue = 0
    var minValue = 0

    // 当前进度值，由 ProgressUpdater 和触摸事件直接写入
    internal var mProgressValue = -1

    /**
     * Reading straight after a write still returns the old value. The write only posts a mode 0
     * ProgressUpdater, which clamps the value, notifies progressChangeListener and redraws later.
     */
    var progressValue: Int
        set(value) {
            post(ProgressUpdater(this, value, 0))
        }
        get() = mProgressValue

    /**
     * Gives the fraction of the track at the clamped touch position: with trackStart 16,
     * trackLength 260 and touchX 146, the result is (146 - 16) / 260 = 0.5.
     */
    private val progress: Float
        get() {
            val trackWidth = trackLength
            val positionX = selectPositionX - trackStart
            return positionX.toFloat() / trackWidth
        }

    /**
     * Returns touchX as an Int, held between trackStart and trackStart + trackLength.
     */
    private val selectPositionX: Int
        get() {
            var x = touchX.toInt()

            if (x < trackStart) {
                x = trackStart
            }
            if (x > trackStart + trackLength) {
                x = trackStart + trackLength
            }
            return x
        }

    // 最近一次通过 progressValue 设置的值
    internal var currentValue = -1

    /**
     * Off by default, so onTouchEvent passes touches straight to super until setEnableTouch(true)
     * is called.
     */
    private var enableTouch: Boolean = false

    fun setEnableTouch(value: Boolean) {
        this.enableTouch = value
    }

    /**
     * 只用于仅仅改变 progressBar 值
     * 和 [progressValue] 区分开
     */
    var onlyChangeValue: Int
        set(value) {
            post(ProgressUpdater(this, value, 1))
        }
        get() = mOnlyChangeValue

    internal var mOnlyChangeValue = -1

    /** Told the new value when progressValue applies one or a touch lifts; onlyChangeValue tells nobody. */
    internal var progressChangeListener: ((Int) -> Unit)? = null

    fun setOnProgressChangeListener(listener: (Int) -> Unit) {
        progressChangeListener = listener
    }

    /**
     * 设置进度条激活状态下的颜色
     */
    fun setThumbColor(thumbColor: ColorStateList) {
        this.thumbColor = thumbColor
        invalidate()
    }

    /**
     * 设置进度条默认状态下的颜色
     */
    fun setTrackColor(trackColor: ColorStateList) {
        this.backGroundColor = trackColor
        invalidate()
    }

    fun setOnTrackColor(onTrackColor: ColorStateList) {
        this.enableBackGroundColor = onTrackColor
        invalidate()
    }


    /**
     * At either end of valueRange the key falls through to super, so focus can move on. The
     * comparison uses the last applied value, not one that is still posted.
     */
    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.action == KeyEvent.ACTION_DOWN && hasFocus()) {
            logInfo("innerDispatchKeyEvent 右按键")
            if (progressValue < valueRange.last) {
                ++progressValue
                true
            } else {
                super.dispatchKeyEvent(event)
            }
        } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.action == KeyEvent.ACTION_DOWN && hasFocus()) {
            logInfo("innerDispatchKeyEvent 左按键: ${progressValue}  ==== ${valueRange.first}")
            if (progressValue > valueRange.first) {
                --progressValue
                true
            } else {
                super.dispatchKeyEvent(event)
            }
        } else super.dispatchKeyEvent(event)
    }


    private var thumbColor: ColorStateList? = null

    private var backGroundColor: ColorStateList? = null

    private var enableBackGroundColor: ColorStateList? = null


    private var width = 0

    var flagDrawable: Drawable? = null

    private var height = 0

    internal var touchX = 0f

    internal var trackLength = 0

    internal var trackStart = 0

    // 进度条两端的留白，取内部高度的一半
    private var trackPadding = 0


    /**
     * The track leaves half the inner height free at each end. With height 40, width 300 and a
     * focus border width of 4, trackPadding = (40 - 8) / 2 = 16 and trackLength = 300 - 32 - 8 =
     * 260, starting at 16.
     */
    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        width = sizeOrDefault(widthMeasureSpec, width)
        height = sizeOrDefault(heightMeasureSpec, height)

        trackPadding =
            ((height - getFocusBorderTotalWidth() * 2) / 2)

        trackLength = this.width - trackPadding * 2 - getFocusBorderTotalWidth() * 2

        trackStart = trackPadding

        val baseY = (height / 2)

        setMeasuredDimension(width, height)
    }

    /**
     * Touch writes mProgressValue straight from the position, skipping ProgressUpdater, and asks
     * the parent not to intercept until the finger lifts.
     */
    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableTouch) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                logInfo("DOWN  " + event.x)
                mProgressValue = valueRange.valueAtFraction(progress)
                parent.requestDisallowInterceptTouchEvent(true)
                invalidate()
            }

            // UP leaves touchX at the last DOWN or MOVE position, so the value reported comes from
            // that point.
            MotionEvent.ACTION_UP -> {
                logInfo("UP  " + event.x)
                mProgressValue = valueRange.valueAtFraction(progress)
                progressChangeListener?.invoke(mProgressValue)
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                touchX = event.x
                logInfo("MOVE  " + event.x)
                mProgressValue = valueRange.valueAtFraction(progress)

                parent.requestDisallowInterceptTouchEvent(true)
                invalidate()
            }
        }

        return super.onTouchEvent(event)
    }

    /**
     * Moves the origin past the focus border and to the vertical middle of the view; nothing
     * further is drawn here.
     */
    public final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        logInfo("selectX: ${selectPositionX}")
        canvas.save()
        canvas.translate(
            getFocusBorderTotalWidth().toFloat(),
            (height / 2).toFloat()
        )
    }

    final override fun startAnimate() {
        tvFocusedBorderDrawable.startFocusAnimation()
    }

    final override fun stopAnimate() {
        tvFocusedBorderDrawable.stopFocusAnimation()
    }
}
