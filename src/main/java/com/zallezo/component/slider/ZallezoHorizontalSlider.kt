/*
 * Draws a horizontal slider View made of a rounded background track, a filled active track whose
 * right edge follows a 0..1 fraction, optional ruling ticks, a left icon and a right-hand value or
 * text. The left icon is a static drawable, a Lottie animation or one of several brightness
 * animations. Touch events turn the x coordinate into that fraction in progressPosition, which is
 * the one piece of state everything else reads. progressValue derives the integer value from it
 * through valueRange and step, and its setter writes the fraction back. Lottie drawables load
 * asynchronously, and each load callback stores the drawable and invalidates, so the next onDraw
 * picks it up.
 */
package com.zallezo.component.slider

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.component.R
import com.zallezo.component.color.getOverlayColor
import com.zallezo.component.color.getSecondaryTextColor
import com.zallezo.component.extention.isDarkMode
import com.zallezo.lottie.loadBrightnessAnimation
import com.zallezo.lottie.loadRawAnimation
import com.zallezo.zui_common.ktx.getColorFromResource
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.getDrawableOrNull
import com.zallezo.zui_common.ktx.getElementAtFraction
import com.zallezo.zui_common.ktx.getRangeSpan
import com.zallezo.zui_common.ktx.getThemeColor
import com.zallezo.zui_common.ktx.getThemeColorStateList
import com.zallezo.zui_common.ktx.getThemeTextSize
import com.zallezo.zui_common.ktx.getSpecSizeOrDefault
import com.zallezo.zui_common.ktx.logViewDebug
import com.zallezo.zui_common.ktx.makeExactMeasureSpec
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.ranges.IntRange

class ZallezoHorizontalSlider @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IZallezoSliderForHmi50 {

    companion object {
        /**
         * Compared with both progressValue and lastAnimatedProgress in getLottieDrawable to detect
         * that the value stays at zero.
         */
        const val DEFAULT_ZERO = 0
        /**
         * Tints every layer of a Lottie drawable: the "**" key path matches all content, and the
         * COLOR_FILTER callback replaces its color filter with a SimpleColorFilter of the given
         * color.
         */
        private fun applyColorFilter(drawable: LottieDrawable, color: Int) {
            val colorFilter = SimpleColorFilter(color)
            val keyPath = KeyPath("**")
            val callback: LottieValueCallback<ColorFilter> = LottieValueCallback(colorFilter)
            drawable.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
        }
    }

    /**
     * Inclusive integer range the slider value maps onto; it comes from the sliderValueFrom and
     * sliderValueTo attributes or from setValueRange.
     */
    private var valueRange: IntRange

