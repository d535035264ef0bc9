/*
 * A deprecated custom View that turns horizontal touches into a 0..1 fraction of its width and
 * maps that fraction onto an integer range, optionally rounded down to step multiples. Touch
 * events go through onTouchEvent into snapTouchPosition, which stores progressFraction and calls
 * progressListener when the derived progressValue changes. progressValue is always recomputed from
 * progressFraction, valueRange and step, and the progressValue setter and the animator write back
 * through it. The left icon switches between a tinted static drawable and a cached Lottie
 * animation depending on whether progress is below 1. Brightness drawables are loaded
 * asynchronously and recoloured through Lottie value callbacks.
 */
package com.zallezo.component.slider

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.zallezo.component.color.getSecondaryTextColor
import com.zallezo.lottie.loadBrightnessAnimation
import com.zallezo.lottie.loadRawAnimation
import com.zallezo.zui_common.ktx.getDrawableOrNull
import com.zallezo.zui_common.ktx.getElementAtFraction
import com.zallezo.zui_common.ktx.getRangeSpan
import com.zallezo.zui_common.ktx.getSpecSizeOrDefault
import com.zallezo.zui_common.ktx.logViewDebug
import com.zallezo.zui_common.ktx.makeExactMeasureSpec
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.IntRange

@Deprecated("请不要使用此组件 组件UI没有提供此组件UI图 如果擅自使用有问题不要找组件库")
open class ZallezoHorizontalSliderLRIcon : View {

    /**
     * onMeasure passes these back to getSpecSizeOrDefault as fallbacks, so one measurement carries
     * into the next.
     */
    var viewWidth: Int = 0
    var viewHeight: Int = 0

    /**
     * Set in onSizeChanged and used as the divisor that turns the touch x into a proportion.
     */
    var trackLength: Int = 0
    /**
     * Recorded on ACTION_DOWN and compared with later x values in ACTION_MOVE to decide whether a
     * drag may begin inside a scrollable parent.
     */
    var touchStartX: Float = 0f
    /**
     * Sole stored position, from 0 to 1; progressValue is derived from it on every read.
     */
    private var progressFraction: Float = 0f
    var leftDrawable: Drawable? = null
    /**
     * When nonzero and progress is below 1, updateLeftIcon shows this Lottie animation instead of
     * the leftIconRes drawable.
     */
    var leftLottieRawId: Int = 0
    var leftIconRes: Int = 0
    /**
     * Loaded once by updateLeftIcon and reused while it is non-null.
     */
    private var leftLottieDrawable: LottieDrawable? = null

    /**
     * Zero, or any value equal to valueRange.last, turns snapping off in the progressValue getter.
     */
    var step: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    internal var rightDrawable: Drawable? = null

    /** The slider's needle; the day/night pass sets its colour. */
    internal val needle = com.google.android.material.shape.MaterialShapeDrawable()
    private var rightIconRes: Int = 0

    /**
     * value之间增加的档位，step，取值范围，如 0~100，step为25，这样档位的取值为 0，25，50，75，100
     */
    var valueRange: IntRange = IntRange.EMPTY
        set(value) {
            field = value
            // Resetting step to last turns snapping off, so step must be assigned after valueRange
            // for snapping to take effect.
            step = value.last
        }

    /**
     * The drawable that setBrightnessColor and setBrightnessAuto recolour; it stays null until
     * setBrightnessAuto(false) loads one.
     */
    private var brightnessDrawable: LottieDrawable? = null
    /**
     * Holds the result of loadBrightnessAnimation so later setBrightnessAuto(false) calls recolour
     * it instead of loading again.
     */
    private var autoBrightnessDrawable: LottieDrawable? = null


    /**
     * Cancelled when a new animation starts or a drag begins, so it does not overwrite the finger
     * position.
     */
    var animator: ValueAnimator? = null