    /**
     * Drawable drawn in manual brightness mode; onDraw sets its frame from progressPosition before
     * drawing it.
     */
    private var brightnessDrawable: LottieDrawable? = null
    /**
     * Cached manual brightness drawable; the brightnessAuto setter and applyTheme load a new one
     * only while this is null.
     */
    private var brightnessDrawableManual: LottieDrawable? = null
    /**
     * Auto-mode drawable drawn in light mode; autoNightDrawable is drawn instead when isDarkMode()
     * is true.
     */
    private var autoDayDrawable: LottieDrawable? = null
    private var autoNightDrawable: LottieDrawable? = null
    /**
     * Composition captured from the first manual brightness load in init; it is put back on
     * brightnessDrawable when the view returns to manual mode.
     */
    private var brightnessComposition: LottieComposition? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Usable track length is the width minus activeTrackPadding on both sides, clamped at 0;
        // for example w 400 and padding 4 give 392. onTouchEvent divides by it and onDraw
        // multiplies by it, so touches give no usable fraction until this has run.
        trackWidth = max(w - activeTrackPadding * 2, 0)
    }


    /**
     * Setting true loads the day and night auto animations. Setting false loads the manual
     * brightness animation the first time; afterwards it reapplies the stored composition and
     * tints it with the secondary text color.
     */
    var brightnessAuto = false
        set(isAuto) {
            logViewDebug("setBrightnessAuto  isAuto  == $isAuto")
            field = isAuto
            if (isAuto) {
                initAutoLottie()
            } else {
                if (brightnessDrawableManual == null) {
                    context.loadBrightnessAnimation() { brightnessDrawable ->
                        brightnessDrawable.setBounds(0, 0, leftBrightSize, leftBrightSize)
                        brightnessDrawableManual = brightnessDrawable
                        this.brightnessDrawable = brightnessDrawable

                        invalidate()
                    }
                } else {
                    // Reapplying the composition comes before the color filter so the tint lands
                    // on the restored content.
                    brightnessDrawable?.setComposition(brightnessComposition)
                    val color = this.getSecondaryTextColor()
                    brightnessDrawable?.let {
                        applyColorFilter(it, color)
                    }
                    invalidate()
                }
            }
        }

    /**
     * The only animator is the one started by setAnimateToProgress. Touch down and move cancel it
     * so a running animation cannot overwrite the finger's position.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Extra shift to the left of the progress text, set through setUnitPaddingRight.
     */
    private var unitPaddingRight = 0

    /**
     * True while the left Lottie icon plays; updateLottieAnimation keeps polling while it stays
     * true.
     */
    internal var leftIconAnimating = false

    /**
     * Receives every event that passes the enabled and tool-type checks, before the slider handles
     * it.
     */
    private var touchListener: ((event: MotionEvent) -> Unit)? = null

    /**
     * Called from snapTouchPosition only when the integer value changes; the progressValue setter
     * and setAnimateToProgress do not call it.
     */
    internal var progressListener: ((progressValue: Int) -> Unit)? = null

    /**
     * Copy of the latest handled event, made with MotionEvent.obtain.
     */
    private var lastTouchEvent: MotionEvent? = null

    /**
     * Set on ACTION_DOWN when the press is not delayed, or on the first ACTION_MOVE. While false,
     * a move is checked against touchSlop before the slider claims the gesture.
     */
    var thumbIsPressed = false

    /**
     * Default width from a dimension; the sliderTotalWidth attribute and then onMeasure override
     * it.
     */
    private var totalWidth =
        context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_width)
    /**
     * Height of the slider itself, without the hot-spot padding that onMeasure adds above and
     * below.
     */
    private var sliderHeight =
        context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_height)
    /**
     * Stays 0 until onSizeChanged runs.
     */
    private var trackWidth = 0

    /**
     * X of ACTION_DOWN; later moves are compared with it against touchSlop when the press was
     * delayed.
     */
    private var touchDownX = 0f

    /**
     * Filled fraction of the track in 0..1. It drives progressValue, the active track's right edge
     * and the brightness animation frame.
     */
    private var progressPosition = 0.0f


    // Slider.
    private val trackDrawable: MaterialShapeDrawable = MaterialShapeDrawable()
    /**
     * Its bounds are recomputed on every onDraw from progressPosition.
     */
    private val activeTrackDrawable: MaterialShapeDrawable = MaterialShapeDrawable()
    /**
     * Vertical length of each ruling tick, centered on the view's middle.
     */
    private val rulingHeight: Int
    /**
     * Horizontal spacing between ruling ticks; it also sets the right margin of the progress text
     * and the right text.
     */
    private val rulingGap: Int
    /**
     * Inset of the active track on every side and the x origin used to map touches to a fraction.
     */
    private val activeTrackPadding: Int
    /**
     * Space above and below the track that still belongs to the view and receives touches;
     * onMeasure adds it twice to the height.
     */
    internal var hotSpotVerticalPadding : Int



    // Ruler
    private val rulingPaint: Paint = Paint()

    /**
     * Shared by the progress text and the right text.
     */
    private val textPaint: Paint = Paint()
    /**
     * Scratch rectangle refilled by getTextBounds before each text draw.
     */
    private val textBounds: Rect = Rect()

    /**
     * 0 means no custom color was set, so applyTheme uses its theme default for the rulings.
     */
    private var rulingColor = 0

    // Icon
    private var leftIconDrawable: Drawable? = null
    /**
     * Raw Lottie resource for the left icon; 0 means the static leftIconResId drawable is used.
     */
    private var leftIconRawId: Int = 0
    private var leftIconLottie: LottieDrawable? = null
    /**
     * Square size of the left icon drawable.
     */
    private val iconSize: Int
    /**
     * Left offset applied to both the left icon and the brightness drawables.
     */
    private val iconPadding: Int

    // Unit
    private var step = 0

    /**
     * When non-empty, it replaces the degree or percent suffix after the progress number.
     */
    var customUnit: String = ""
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Square size of the brightness drawables.
     */
    private val leftBrightSize: Int


    /**
     * Drawn at the right edge only when displayRightText is true.
     */
    var rightText: String = ""
        set(value) {
            field = value
            invalidate()
        }

    /**********************/
    //Animation
    private var lastAnimatedProgress = -1
    /**
     * Static left icon resource from the sliderLeftIcon attribute; applyTheme reloads it when no
     * raw id is set.
     */
    private val leftIconResId: Int


    private var rulingShow = false

    //是否单格
    //namespace:sliderIsShowUnit
    private val showUnit: Boolean

    //是否单格
    //namespace:sliderUnitLimit
    private var unitLimit = false

    //设置step Lineation样式
    //namespace:sliderRulingCount
    private val rulingCount: Int

    /**
     * When true, rightText is drawn, and onLayout skips its gap adjustment.
     */
    private val displayRightText: Boolean
    private val brightnessShow: Boolean

    /**
     * When true, the progress number with its unit is drawn, and rightGap is non-zero.
     */
    private val displayRight: Boolean

    /**
     * From the cancelNotTouch attribute; it is checked on ACTION_CANCEL.
     */
    private val cancelNotTouch: Boolean

    private val touchSlop : Int

    fun setLeftIcon(@DrawableRes icon: Int) {
        logViewDebug("setLeftIcon  iconRes = $icon")
    }

    /**
     * Stores the raw id, then lets refreshLeftIcon decide whether the icon animation should play.
     */
    fun setLottieLeftIconRaw(@RawRes rawId: Int) {
        leftIconRawId = rawId

        refreshLeftIcon()
    }

    private fun refreshLeftIcon() {
        // With no raw Lottie id there is nothing to animate, so only a redraw is needed.
        if (leftIconRawId == 0) {
            invalidate()
            return
        }
        getLottieDrawable()
    }

    /**
     * Plays the icon animation only when the value crosses between zero and non-zero.
     * lastAnimatedProgress starts at -1, so the first call always gets past this check. For
     * example, last 5 and value 7 only redraws, while last 5 and value 0 plays with speed 1.
     */
    private fun getLottieDrawable() {
        if (lastAnimatedProgress >= 1 && progressValue >= 1 || lastAnimatedProgress == DEFAULT_ZERO && progressValue == DEFAULT_ZERO) {
            invalidate()
            return
        }
        if (leftIconLottie == null) {
            // First use: the drawable loads asynchronously, and all of its setup runs in the
            // callback.
            context.loadRawAnimation(leftIconRawId) { lottieDrawable ->
                leftIconDrawable = lottieDrawable
                leftIconLottie = lottieDrawable
                leftIconLottie!!.setBounds(0, 0, iconSize, iconSize)
                // Speed -1 plays the animation backwards when the value is 1 or more, and speed 1
                // plays it forwards when the value is 0.
                val playSpeed = if (progressValue >= 1) -1f else 1f
                lottieDrawable.speed = playSpeed

                // Records the value when the animation starts and ends; the end clears
                // leftIconAnimating so updateLottieAnimation stops polling.
                lottieDrawable.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        this@ZallezoHorizontalSlider.logViewDebug("onAnimationStart")
                        lastAnimatedProgress = progressValue
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        this@ZallezoHorizontalSlider.logViewDebug("onAnimationEnd")
                        leftIconAnimating = false
                        lastAnimatedProgress = progressValue
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }
                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                // Values above 1 hand the start to LottieStartRunnable, posted to the view's
                // message queue. A value of exactly 1 or 0 plays at once and marks the icon as
                // animating.
                if (progressValue > 1) {
                    post(LottieStartRunnable(lottieDrawable, this))
                } else {
                    lottieDrawable.playAnimation()
                    leftIconAnimating = true
                }
                updateLottieAnimation()
            }
        } else {
            // Cached path: the same drawable is reused with fresh bounds and speed, and it is
            // played at once.
            leftIconDrawable = leftIconLottie
            leftIconLottie!!.setBounds(0, 0, iconSize, iconSize)
            val playSpeed = if (progressValue >= 1) -1f else 1f
            leftIconLottie!!.speed = playSpeed
            leftIconLottie!!.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    this@ZallezoHorizontalSlider.logViewDebug("onAnimationStart")
                    lastAnimatedProgress = progressValue
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@ZallezoHorizontalSlider.logViewDebug("onAnimationEnd")
                    lastAnimatedProgress = progressValue
                    leftIconAnimating = false
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            leftIconLottie!!.playAnimation()
            leftIconAnimating = true
            updateLottieAnimation()
        }
    }

    /**
     * With Paint.Align.CENTER, the given x is the center of the text, so the text is centered at
     * measuredWidth - 2 * rulingGap - unitPaddingRight. A baseline of -textBounds.centerY() puts
     * the text's middle on the view's midline; for example, bounds from -20 to 0 give centerY -10,
     * so the baseline sits 10 below the midline.
     */
    private fun drawProgressText(canvas: Canvas, customUnit:String) {
        val text = "$progressValue" + customUnit
        val length = text.length
        textPaint.getTextBounds(text, 0, length, textBounds)
        canvas.save()
        canvas.translate(
            measuredWidth - rulingGap.toFloat() * 2- unitPaddingRight,
            measuredHeight / 2f,
        )
        canvas.drawText(
            text,
            0f,
            -textBounds.centerY().toFloat(),
            textPaint,
        )
        canvas.restore()
    }

    fun initAutoLottie() {
        // If either auto drawable is missing, both are loaded again. Each listener stores its
        // drawable and invalidates, and onDraw draws whichever one is present.
        if (autoDayDrawable == null || autoNightDrawable == null) {
            logViewDebug("autoDayDrawable == null || autoNightDrawable == null")

            val autoId = com.zallezo.lottie.R.raw.brightness_auto_night
            LottieCompositionFactory.fromRawRes(context, autoId).
            addListener { composition ->
                val drawable = LottieDrawable()
                drawable.setComposition(composition)
                drawable.setBounds(0, 0, leftBrightSize, leftBrightSize)
                autoNightDrawable = drawable
                invalidate()
            }
            val lightId = com.zallezo.lottie.R.raw.brightness_auto_day
            LottieCompositionFactory.fromRawRes(context, lightId).
            addListener { composition ->
                val drawable = LottieDrawable()
                drawable.setComposition(composition)
                drawable.setBounds(0, 0, leftBrightSize, leftBrightSize)
                autoDayDrawable = drawable
                invalidate()
            }
        } else {
            invalidate()
        }
    }

    /**
     * Recomputed on each read: it uses the alternative dimension only when there is no left icon
     * drawable and no brightness graphic.
     */
    private val leftGap: Int
        get() {
            var result =
                context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_left_gap)
            if (leftIconDrawable == null && !brightnessShow) {
                result = context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_left_gap2
                )
            }
            return result
        }
    /**
     * 0 when displayRight is false, otherwise the right-gap dimension.
     */
    private val rightGap: Int
        get() {
            var result =
                context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_right_gap)
            if (!displayRight) {
                result = 0
            }
            return result
        }

    private val sliderWidth: Int
        get() = totalWidth - activeTrackPadding * 2


    init {
        // Every attribute read must happen before typedArray.recycle() below.
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ZallezoSlider, defStyleAttr, 0
        )

        leftIconResId = typedArray.getResourceId(
            R.styleable.ZallezoSlider_sliderLeftIcon,
            0
        )
        //通用补充 设置数值区间与通用区间
        val valueFrom = typedArray.getInteger(R.styleable.ZallezoSlider_sliderValueFrom, 0)
        // valueTo defaults to 100, and step falls back to valueTo. Equal values select the
        // unstepped branch in progressValue.
        val valueTo = typedArray.getInteger(R.styleable.ZallezoSlider_sliderValueTo, 100)
        // Read as an integer attribute, with the dimension default as fallback.
        totalWidth = typedArray.getInteger(R.styleable.ZallezoSlider_sliderTotalWidth, totalWidth)

        //是否显示刻度
        rulingShow = typedArray.getBoolean(R.styleable.ZallezoSlider_sliderRulingShow, true)

        //是否显示单格（%） false 关闭 默认开启
        showUnit = typedArray.getBoolean(R.styleable.ZallezoSlider_sliderIsShowUnit, true)

        //设置单格是%还是° false % true °
        unitLimit = typedArray.getBoolean(R.styleable.ZallezoSlider_sliderUnitLimit, false)

        //设置单格数量
        rulingCount = typedArray.getInteger(R.styleable.ZallezoSlider_sliderRulingCount, 0)

        //** 数值与Ruling 绑定关系
        step = typedArray.getInteger(R.styleable.ZallezoSlider_sliderStep, valueTo)

        // All attribute reads below feed constructor-only vals, apart from leftIconRawId, which
        // later setters can change.
        displayRightText = typedArray.getBoolean(
            R.styleable.ZallezoSlider_sliderDisplayRightText,
            false
        )

        /********************************************/
        val valueMin = typedArray.getInteger(R.styleable.ZallezoSlider_sliderValueMin, 0)

        //********************************************/

        // 是否显示亮度图形（变亮变暗）
        brightnessShow =
            typedArray.getBoolean(R.styleable.ZallezoSlider_sliderBrightnessShow, false)

        // valueMin is read but does not take part in the range.
        valueRange =  valueFrom..valueTo

        displayRight =
            typedArray.getBoolean(R.styleable.ZallezoSlider_sliderDisplayRight, false)
        //手指移开不取消按压状态
        cancelNotTouch = typedArray.getBoolean(R.styleable.ZallezoSlider_cancelNotTouch, false)

        /**************************************************************/
        /**
         * Lottie RawId
         */
        leftIconRawId =
            typedArray.getResourceId(R.styleable.ZallezoSlider_sliderLeftIconRaw, 0)

        // The static icon is tinted with the secondary text color when the resource gives a
        // drawable.
        leftIconDrawable = context.getDrawableOrNull(leftIconResId)
        leftIconDrawable?.setTint(this.getSecondaryTextColor())


        // Last use of the attribute array; no attribute can be read after this.
        typedArray.recycle()

        /**************************************************************/

        rulingHeight = context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_ruling_height
        )
        // Used only as the stroke width of the ruling paint.
        val rulingWidth = context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_ruling_width
        )
        rulingGap = context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_ruling_gap
        )
        activeTrackPadding =
            context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_active_track_padding
            )
        val activeTrackCornerSize =
            context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_active_track_corner_size
            )

        val trackCornerSize =
            context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_track_corner_size
            )
        hotSpotVerticalPadding = context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_hot_spot_vertical_padding)

        iconSize = context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_icon_size
        )

        iconPadding = context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_icon_padding
        )



        leftBrightSize = context.getDimenPixelSize(R.dimen.zallezo_slider_horizontal_left_bright_size
        )

        /******************************/

        run {
            // 文本大小颜色
            val textSize =
                context.getThemeTextSize(com.google.android.material.R.attr.textAppearanceLabelMedium)

            // CENTER alignment means every drawText x below is the text's horizontal center.
            textPaint.color = context.getThemeColor(com.google.android.material.R.attr.colorPrimary)
            textPaint.isAntiAlias = true //设置是否启动抗锯齿功能
            textPaint.textSize = textSize.toFloat() //设置字体大小
            textPaint.textAlign = Paint.Align.CENTER //设置文字居中对齐
            textPaint.style = Paint.Style.FILL_AND_STROKE
        }

        //Ruling刻度
        rulingPaint.apply {
            // Round caps give the ticks rounded ends; the width comes from rulingWidth.
            color = context.getThemeColor(com.zallezo.theme.R.attr.colorRuling)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = rulingWidth.toFloat()
        }

        //背景颜色与形状
        trackDrawable.apply {
            // Background track: corner radius from its dimension and fill from the theme's
            // colorSecondaryContainer.
            shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(trackCornerSize.toFloat())
                .build()

            setFillColor(
                context.getThemeColorStateList(
                    com.google.android.material.R.attr.colorSecondaryContainer
                )
            )
        }

        // Active track: its own corner radius and a fill from colorSurfaceInverse, until
        // applyTheme or a setter replaces it.
        activeTrackDrawable.apply {
            shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(activeTrackCornerSize.toFloat())
                .build()

            val colorStateList =
                context.getThemeColorStateList(com.google.android.material.R.attr.colorSurfaceInverse)

            setFillColor(colorStateList)
        }

        if (brightnessShow) {
            // Loads the manual brightness animation and keeps its composition, so the
            // brightnessAuto setter and applyTheme can restore it later.
            context.loadBrightnessAnimation() { drawable ->
                drawable.setBounds(0, 0, leftBrightSize, leftBrightSize)
                brightnessDrawableManual = drawable
                brightnessDrawable = drawable
                brightnessComposition = drawable.composition
                drawable.setComposition(brightnessComposition)
                invalidate()
            }
        }

        if (leftIconRawId != 0) {
            // Preloads the raw left icon with leftBrightSize bounds. getLottieDrawable and
            // onLayout later reset the bounds to iconSize when it is used.
            context.loadRawAnimation(leftIconRawId) {
                it.setBounds(0, 0, leftBrightSize, leftBrightSize)
                leftIconLottie = it
            }
        }

        // With a raw id set, lastAnimatedProgress is still -1 and the value starts at 0, so
        // getLottieDrawable gets past its check and starts the icon animation.
        refreshLeftIcon()

        // Clickable lets super.onTouchEvent keep the press and click state for the events it
        // receives.
        isClickable = true
        // Platform distance below which a move after a delayed press is not treated as a drag.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * update ui when theme changed
     */
    fun applyTheme() {

        // Re-reads every color for the current light or dark theme, then rebuilds the brightness
        // and left icon drawables.
        textPaint.color = context.getColorFromResource(com.zallezo.theme.R.color.md_theme_primary)
        val box = if (isDarkMode()) "#99000000" else "#99FFFFFF"
        // The theme default applies only while rulingColor is 0; a color set through
        // setRilingColor wins.
        rulingPaint.color = Color.parseColor(box).takeIf { rulingColor == 0 } ?: rulingColor

        val color2 = if (isDarkMode()) "#3D3F46" else "#FFFFFF"
        // The track takes the overlay color and the active track takes a fixed color picked by
        // dark mode.
        @ColorInt val color: Int = this.getOverlayColor()
        trackDrawable.setFillColor(ColorStateList.valueOf(color))
        activeTrackDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor(color2)))

        // Mirrors the brightnessAuto setter so a theme change refreshes whichever brightness mode
        // is active.
        if (brightnessShow) {
            if (brightnessAuto) {
                initAutoLottie()
            } else {
                if (brightnessDrawableManual == null) {
                    context.loadBrightnessAnimation() { brightnessDrawable ->
                        brightnessDrawable.setBounds(0, 0, leftBrightSize, leftBrightSize)
                        brightnessDrawableManual = brightnessDrawable
                        invalidate()
                    }
                } else {
                    brightnessDrawable?.setComposition(brightnessComposition)
                    brightnessDrawable?.let {
                        applyColorFilter(it, this.getSecondaryTextColor())
                    }
                    invalidate()
                }
            }
        }

        // Without a raw id, the static icon is reloaded, re-tinted and re-bounded so it follows
        // the new theme.
        if (leftIconRawId == 0) {
            leftIconDrawable = context.getDrawableOrNull(leftIconResId)
            leftIconDrawable?.setTint(this.getSecondaryTextColor())
            leftIconDrawable?.setBounds(0, 0, iconSize, iconSize)
        } else {
            if (leftIconLottie == null) {
                context.loadRawAnimation(leftIconRawId) { lottieDrawable ->
                    leftIconDrawable = lottieDrawable
                    leftIconLottie = lottieDrawable
                    leftIconLottie!!.setBounds(0, 0, iconSize, iconSize)
                }
            } else {
                leftIconDrawable = leftIconLottie
                // This tint is set here, but onDraw applies a secondary-text color filter on every
                // frame.
                leftIconLottie!!.setTint(
                    context.getColorFromResource(com.zallezo.theme.R.color.md_theme_primary
                    )
                )
                leftIconLottie!!.setBounds(0, 0, iconSize, iconSize)
            }
        }

        invalidate()
    }

    /**
     * Drawing order sets the stacking: track, rulings, active track, left icon, brightness
     * graphic, then texts on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        trackDrawable.draw(canvas)

        canvas.save()

        // Draw Rulings dashed line
        if (rulingShow) {
            // Ticks sit at i * rulingGap + leftGap for i from 1 to rulingCount - 1, because i = 0
            // is skipped. For example, rulingCount 4, gap 30 and leftGap 20 give x 50, 80 and 110.
            // With rulingCount 0 the loop body never runs.
            for (i in 0 until rulingCount) {
                val space = measuredWidth / rulingCount
                // Centers each tick vertically: it starts half of the remaining height from the
                // top.
                val startY = (measuredHeight - rulingHeight)
                    .toFloat() / 2
                val endY = startY + rulingHeight
                if (i > 0) {
                    canvas.drawLine(
                        (i * rulingGap).toFloat() + leftGap,
                        startY,
                        (i * rulingGap).toFloat() + leftGap,
                        endY,
                        rulingPaint
                    )
                }
            }
        }
        canvas.restore()
        val width = trackWidth
        // Right edge of the fill; for example, padding 4, trackWidth 392 and position 0.5 give 4 +
        // 196 = 200.
        val trackActiveRight = activeTrackPadding + progressPosition * width
        // The fill is inset by activeTrackPadding on the left, top and bottom, plus the hot-spot
        // padding vertically, so it sits inside the background track.
        activeTrackDrawable.setBounds(
            activeTrackPadding,
            activeTrackPadding + hotSpotVerticalPadding,
                trackActiveRight.toInt(),
            measuredHeight - activeTrackPadding - hotSpotVerticalPadding
        )
        activeTrackDrawable.draw(canvas)
        if (leftIconDrawable != null) {
            canvas.save()
           canvas.translate(
                iconPadding.toFloat(),
                (measuredHeight - iconSize) / 2f
            )

            // The Lottie icon's color filter is reapplied on every draw, so it follows the current
            // secondary text color.
            leftIconLottie?.let {
                applyColorFilter(it, this.getSecondaryTextColor())
            }
            leftIconDrawable?.draw(canvas)
            canvas.restore()
        }
        // 传入0-100来显示
        if (brightnessShow) {
            // Maps the fraction to a frame from 0 to 100; for example, 0.57 selects frame 57.
            brightnessDrawable?.setFrame((100 * progressPosition).toInt())
            canvas.save()
            canvas.translate(
                iconPadding.toFloat(),
                (measuredHeight - leftBrightSize) / 2f
            )

            if (brightnessAuto) {
                autoDayDrawable?.setFrame((100 * progressPosition).toInt())
                autoNightDrawable?.setFrame((100 * progressPosition).toInt())
                // Both auto drawables get the frame, but only the one matching dark mode is drawn.
                if (isDarkMode()) {
                    autoNightDrawable?.draw(canvas)
                } else {
                    autoDayDrawable?.draw(canvas)
                }
            } else {
                brightnessDrawable?.draw(canvas)
            }
            canvas.restore()
        }
        // Suffix choice: customUnit when non-empty, otherwise ° when unitLimit is set, otherwise
        // %. When showUnit is false the bare number is drawn.
        if(displayRight){
            if(showUnit){
                if(customUnit !=""){
                    drawProgressText(canvas, customUnit)
                }else{
                    if (unitLimit) {
                        drawProgressText(canvas, "°")
                    }else{
                        drawProgressText(canvas, "%")
                    }
                }
            }else{
                drawProgressText(canvas, "")
            }
        }

        // The center of rightText is placed rulingGap plus the text width in from the right edge,
        // on the midline.
        if (displayRightText) {
            val text = rightText
            val length = text.length
            textPaint.getTextBounds(text, 0, length, textBounds)
            canvas.save()
            canvas.translate(
                measuredWidth.toFloat() - rulingGap - textBounds.width(),
                measuredHeight / 2f,
            )
            canvas.drawText(
                rightText,
                0f,
                -textBounds.centerY().toFloat(),
                textPaint,
            )
            canvas.restore()
        }
    }

    /**
     * The background track spans the full width and is inset vertically by hotSpotVerticalPadding,
     * so that band stays touchable but is not drawn.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        var width = measuredWidth

        if (!displayRightText) {
            if (displayRight || leftIconDrawable != null) {
                width -= rightGap
                width -= leftGap
            } else {
                width -= leftGap
            }
        }
        val left = 0
        val top = hotSpotVerticalPadding
        val right = measuredWidth
        val bottom = measuredHeight - hotSpotVerticalPadding
        trackDrawable.setBounds(left, top, right, bottom)

        // The left icon is reset to a square of iconSize with its origin at 0,0, because onDraw
        // translates the canvas to place it.
        leftIconDrawable?.let {
            val size: Int = iconSize
            it.setBounds(0, 0, size, size)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spec sizes win over the defaults. Hot-spot padding is removed to get sliderHeight
        // and added back for the measured height; for example, a spec height of 100 with padding
        // 10 gives sliderHeight 80 and a measured height of 100.
        totalWidth = getSpecSizeOrDefault(widthMeasureSpec, totalWidth)
        sliderHeight = getSpecSizeOrDefault(
            heightMeasureSpec,
            sliderHeight + hotSpotVerticalPadding * 2
        ) - hotSpotVerticalPadding * 2
        val width = makeExactMeasureSpec(totalWidth)
        val totalHeight = sliderHeight + hotSpotVerticalPadding * 2
        val height = makeExactMeasureSpec(totalHeight)
        // The parent receives exact specs, so the view always measures to totalWidth by
        // sliderHeight plus twice the hot-spot padding.
        super.onMeasure(width, height)
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Reports the class name to accessibility services.
        return "Slider"
    }


    fun updateLottieAnimation() {
        // While the icon animates and the value is 0 or above, it re-checks every millisecond.
        // Once it stops, it cancels the Lottie animation and redraws.
        if (leftIconAnimating && progressValue == 0 || leftIconAnimating && progressValue >= 1) {
            postDelayed({ updateLottieAnimation() }, 1)
        } else {
            leftIconLottie?.cancelAnimation()
            invalidate()
        }
    }

    private fun snapTouchPosition(position: Float) {
        // The integer value before and after the move is compared, so the listener fires only on a
        // real value change and not on every pixel.
        val oldProgress = progressValue
        progressPosition = position
        logViewDebug(" snapTouchPosition: $position     $progressValue"
        )
        if (oldProgress != progressValue) {
            progressListener?.let { it(progressValue) }
        }
    }

    var progressValue: Int
        get() {
            // With step equal to the range end the fraction maps straight to a value; otherwise
            // the value is rounded down to a multiple of stepCount, which is last / step and not
            // step itself (1 when step is 0 or last / step is 0). Example: range 0..100 and step
            // 20 give stepCount 5, so a mapped 57 becomes 57 / 5 * 5 = 55.
            var result = if (step == valueRange.last) {
                valueRange.getElementAtFraction(progressPosition)
            } else {
                //避免step为0
                val stepCount = if (step == 0 || valueRange.last / step == 0) 1 else valueRange.last / step
                valueRange.getElementAtFraction(progressPosition) / stepCount * stepCount
            }


            logViewDebug("slider=====： step:$step  ==valueRangelast:${valueRange.last}  ===result $result ===sliderProgress ${progressPosition}"
            )

            // For ranges that start at zero or above, any non-zero position that rounds down to 0
            // is raised to the smallest step (stepCount), or to 1 when there is no stepping, so a
            // short drag never reads as zero. Ranges that reach below zero keep 0 as a real value.
            if (valueRange.first >= 0) {
                if (progressPosition != 0.0F && result == 0) {
                    result = if (step != valueRange.last) {
                        if (step == 0 || valueRange.last / step == 0) 1 else valueRange.last / step
                    } else 1
                }
            }
            return result
        }
        set(value) {
            logViewDebug("ZallezoHorizontalSlider setValue:  $value",
            )

            // 设置的值 不在区间内 或者值相同return
            if (value !in valueRange || value == progressValue) {
                logViewDebug("设置的值不在区间内或者值相同return")
                return
            }
            // Turns the value back into a fraction: its offset from the range start divided by the
            // range span. The redraw comes through refreshLeftIcon.
            val newValue: Int = value - valueRange.first
            progressPosition = newValue.toFloat() / valueRange.getRangeSpan()

            refreshLeftIcon()
        }


    /**
     * Walks up the ancestors and reports true if any vertically scrollable one asks to delay its
     * children's pressed state. In that case the slider waits to see whether the gesture is a
     * scroll.
     */
    private fun shouldDelayPress(): Boolean {
        var parent = parent
        while (parent is ViewGroup) {
            val swipeRefreshLayout = parent as ViewGroup
            val canScrollVertically =
                swipeRefreshLayout.canScrollVertically(1) || swipeRefreshLayout.canScrollVertically(
                    -1
                )
            if (canScrollVertically && swipeRefreshLayout.shouldDelayChildPressedState()) {
                return true
            }
            parent = parent.getParent()
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled slider does not consume touches, so they fall through to its parent.
        if (!isEnabled) {
            return false
        }
        // Events whose first pointer has an unknown tool type are not handled.
        if (event.getToolType(0) == MotionEvent.TOOL_TYPE_UNKNOWN) {
            return false
        }

        if (touchListener != null) touchListener!!.invoke(event)

        // Valid range 0f-1.0f.
        val validPosition = min(
            1.0f,
            max(
                0.0f,
                (event.x - activeTrackPadding.toFloat()) / trackWidth.toFloat()
            )
        )
        // validPosition maps x to 0..1 along the track and clamps it. For example, padding 4,
        // trackWidth 392 and x 200 give about 0.5, and x 0 clamps to 0.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                playSoundEffect(SoundEffectConstants.CLICK)
                logViewDebug("onTouchEvent : ACTION_DOWN  x:" + event.x + "  y: " + event.y + " ")
                touchDownX = event.x
                // With no delaying scroll ancestor, the slider claims the gesture at once and
                // jumps to the touched position. Otherwise it waits for a move beyond touchSlop.
                if (!shouldDelayPress()) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    progressAnimator?.cancel()
                    requestFocus()
                    thumbIsPressed = true
                    isPressed = true
                    snapTouchPosition(validPosition)
                    refreshLeftIcon()
                }
            }

            MotionEvent.ACTION_MOVE ->{
                if(!thumbIsPressed){
                    // For a delayed press, small moves return false so the scroll ancestor can
                    // still take the gesture. A larger move claims it and cancels any running
                    // animation.
                    if(shouldDelayPress() && abs(event.x - touchDownX) < touchSlop){
                        return false
                    }else{
                        progressAnimator?.cancel()
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                thumbIsPressed = true
                snapTouchPosition(validPosition)
                refreshLeftIcon()
                // The move branch returns early, so the copy is stored here rather than at the
                // common exit below.
                lastTouchEvent = MotionEvent.obtain(event)
                return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    logViewDebug("onTouchEvent : action:" + event.actionMasked + "  x:" + event.x + "  y: " + event.y + " "
                )

                if (lastTouchEvent == null || abs(lastTouchEvent!!.y - event.y) > touchSlop || abs(
                        lastTouchEvent!!.x - event.x
                    ) > touchSlop || lastTouchEvent == null || lastTouchEvent!!.actionMasked != MotionEvent.ACTION_DOWN
                ) {

                }

                // Releases the pressed state before the cancel checks below.
                thumbIsPressed = false
                isPressed = false
                if (event.actionMasked == MotionEvent.ACTION_CANCEL && shouldDelayPress() && !thumbIsPressed) {
                    return super.onTouchEvent(event)
                }
                if (event.actionMasked == MotionEvent.ACTION_CANCEL && thumbIsPressed && cancelNotTouch) {
                    parent.requestDisallowInterceptTouchEvent(false)
                    thumbIsPressed = false
                    return super.onTouchEvent(event)
                }

                // The release position is snapped, so the final value follows the lifting finger,
                // and the parent may intercept again.
                snapTouchPosition(validPosition)
                refreshLeftIcon()
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        lastTouchEvent = MotionEvent.obtain(event)
        return super.onTouchEvent(event)
    }

    /**
     * The listener sees raw events before the slider handles them.
     */
    fun setTouchListener(listener: (MotionEvent) -> Unit) {
        touchListener = listener
    }

    fun setProgressListener(listener: (Int) -> Unit) {
        progressListener = listener
    }

    fun setTrackColor(trackColor: ColorStateList) {
        trackDrawable.setFillColor(trackColor)
        invalidate()
    }

    fun setTrackDrawableFillColor(fillColor: ColorStateList) {
        trackDrawable.setFillColor(fillColor)
        invalidate()
    }

    fun setActiveTrackColor(thumbColor: ColorStateList) {
        activeTrackDrawable.setFillColor(thumbColor)
        invalidate()
    }

    fun setActiveTrackDrawableFillColor(fillColor: ColorStateList) {
        activeTrackDrawable.setFillColor(fillColor)
        invalidate()
    }

    /**
     * Only the current brightnessDrawable is tinted; the auto drawables are left unchanged.
     */
    fun setBrightnessColor(@ColorInt color: Int) {
        brightnessDrawable?.let {
            applyColorFilter(it, color)
        }
        invalidate()
    }

    /**
     * The color is stored in rulingColor so a later applyTheme keeps it instead of the theme
     * default.
     */
    fun setRilingColor(@ColorRes color: Int) {
        rulingColor = context.getColorFromResource(color)
        rulingPaint.color = context.getColorFromResource(color)
        invalidate()
    }

    fun setValueRange(valueRange: IntRange) {
        logViewDebug("setValueRange valueRange = $valueRange")
        this.valueRange = valueRange

        // Resetting step to the range end selects the unstepped branch in progressValue; call
        // setStep afterwards for stepping.
        step = valueRange.last

        invalidate()
    }

    fun setStep(stepValue: Int) {
        step = stepValue
        invalidate()
    }

    fun setUnitPaddingRight(paddingRight: Int) {
        unitPaddingRight = paddingRight
        invalidate()
    }

    fun setUnitLimit(isShow: Boolean) {
        unitLimit = isShow
        invalidate()
    }

    fun setRulingShow(show: Boolean) {
        rulingShow = show
        invalidate()
    }

    @JvmOverloads
    fun setAnimateToProgress(value: Int) {
        logViewDebug("setAnimateToProgress value = $value")

        if (value !in valueRange) return
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(progressValue, value).apply {
            addUpdateListener { animation ->
                progressValue = animation.animatedValue as Int
            }
            duration = 150
            interpolator = LinearInterpolator()
            start()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Dims the whole view to 40 % opacity while disabled, and onTouchEvent ignores touches.
        this.alpha = if (enabled) 1f else 0.4f
    }


}