    /**
     * Receives every event that passes the enabled and tool-type checks, before the action is
     * handled.
     */
    private var touchListener: ((MotionEvent) -> Unit)? = null
    /**
     * Called only from snapTouchPosition, so values set through the progressValue setter or the
     * animator do not reach it.
     */
    internal var progressListener: ((Int) -> Unit)? = null
    /**
     * A copy made with MotionEvent.obtain, because the framework may reuse the event object it
     * passes in after dispatch.
     */
    private var lastEvent: MotionEvent? = null
    /**
     * Set on ACTION_DOWN outside a scrollable parent or on the first ACTION_MOVE, cleared on UP or
     * CANCEL, and mirrored into isPressed.
     */
    var dragging: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        rawStyleRes: Int,
    ) : super(context, attrs)

    companion object {

        // Passed to playSoundEffect on ACTION_DOWN.
        const val ZERO_VALUE: Int = 0
        // Alpha applied by setEnabled(false).
        private const val DISABLED_ALPHA = 0.4f
    }


    /**
     * Reports the view to accessibility services as "Slider".
     */
    override fun getAccessibilityClassName(): CharSequence {
        return "Slider"
    }


    /**
     * Both conditions must hold on the same ancestor, and only vertical scrolling counts, so a
     * parent that scrolls only horizontally gives false.
     */
    fun hasScrollableParent(): Boolean {
        var currentParent: ViewParent? = this.getParent() // 获取当前View的父布局

        // 向上遍历所有父布局，直到检查到有可滚动的布局为止
        while (currentParent is ViewGroup) {
            val parent = currentParent
            if ((parent.canScrollVertically(1) || parent.canScrollVertically(-1)) && parent.shouldDelayChildPressedState()
            ) {
                return true // 如果找到了可滚动的父布局，则返回 true
            }
            currentParent = currentParent.parent // 继续向上查找
        }
        return false // 如果没有找到可滚动的父布局，则返回 false
    }

    /**
     * 获取现在滑块指示的值
     *
     * - 若非step变一次需要增/减步长，
     * - 就需要精确捕捉到每步的值，计算触摸的档位，将其转化为一个整步值
     *
     */
    var progressValue: Int

        get() {
            // When step equals valueRange.last, or is 0 or past it (last / step is 0), the value
            // is not snapped.
            var result = if (step == valueRange.last || step == 0 || valueRange.last / step == 0) {
                valueRange.getElementAtFraction(progressFraction)
            } else {
                // Rounds down to a multiple of last / (last / step). For range 0..100 and step 25:
                // 100 / 4 = 25, so a value of 60 gives 60 / 25 = 2, which gives 50.
                val floor = valueRange.getElementAtFraction(progressFraction) /
                        (valueRange.last / (valueRange.last / step))

                // 计算最后的进度值
                floor * (valueRange.last / (valueRange.last / step))
            }
            this@ZallezoHorizontalSliderLRIcon.logViewDebug(
                "=====sliderProgress $progressFraction" +
                        "  ======result $result" +
                        " =====step $step" +
                        " ====valueRange.last ${valueRange.last}"
            )
            // A nonzero fraction never reports 0. For example, with range 0..100 and step 25, an
            // element below 25 floors to 0 and is raised to 25, while the unsnapped case is raised
            // to 1. Only an exact zero fraction gives 0, which is what the left icon's below-1
            // checks rely on.
            if (progressFraction != 0f && result == 0) result =
                if (step != valueRange.last && step != 0 && valueRange.last / step != 0) {
                    step
                } else {
                    1
                }
            return result
        }

        set(progress: Int) {
            logViewDebug("ZallezoHorizontalSlider setValue:  $progress")
            // Values outside valueRange are dropped without any change.
            if (progress !in valueRange) return
            // The inverse of the getter: the offset from first divided by getRangeSpan(). It does
            // not notify progressListener or invalidate; it only refreshes the left icon.
            this.progressFraction =
                ((progress - valueRange.first) / valueRange.getRangeSpan().toFloat())


            updateLeftIcon()
        }


    /**
     * 以动画过渡到指定的进度值，不在[valueRange]内时忽略
     */
    @JvmOverloads
    fun setAnimateToProgress(progress: Int) {
        // Starts from the current snapped value, and each frame is written through the
        // progressValue setter. Progress values outside the range do nothing, and any earlier
        // animation is cancelled first.
        if (valueRange.contains(progress)) {
            animator?.cancel()
            animator = ValueAnimator.ofInt(progressValue, progress).apply {
                addUpdateListener { valueAnimator: ValueAnimator ->
                    progressValue = valueAnimator.animatedValue as Int
                }
                duration = 150
                interpolator = LinearInterpolator()
                start()
            }
        }
    }


    /**
     * Returns 0, so trackLength equals the full width.
     */
    @Px
    private fun getTrackSidePadding(): Int {

        return 0
    }

    /**
     * Adds 0 to the default measured height.
     */
    @get:Px
    private val widgetHeight: Int

        get() = 0

    @get:Px
    private val trackWidgetHeight: Int

        get() = 0

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

    }


    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

    }


    /**
     * The width is the spec size, or the previous viewWidth when getSpecSizeOrDefault falls back.
     * The height is chosen the same way with viewHeight plus widgetHeight, and both are then
     * forced as exact specs.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewWidth = getSpecSizeOrDefault(widthMeasureSpec, viewWidth)
        val heightSize = getSpecSizeOrDefault(heightMeasureSpec, viewHeight + widgetHeight)

        // viewHeight also adds trackWidgetHeight, and it becomes the fallback for the next measure
        // pass.
        viewHeight = heightSize + trackWidgetHeight

        super.onMeasure(
            makeExactMeasureSpec(viewWidth),
            makeExactMeasureSpec(heightSize)
        )
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Clamped at 0 so the touch divisor is never negative.
        trackLength = max(w - getTrackSidePadding(), 0)
    }




    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets a disabled slider's events pass to its parent.
        if (!isEnabled) {
            return false
        }
        // Ignore events whose tool type is unknown.
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_UNKNOWN) {
            return false
        }
        touchListener?.invoke(event)
        val x = event.x
        // Both are zero, so the proportion is x / trackLength clamped to 0..1. For example, x 150
        // on a 300 px track gives 0.5, and touches past either edge give 0 or 1.
        val activeTrackStartX = 0f
        val touchSlop = 0f
        //convert the touch event's x value into an associated proportional value, where 0 is the
        // start, and 1 is the end
        val proportion = max(0f, min(1f, (x - activeTrackStartX) / trackLength))

        // Every branch without an early return gives back super.onTouchEvent's result.
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                playSoundEffect(ZERO_VALUE)
                logViewDebug("onTouchEvent : ACTION_DOWN  x:${event.x}  y: ${event.y} ")
                touchStartX = x
                // Inside a scrollable parent, DOWN only records the start point, so the parent can
                // still claim a scroll; dragging begins on MOVE.
                if (!hasScrollableParent()) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    animator?.cancel()
                    requestFocus()
                    dragging = true

                    // The position is snapped before progressValue is read, so the icon check
                    // below sees the new value.
                    snapTouchPosition(proportion)
                    // At 1 or above, the tinted static icon replaces any Lottie icon.
                    if (progressValue >= 1) {
                        leftDrawable = context.getDrawableOrNull(leftIconRes)
                        leftDrawable?.setTint(getSecondaryTextColor())
                        leftDrawable?.setBounds(0, 0, 0, 0)
                    }
                    invalidate()
                }

                this.isPressed = dragging
                // Kept so the UP branch can compare positions with the previous event.
                lastEvent = MotionEvent.obtain(event)
                super.onTouchEvent(event)
            }


            MotionEvent.ACTION_MOVE -> {
                // Reaching this point starts the drag, cancels any animation and stops ancestors
                // from intercepting.
                if (!dragging) {
                    // Initialize the dragging flow if not already dragging. Inside a scrollable
                    // parent, dragging only begins once the finger has moved far enough.
                    if (hasScrollableParent() && abs(x - touchStartX) < touchSlop) {
                        // Not start drag
                        return false
                    } else {
                        animator?.cancel()
                        parent.requestDisallowInterceptTouchEvent(true)
                        // Either we're not in a scrollable component or the drag is on the on main
                        // axis of this view
                    }

                    dragging = true
                }

                snapTouchPosition(proportion)
                if (progressValue >= 1) {

                    leftDrawable = context.getDrawableOrNull(leftIconRes)
                    leftDrawable?.setTint(getSecondaryTextColor())
                    leftDrawable?.setBounds(0, 0, 0, 0)
                }

                invalidate()

                this.isPressed = dragging
                lastEvent = MotionEvent.obtain(event)
                super.onTouchEvent(event)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                logViewDebug("onTouchEvent : action:${event.actionMasked}  x:${event.x}  y: ${event.y} "
                )
                // Cleared first, so the isPressed assignment at the end of this branch is always
                // false.
                dragging = false
                // Because dragging was just cleared, a CANCEL inside a scrollable parent always
                // returns here, with no final snap or icon update.
                if (event.actionMasked == MotionEvent.ACTION_CANCEL && hasScrollableParent()) {
                    if (!dragging) {
                        return super.onTouchEvent(event)
                    }
                }

                if (event.actionMasked == MotionEvent.ACTION_CANCEL && dragging) {
                }

                //   如果大于滑块点击的误差(touchSlop),说明不是点击操作
                if ((lastEvent?.y?.let { abs(it - event.y) } ?: 0f) <= touchSlop ||
                    (lastEvent?.x?.let { abs(it - event.x) } ?: 0f) <= touchSlop &&
                    lastEvent?.actionMasked != MotionEvent.ACTION_DOWN
                ) {
                }

                // The release position is applied, and updateLeftIcon may switch to the Lottie
                // icon if it lands on zero.
                snapTouchPosition(proportion)


                updateLeftIcon()

                invalidate()
                // Gives ancestors back the right to intercept later gestures.
                parent.requestDisallowInterceptTouchEvent(false)

                this.isPressed = dragging
                lastEvent = MotionEvent.obtain(event)
                super.onTouchEvent(event)
            }


            else -> {
                this.isPressed = dragging
                lastEvent = MotionEvent.obtain(event)
                super.onTouchEvent(event)
            }
        }
    }

    /**
     * Below 1 with a Lottie id, it loads the animation once through loadRawAnimation, whose
     * callback runs later, then plays it and starts the refreshLeftLottie poll. Otherwise it shows
     * the tinted static icon and cancels the Lottie animation.
     */
    protected fun updateLeftIcon() {
        if (progressValue < 1 && leftLottieRawId != 0) {

            if (leftLottieDrawable == null) {
                context.loadRawAnimation(leftLottieRawId) { drawable: LottieDrawable ->
                    leftLottieDrawable = drawable
                    leftDrawable = leftLottieDrawable
                    leftDrawable?.setBounds(0, 0, 0, 0)
                    leftLottieDrawable?.playAnimation()
                    refreshLeftLottie()
                }
            } else {
                leftDrawable = leftLottieDrawable
                leftDrawable?.setBounds(0, 0, 0, 0)
                leftLottieDrawable?.playAnimation()
                refreshLeftLottie()
            }
        } else {
            leftDrawable = context.getDrawableOrNull(leftIconRes)
            leftDrawable?.setTint(getSecondaryTextColor())
            leftDrawable?.setBounds(0, 0, 0, 0)
            leftLottieDrawable?.cancelAnimation()
            invalidate()
        }
    }

    /**
     * Posts itself again every 1 ms while the animation runs and progress stays 0. Once either
     * stops holding, it cancels the animation and redraws.
     */
    internal fun refreshLeftLottie() {
        if (leftLottieDrawable?.isRunning == true && progressValue == 0) {
            // 动画仍在播放，稍后再检查
            postDelayed({ refreshLeftLottie() }, 1)
        } else {
            leftLottieDrawable?.cancelAnimation()
            invalidate()
        }
    }

    /** Update the slider progress due to a change in touch position.  */
    private fun snapTouchPosition(position: Float) {
        // Captured before the change, so the listener fires only when the snapped value changes.
        // For example, with step 25, a move from 30 to 40 stays at 25 and notifies nothing.
        val currProgress = progressValue


        progressFraction = position
        logViewDebug(" snapTouchPosition: $position     $progressValue")

        if (currProgress != progressValue) {
            progressListener?.invoke(progressValue)
        }
    }

    fun setActiveTrackColor(thumbColor: ColorStateList) {
        invalidate()
    }

    fun setActiveTrackDrawableFillColor(
        fillColor: ColorStateList,
    ) {
    }

    fun setTrackDrawableFillColor(
        fillColor: ColorStateList,
    ) {
    }

    /**
     * Sets the corresponding tint color for the inactive portion of the the track.
     */
    fun setTrackColor(trackColor: ColorStateList) {
        invalidate()
    }

    /**
     * Dims to DISABLED_ALPHA; onTouchEvent already ignores touches while disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setAlpha(if (enabled) 1f else DISABLED_ALPHA)
    }

    /**
     * Replaces leftDrawable right away, even over a showing Lottie icon. The stored res is reused
     * by updateLeftIcon and the touch handlers.
     */
    @SuppressLint("WrongConstant")
    fun setLeftIcon(@DrawableRes icon: Int) {
        leftIconRes = icon
        leftDrawable = context.getDrawableOrNull(leftIconRes)
        leftDrawable?.setBounds(0, 0, 0, 0)
        invalidate()
    }

    /**
     * Applied at once only when progress is below 1; otherwise it takes effect at the next
     * updateLeftIcon call.
     */
    fun setLottieLeftIconRaw(@RawRes rawId: Int) {
        leftLottieRawId = rawId
        if (progressValue < 1) {
            updateLeftIcon()
        }
    }

    fun setProgressListener(listener: (Int) -> Unit) {
        progressListener = listener
    }

    fun setTouchListener(listener: (MotionEvent) -> Unit) {
        touchListener = listener
    }

    /**
     * The resource is loaded immediately, with bounds set to zero.
     */
    fun setRightIcon(@DrawableRes icon: Int) {
        rightIconRes = icon
        rightDrawable = context.getDrawableOrNull(rightIconRes)
        rightDrawable?.setBounds(0, 0, 0, 0)

        invalidate()

    }

    fun setBrightnessAuto(isAuto: Boolean) {

        // Only the false branch creates brightnessDrawable. It loads on the first call, and later
        // calls recolour it with the secondary text colour through a COLOR_FILTER callback on
        // every key path.
        if (isAuto) {
            // This composition can only affect a brightnessDrawable that already exists.
            val task = LottieCompositionFactory.fromRawRes(context, com.zallezo.lottie.R.raw.brightness_auto_day)
            val autoComposition = { composition: LottieComposition ->
                brightnessDrawable?.setComposition(composition)
                invalidate()
            }
            task.addListener(autoComposition)
            task.removeListener(autoComposition)
        } else {
            if (autoBrightnessDrawable == null) {
                context.loadBrightnessAnimation { drawable: LottieDrawable ->
                    autoBrightnessDrawable = drawable.apply {
                        setBounds(0, 0, 0, 0)
                    }
                    brightnessDrawable = autoBrightnessDrawable
                    invalidate()
                }
            } else {
                brightnessDrawable?.addValueCallback(
                    KeyPath("**"),
                    LottieProperty.COLOR_FILTER,
                    LottieValueCallback<ColorFilter>(SimpleColorFilter(getSecondaryTextColor()))
                )
                invalidate()
            }
        }

    }


    /**
     * Overrides the colour filter on all key paths ("**") of the current brightnessDrawable. It
     * does nothing until one is loaded.
     */
    fun setBrightnessColor(color: Int) {

        brightnessDrawable?.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(SimpleColorFilter(color))
        )
        invalidate()
    }

}
