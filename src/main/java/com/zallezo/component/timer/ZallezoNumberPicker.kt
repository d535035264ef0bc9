/*
 * Runs a vertical wheel picker. Five label slots are held in wheelIndices, three of which fit in
 * the view's height, and scrollOffset measures how far the wheel sits from its rest position,
 * baseOffset. Touch drags, and the fling, snap and tap animations that computeScroll pumps from
 * overScroller each frame, all end in the overridden scrollBy. scrollBy moves scrollOffset,
 * rotates the slot indices once the shift passes gapHeight, stops at the first and last label, and
 * updates currentIndex. When motion ends, adjustItemVertical animates the rest of the way to the
 * nearest item. onLayout sets itemHeight and baseOffset, which every later step depends on, and
 * onDraw paints a centred band plus each slot's label, scaled and faded by its distance from the
 * centre.
 */
package com.zallezo.component.timer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import android.widget.Scroller
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.zallezo.component.R
import com.zallezo.component.color.getQuaternaryTextColor
import com.zallezo.component.color.getSecondaryTextColor
import com.zallezo.component.color.getTertiaryTextColor
import com.zallezo.component.timer.widget.ZallezoWheelAdapter
import com.zallezo.zui_common.ktx.dpToPixels
import com.zallezo.zui_common.ktx.getColorFromResource
import com.zallezo.zui_common.ktx.getDimenPixelSize
import com.zallezo.zui_common.ktx.getDrawableOrNull
import com.zallezo.zui_common.ktx.getThemeColor
import com.zallezo.zui_common.ktx.getThemeColorStateList
import com.zallezo.zui_common.ktx.getThemeTextSize
import com.zallezo.zui_common.ktx.logViewDebug
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Because scrollBy is overridden without calling super, scrolling moves the drawn items through
 * scrollOffset rather than through the View's own scroll position.
 */
@SuppressLint("NewApi")
class ZallezoNumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs,0) {

    /**
     * Theme attribute last passed to setBgColor; null until that call.
     */
    internal var backgroundColorAttr: Int? = null

    /**
     * Set to dragging once a drag passes the touch slop, to fling when a fling starts, and back to
     * idle in adjustItemVertical.
     */
    private var scrollState: Int = SCROLL_STATE_IDLE
    /**
     * overScroller's y at the previous frame, so computeScroll can hand scrollBy only the
     * per-frame difference. 0 means no frame has been taken yet. After a fling, its sign tells
     * adjustItemVertical which way the wheel was moving.
     */
    private var previousScrollY = 0
    private var pendingSelectionChange = false
    /**
     * Baseline y of slot 0; slot i is drawn at scrollOffset + i * itemHeight. scrollBy keeps it
     * within gapHeight of baseOffset by rotating slots.
     */
    private var scrollOffset: Int = 0
    /**
     * scrollOffset at rest, where the middle slot's text is vertically centred; stays
     * Integer.MIN_VALUE until the first changed onLayout.
     */
    private var baseOffset: Int = Integer.MIN_VALUE

    /**
     * timePaint draws every slot's label, so this colours all of them, not only the centred one.
     */
    fun setSelectedTextColor(@AttrRes themeAttrId: Int) {
        timePaint.color = context.getThemeColor(themeAttrId)
        invalidate()
    }

    internal var hasFadingEdges = true

    /**
     * Turns the framework vertical edge off first; updateFadingEdge turns it back on only when
     * this flag and fadingEdgeEnabled are both true. The flag also decides whether onDraw scales
     * and fades the items.
     */
    fun setHasFadingEdges(hasFadingEdges: Boolean) {
        this.hasFadingEdges = hasFadingEdges
        timePaint.color = if (this.hasFadingEdges) this.getSecondaryTextColor() else this.getTertiaryTextColor()
        unitListPaint.color = if (this.hasFadingEdges) this.getQuaternaryTextColor() else this.getTertiaryTextColor()
        isVerticalFadingEdgeEnabled = false
        updateFadingEdge()
        invalidate()
    }


    private val labels = ArrayList<String>()
    private val subLabels = ArrayList<String>()

    // Backing value of selectIndex, written directly while scrolling
    private var currentIndex = 0
    /**
     * Setting a new value re-centres the five slots on it without moving scrollOffset or checking
     * it against the labels; indices outside the labels draw as empty strings.
     */
    var selectIndex: Int
        get() = currentIndex
        set(value) {
            logViewDebug("scrollTo  position == $value")
            if (currentIndex != value) {
                currentIndex = value
                wheelIndices.clear()
                // For example, value 4 gives slots 2, 3, 4, 5, 6, with 4 in the middle slot.
                for (i in 0 until wheelItemCount) wheelIndices.add(currentIndex - (wheelItemCount - 1) / 2 + i)
                invalidate()
            }
        }


    /**
     * Has no visible effect while xmlBackground is set, because onDraw draws xmlBackground instead
     * of backgroundDrawable.
     */
    fun setBgColor(@AttrRes themeAttrId: Int) {
        backgroundDrawable.setFillColor(context.getThemeColorStateList(themeAttrId))
        backgroundColorAttr = themeAttrId
        invalidate()
    }

    fun setBgDrawable(drawable: MaterialShapeDrawable) {
        backgroundDrawable = drawable
        invalidate()
    }


    /**
     * One hidden slot above and one below the three visible ones, so a neighbour is already placed
     * as it scrolls into view.
     */
    private val wheelItemCount = 5

    private val visibleItemCount = 3

    private val maxFlingVelocity: Int

    /**
     * maxIndex and minIndex are the Int extremes, so the working limits in scrollBy come from 0
     * and maxWheelIndex().
     */
    private val maxIndex = Int.MAX_VALUE

    private val minIndex = Int.MIN_VALUE


    /**
     * Extra scale for the slot at the centre, falling off linearly with distance; 0.3 draws the
     * centred label at 1.3 times, a neighbour at rest at 1.0 and an outer slot at 0.7.
     */
    private var textScale = 0.3f

    private val wheelIndices = ArrayList<Int>()


    /**
     * Runs parallel to wheelIndices and moves with it when slots rotate; onDraw updates a slot's
     * alpha only when its flag is true, and every code path here sets it true.
     */
    private val itemFlags = ArrayList<Boolean>()

    var fadingEdgeEnabled = true
        set(value) {
            field = value
            updateFadingEdge()
            invalidate()
        }

    /**
     * itemHeight, textHeight and gapHeight are computed in onLayout only when the bounds change.
     */
    private var itemHeight = 0
    private var textHeight = 0
    private var gapHeight = 0

    internal val timePaint = Paint()

    private var textSize = 0

    fun setTextSize(size: Int) {
        textSize = size
        timePaint.textSize = size.toFloat()
        invalidate()
    }

    var backgroundDrawable = MaterialShapeDrawable()

    /**
     * Both heights read the same dimension, so the built-in and XML backgrounds draw as bands of
     * equal height.
     */
    private val backgroundHeight= context.getDimenPixelSize(R.dimen.zallezo_picker_time_background_height)
    private val xmlBackgroundHeight= context.getDimenPixelSize(R.dimen.zallezo_picker_time_background_height)

    /**
     * Extra pixels added to each sub-label's baseline in onDraw.
     */
    private var unitVertical = 0

    private val unitTextBounds =Rect()
    private val unitTextPadding=context.getDimenPixelSize(R.dimen.zallezo_picker_unit_text_padding_left)
    private val corner=context.getDimenPixelSize(R.dimen.zallezo_picker_background_drawable_corner_size)


    internal val unitListPaint = Paint()

    /**
     * 0 makes onDraw fall back to the primary_60 theme colour when it repaints sub-labels.
     */
    var unitListTextColor = 0
        set(value) {
            field = value
            unitListPaint.color = unitListTextColor
            invalidate()
        }

    private var unitTextSize = 0

    fun setUnitTextSize(size: Int) {
        unitTextSize = size
        unitPaint.textSize = size.toFloat()
        invalidate()
    }

    private var unitTextListSize = 0

    fun setUnitTextListSize(size: Int) {
        unitTextListSize = size
        unitListPaint.textSize = size.toFloat()
        invalidate()
    }

    private val itemPadding: Int


    internal val unitPaint = Paint()


    var unitText = ""
        set(value) {
            field = value
            invalidate()
        }

    private var soundEffectEnabled = true


    fun setUnitListVertical(vertical: Int) {
        unitVertical = vertical
        invalidate()
    }

    fun setUnitTextColor(colorInt: Int) {
        unitPaint.color = colorInt
        invalidate()
    }

    fun setTimeTextColor(colorInt: Int) {
        timePaint.color = colorInt
        invalidate()
    }

    /**
     * overScroller runs every fling, snap and tap animation; scroller is only force-finished on
     * ACTION_DOWN.
     */
    private val overScroller = OverScroller(context, DecelerateInterpolator(5.0f))
    private val scroller = Scroller(getContext(), DecelerateInterpolator(2.5f))

    private var velocityTracker: VelocityTracker? = null
    private val touchSlop: Int

    private val minFlingVelocity: Int
    /**
     * Updated only while dragging, so before the slot is passed, the move delta keeps measuring
     * from the down point.
     */
    private var lastTouchY = 0f

    private var isDragging = false

    /**
     * downY and upY are read once by adjustItemVertical to choose the snap direction when no fling
     * happened, and cleared there.
     */
    private var downY = 0f
    private var upY = 0f
    /**
     * Width of the longest label at 1.3 times the text size, recorded during measuring and used to
     * place the unit text.
     */
    private var maxItemWidth = 0
    internal var xmlBackground: Drawable? = null
    internal var backgroundResId=0
    private val adapter = ZallezoWheelAdapter()


    /**
     * Reads the styleable attributes, scales the system fling limits, sets up the three paints and
     * the rounded background, then seeds blank labels and the initial slots.
     */
    init {
        val array = context.resources.obtainAttributes(attrs, R.styleable.ZallezoNumberPicker)
        hasFadingEdges = array.getBoolean(R.styleable.ZallezoNumberPicker_hasFadingEdges, true)
        itemPadding = array.getInteger(R.styleable.ZallezoNumberPicker_numberPickerItemPadding, 0)
        textScale = array.getFloat(R.styleable.ZallezoNumberPicker_numberPickerTextScale, 0.3f)
        soundEffectEnabled = array.getBoolean(R.styleable.ZallezoNumberPicker_isPlaySoundEffect, true)

        textSize = array.getInteger(R.styleable.ZallezoNumberPicker_numberPickerTextSize,
            context.getThemeTextSize(com.google.android.material.R.attr.textAppearanceBodySmall))
        backgroundResId=array.getResourceId(R.styleable.ZallezoNumberPicker_numberPickerBackground, 0)
        xmlBackground =context.getDrawableOrNull(backgroundResId)
        array.recycle()

        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        val zoom=1.5
        // Caps fling speed at the system maximum divided by 1.5.
        maxFlingVelocity = (configuration.scaledMaximumFlingVelocity/zoom).toInt()
        minFlingVelocity = configuration.scaledMinimumFlingVelocity


        unitTextSize = context.getThemeTextSize(com.google.android.material.R.attr.textAppearanceTitleSmall)
        unitTextListSize=context.getDimenPixelSize(R.dimen.zallezo_picker_time_unitListPaintSize)

        timePaint.apply {
            isAntiAlias = true
            textSize = this@ZallezoNumberPicker.textSize.toFloat()
            color = if (hasFadingEdges) this@ZallezoNumberPicker.getSecondaryTextColor() else this@ZallezoNumberPicker.getSecondaryTextColor()
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL_AND_STROKE
            typeface = Typeface.DEFAULT
        }
        unitListPaint.apply {
            isAntiAlias = true
            textSize = unitTextListSize.toFloat()
            color = context.getColorFromResource(com.zallezo.theme.R.color.primary_60)
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL_AND_STROKE
            typeface = Typeface.DEFAULT
        }

        unitPaint.apply {
            isAntiAlias = true
            textSize = unitTextSize.toFloat()
            color = context.getColorFromResource(com.zallezo.theme.R.color.primary_40)
            textAlign = Paint.Align.CENTER
            style = Paint.Style.FILL_AND_STROKE
            typeface = Typeface.DEFAULT
        }



        backgroundDrawable.apply {
            shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(corner.toFloat())
                .build()
            setFillColor(context.getThemeColorStateList(com.google.android.material.R.attr.colorSecondaryContainer))
        }
        adapter.labels = labels
        adapter.subLabels = subLabels
        // Seven single-space labels make maxWheelIndex() 6. onDraw skips sub-labels for blank
        // labels, so nothing visible is drawn until labels change.
        labels.addAll(arrayOf(" ", " ", " ", " ", " ", " ", " "))
        resetItems()
    }


    companion object {
        private const val SCROLL_STATE_IDLE = 0
        private const val SCROLL_STATE_DRAGGING = 1
        private const val SCROLL_STATE_FLING = 2
        /**
         * Resolve a measure spec.
         * @param defaultSize default size
         * @param layoutSize layout parameter
         * @param measureSpec measure spec
         * @return the suggested size
         */
        fun resolveMeasureSize(defaultSize: Int, layoutSize: Int, measureSpec: Int): Int {
            // EXACTLY returns the spec size. AT_MOST gives min(default, spec) for WRAP_CONTENT,
            // the spec for MATCH_PARENT, and otherwise the layout size capped at the spec.
            // UNSPECIFIED gives the default, or the explicit layout size. For example, AT_MOST 500
            // with WRAP_CONTENT and default 120 gives 120.
            val specSize = View.MeasureSpec.getSize(measureSpec)
            return when (View.MeasureSpec.getMode(View.MeasureSpec.getMode(measureSpec))) {
                View.MeasureSpec.EXACTLY -> specSize
                View.MeasureSpec.AT_MOST -> {
                    when (layoutSize) {
                        ViewGroup.LayoutParams.WRAP_CONTENT -> min(defaultSize, specSize)
                        ViewGroup.LayoutParams.MATCH_PARENT -> specSize
                        else -> if (layoutSize > specSize) specSize else layoutSize
                    }
                }
                View.MeasureSpec.UNSPECIFIED -> {
                    when (layoutSize) {
                        ViewGroup.LayoutParams.WRAP_CONTENT -> defaultSize
                        ViewGroup.LayoutParams.MATCH_PARENT -> defaultSize
                        else -> layoutSize
                    }
                }
                else -> 0
            }
        }
    }

    /**
     * Divides the height among the three visible rows; a 300 px view gives 100 px items.
     */
    private fun computeItemHeight(): Int = height / (wheelItemCount - 2)

    /**
     * Item height minus the text height (absolute sum of font top and bottom); for example, 100
     * minus 40 gives 60. This is how far scrollBy lets scrollOffset drift before rotating a slot.
     */
    private fun computeGapHeight(): Int {
        val itemHeight = computeItemHeight()
        val textMetrics = timePaint.fontMetricsInt
        return itemHeight - abs(textMetrics.top + textMetrics.bottom)
    }

    /**
     * With the seven seeded labels this is 6, the highest index scrollBy lets reach the middle
     * slot.
     */
    private fun maxWheelIndex(): Int = labels.size - 1

    private fun wheelMiddleIndex(): Int = (wheelItemCount - 1) / 2

    private fun visibleMiddleIndex(): Int = (visibleItemCount - 1) / 2


    /**
     * deltaY is the distance back to baseOffset. When the wheel is more than half an item past
     * rest in the direction it was moving, the direction being taken from the fling's sign or the
     * finger's travel, one item height is added to or taken from deltaY so the snap carries on to
     * the next item. For example, itemHeight 100 with the wheel 55 px below rest after a downward
     * fling gives deltaY -55, which becomes 45. The remaining distance is then animated over 600
     * ms.
     */
    private fun adjustItemVertical() {
        var deltaY = baseOffset - scrollOffset

        // 打印滚动的差值

        logViewDebug("adjustItemVertical $previousScrollY ==== $deltaY")
        when {

            // Positive last scroller y means downward motion, so a snap more than half an item
            // back upward is turned into a forward one.
            previousScrollY > 0 -> {
                if (deltaY < -(itemHeight / 2)) {
                    deltaY += itemHeight
                }
            }

            previousScrollY < 0 -> {
                if (deltaY > itemHeight / 2) {
                    deltaY -= itemHeight
                }
            }

            else -> {
                // A drag released without a fling: the finger's travel from down to up gives the
                // direction.
                val touchDelta = upY - downY
                downY = 0f
                upY = 0f
                logViewDebug("adjustItemVertical  touchDelta: $touchDelta   deltaY: $deltaY ")

                if (touchDelta < 0) {
                    if (deltaY > itemHeight / 2) {
                        deltaY -= itemHeight
                    }
                } else if (touchDelta > 0) {
                    if (deltaY < -(itemHeight / 2)) {
                        deltaY += itemHeight
                    }
                }
            }
        }
        // Cleared so computeScroll takes the new animation's start y on its first frame.
        previousScrollY = 0
        if (deltaY != 0) {
            logViewDebug("adjustItemVertical startScroll ==== $scrollX === $scrollY")
            overScroller.startScroll(scrollX, scrollY, 0, deltaY, 600)
            postInvalidateOnAnimation()
        } else {
            wheelIndices[wheelMiddleIndex()]
        }
        if (scrollState != SCROLL_STATE_IDLE) {
            scrollState = SCROLL_STATE_IDLE
        }
    }

    /**
     * The edge length is half the height left over after one line of text; a 300 px view with
     * textSize 40 gives 130.
     */
    private fun updateFadingEdge() {
        if (hasFadingEdges) {
            setVerticalFadingEdgeEnabled(fadingEdgeEnabled)
            val fadingEdge = (bottom - top - textSize) / 2
            fadingEdgeLength = fadingEdge
        }
    }

    /**
     * Each frame takes the animation's y and passes only the change since the last frame to
     * scrollBy, which does all clamping and slot rotation. Once the animation ends and no drag is
     * active, adjustItemVertical runs and snaps to the nearest item, doing nothing if already at
     * rest.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (overScroller.computeScrollOffset()) {
            val x = overScroller.currX
            val y = overScroller.currY
            logViewDebug("computeScroll y: $y    mPreviousScrollerY: $previousScrollY  $itemHeight")
            if (previousScrollY == 0) {
                previousScrollY = overScroller.startY
            }
            // The x value is ignored by scrollBy.
            scrollBy(x, y - previousScrollY)
            previousScrollY = y
            invalidate()
        } else {
            if (!isDragging) {
                logViewDebug("computeScroll else  ")
                adjustItemVertical()
            }
        }
    }
    /**
     * Centres the five slots on index 0, giving -2, -1, 0, 1, 2; the negative slots draw as empty
     * strings.
     */
    private fun resetItems() {
        wheelIndices.clear()
        itemFlags.clear()
        currentIndex = if (minIndex < 0 || minIndex <= 0) 0 else minIndex
        for (i in 0 until wheelItemCount) {
            wheelIndices.add(currentIndex - wheelMiddleIndex() + i)
            itemFlags.add(true)
        }
    }


    override fun getAccessibilityClassName(): CharSequence = "Picker"

    /**
     * With a fading edge enabled, the top and bottom always fade at full strength.
     */
    override fun getBottomFadingEdgeStrength(): Float = 1.0f

    /**
     * Asks for three lines of text height (descent minus ascent) each.
     */
    override fun getSuggestedMinimumHeight(): Int {
        var suggestedMinHeight = super.getSuggestedMinimumWidth()
        if (visibleItemCount > 0) {
            val textMetrics = timePaint.fontMetricsInt
            val desired = visibleItemCount * (textMetrics.descent - textMetrics.ascent)
            suggestedMinHeight = desired.coerceAtLeast(suggestedMinHeight)
        }
        return suggestedMinHeight
    }

    /**
     * Temporarily enlarges timePaint to 1.3 times, measures the adapter's longest label, or "0000"
     * when that is empty, and then restores the base text size.
     */
    override fun getSuggestedMinimumWidth(): Int {
        var suggestedMinWidth = super.getSuggestedMinimumHeight()
        if (visibleItemCount > 0) {
            timePaint.textSize=textSize *1.3f
            if (adapter.maxLengthLabel().isNotEmpty()) {
                val w = timePaint.measureText(adapter.maxLengthLabel()).toInt()
                logViewDebug("suggestedWith  MAX   : $w")
                maxItemWidth = w
                timePaint.textSize=textSize *1.0f

                suggestedMinWidth = w.coerceAtLeast(suggestedMinWidth)
            }else{
                val w = timePaint.measureText("0000").toInt()
                timePaint.textSize=textSize *1.0f
                suggestedMinWidth = w.coerceAtLeast(suggestedMinWidth)
            }
        }
        return suggestedMinWidth
    }

    override fun getTopFadingEdgeStrength(): Float = 1.0f

    /**
     * Draws the centred background band first, then the five slots from top to bottom, and finally
     * a single unit text when there are no sub-labels.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val hasXmlBackground=  xmlBackground!=null
        if (!hasXmlBackground){
        backgroundDrawable.setBounds(0, 0, measuredWidth, backgroundHeight)
        canvas.save()
        // Centres the band vertically; a 300 px view with a 100 px band is shifted down 100 px.
        canvas.translate(0f, (measuredHeight / 2).toFloat() - backgroundHeight / 2)
        backgroundDrawable.draw(canvas)
        canvas.restore()
        }else{
            xmlBackground?.setBounds(0, 0, measuredWidth, xmlBackgroundHeight)
            canvas.save()
            canvas.translate(0f, (measuredHeight / 2).toFloat() - xmlBackgroundHeight / 2)
            xmlBackground!!.draw(canvas)
            canvas.restore()
        }


        if (wheelIndices.size != 0) {
            val itemHeight = computeItemHeight()

            val textBounds = Rect()

            val textX = when (timePaint.textAlign) {
                Paint.Align.LEFT -> paddingLeft.toFloat()
                Paint.Align.RIGHT -> (right - left - paddingRight).toFloat()
                Paint.Align.CENTER -> ((right - left) / 2).toFloat()
                else -> ((right - left) / 2).toFloat()
            }


            // maxGapFadingEdge comes out as 1 for three visible items, so scale and fade reach
            // their base values one item away from the centre.
            var y = scrollOffset.toFloat()
            val maxGapFadingEdge = max(
                visibleMiddleIndex(),
                (visibleItemCount - visibleMiddleIndex()) - 1
            ).toFloat()


            for (i in wheelIndices.indices) {
                // gap is this slot's distance from the centre slot's rest baseline (baseOffset + 2
                // * itemHeight); diff is the same distance with its sign.
                val gap = abs(y - (baseOffset + itemHeight * wheelMiddleIndex()))

                val diff = y - (baseOffset + itemHeight * wheelMiddleIndex())

                // With itemHeight 100 and textScale 0.3, a slot 30 px from the centre gets 1 + 70
                // * 0.3 / 100 = 1.21.
                val scale = if (maxGapFadingEdge != 0f) {
                    val fadingEdgeValue = (itemHeight * maxGapFadingEdge)
                    1 + (fadingEdgeValue - gap) * textScale / fadingEdgeValue
                } else 1f

                if (itemFlags[i]) {
                    if (hasFadingEdges) {
                        if (fadingEdgeEnabled) {
                            // Slots 1 and 3 use a fixed 66.5 gap, giving alpha 191 wherever they
                            // sit; other slots fade by their distance, so the centre at rest gets
                            // 255 and a slot 200 px away gets 63.
                            timePaint.alpha = (255 * (1f - (if (i == 1 || i == 3) 66.5f else gap) / 266)).toInt()
                        }
                        unitListPaint.alpha = (255 * (1f - gap / 266)).toInt()
                        unitListPaint.color = if (unitListTextColor == 0) context.getColorFromResource(com.zallezo.theme.R.color.primary_60) else unitListTextColor
                    }
                }

                canvas.save()
                val currentLabelIndex = wheelIndices[i]
                // Indices outside the label and sub-label lists draw as empty strings, so the
                // wheel can show blank rows past either end.
                val currentLabel = if (currentLabelIndex in 0 until adapter.labels.size) adapter.labels[currentLabelIndex] else ""
                val currentLabelIndexs = wheelIndices[i]
                val currentLabelNum = if (currentLabelIndexs in 0 until adapter.subLabels.size) adapter.subLabels[currentLabelIndexs] else ""
                unitListPaint.getTextBounds(currentLabelNum, 0, currentLabelNum.length, textBounds)

                if (hasFadingEdges){
                    // Scaling pivots on the label's baseline point, so the label and its sub-label
                    // grow about the same spot.
                    canvas.scale(scale, scale, textX, y)
                }

                // Slots within one item of the centre are scaled above 1 and get an extra downward
                // offset from a dimension resource.
                val textDrawY = if (scale > 1f) y + context.getDimenPixelSize(R.dimen.zallezo_picker_time_y1) else y

                // Shift the number left when a unit text is shown beside it
                val unitX =  textX-10

                val unitX1 = if (unitText.isNotEmpty()) unitX else textX
                // Spreads rows by itemPadding per item of distance; with itemPadding 10, the slot
                // 100 px above the centre is drawn 10 px higher and the centre does not move.
                val textDrawY1=textDrawY+(diff*itemPadding / itemHeight.toFloat())
                canvas.drawText(currentLabel, unitX1, textDrawY1, timePaint)
                if (currentLabel.isNotBlank()) {
                    val textBounds1 = Rect()
                    timePaint.getTextBounds(currentLabel, 0, currentLabel.length, textBounds1)
                    unitListPaint.getTextBounds(currentLabelNum, 0, currentLabelNum.length, textBounds)
                    // Places the sub-label right of the label's measured half width, with its
                    // baseline one sub-label height below the label's top, raised 1 dp and lowered
                    // by unitVertical.
                    val x = textBounds1.width()/2+textX+context.getDimenPixelSize(R.dimen.zallezo_picker_time_x2)
                    // 绘制单位
                    canvas.drawText(currentLabelNum, x , textDrawY1 - textBounds1.height() + textBounds.height()-dpToPixels(1)+unitVertical, unitListPaint)
                }

                canvas.restore()
                y += itemHeight

            }
        }
        // Puts the unit text's left edge at the right edge of the widest measured label (centre
        // plus half of maxItemWidth plus half the unit's width) and centres it on the view's
        // middle.
        if (subLabels.size < 1) {
            unitPaint.getTextBounds(unitText, 0, unitText.length, unitTextBounds)
            val width= (right - left)
            val width2=width/2
            val unitX3=width2+maxItemWidth/2
            val unitX2 = (unitX3 + unitTextBounds.width() / 2).toFloat() // 计算单位的 x 坐标
            logViewDebug("onDraw  unitX: $unitX2  maxItemWith: $maxItemWidth ")
            canvas.save()
            canvas.drawText(unitText, unitX2, measuredHeight / 2f - unitTextBounds.centerY(), unitPaint)
            canvas.restore()
        }


    }

    /**
     * With itemHeight 100 and textHeight 40, scrollOffset becomes 70 - 100 = -30, so slot 2 sits
     * at baseline 170, centring its text in the middle row. Slots 0 and 4 lie outside the view.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            itemHeight = computeItemHeight()
            textHeight = abs(timePaint.fontMetricsInt.bottom + timePaint.fontMetricsInt.top)
            gapHeight = computeGapHeight()
            scrollOffset = itemHeight * visibleMiddleIndex() + (itemHeight + textHeight) / 2 - itemHeight * wheelMiddleIndex()
            baseOffset = scrollOffset
            updateFadingEdge()
        }
    }

    /**
     * Without layout params it measures as WRAP_CONTENT in both directions, and it adds padding
     * after resolving the size. The unit bounds are refreshed here as well.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val width= resolveMeasureSize(suggestedMinimumWidth, lp.width, widthMeasureSpec)
        val height = resolveMeasureSize(suggestedMinimumHeight, lp.height, heightMeasureSpec)
        unitPaint.getTextBounds(unitText, 0, unitText.length, unitTextBounds)

        setMeasuredDimension(paddingLeft + width+paddingRight,paddingTop+height+paddingBottom)
    }

    /**
     * Always consumes the event. Down stops any animation, moves past the touch slop drag the
     * wheel through scrollBy, and up either flings, snaps, or treats an undragged release as a tap
     * on a row.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)
        var deltaY: Float
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                logViewDebug("ACTION_DOWN   mTouchSlop:$touchSlop  ")
                pendingSelectionChange = false
                if (!overScroller.isFinished) {
                    overScroller.forceFinished(true)
                }
                if (!scroller.isFinished) {
                    scroller.forceFinished(true)
                }
                lastTouchY = event.y
                downY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                deltaY = event.y - lastTouchY
                // Stops the parent from intercepting once this view claims the drag.
                if (!isDragging && abs(deltaY) > touchSlop) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    logViewDebug("ACTION_MOVE  deltaY:$deltaY  mTouchSlop:${touchSlop}  ")

                    // Takes off the slot so the wheel starts from where the drag began; a 20 px
                    // move with a 16 px slop scrolls 4 px.
                    deltaY = when {
                        deltaY > 0 -> deltaY - touchSlop
                        else -> deltaY + touchSlop
                    }
                    if (scrollState != SCROLL_STATE_DRAGGING) scrollState = SCROLL_STATE_DRAGGING
                    isDragging = true
                }
                if (isDragging) {
                    scrollBy(0, deltaY.toInt())
                    invalidate()
                    lastTouchY = event.y
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pendingSelectionChange = true
                logViewDebug("ACTION_UP -- ACTION_CANCEL   mIsDragging:$isDragging，mVelocityTracker:$velocityTracker  ")
                if (isDragging && velocityTracker != null) {
                    isDragging = false
                    parent?.requestDisallowInterceptTouchEvent(false)
                    upY = event.y
                    val zoom=700
                    // The units argument comes from 700 dp converted to pixels, and the result is
                    // capped at maxFlingVelocity.
                    velocityTracker?.computeCurrentVelocity(dpToPixels(zoom) ,maxFlingVelocity.toFloat())
                    val initialVelocity = (velocityTracker?.yVelocity ?: 0f).toInt()

                    if (abs(initialVelocity) > minFlingVelocity) {
                        previousScrollY = 0
                        // Vertical range is unbounded, with an overscroll allowance of 0.9 of an
                        // item; scrollBy enforces the real ends.
                        overScroller.fling(
                            scrollX,
                            scrollY,
                            0,
                            initialVelocity,
                            0,
                            0,
                            Integer.MIN_VALUE,
                            Integer.MAX_VALUE,
                            0,
                            (computeItemHeight() * 0.9f).toInt()
                        )
                        postInvalidateOnAnimation()
                        if (scrollState != SCROLL_STATE_FLING) scrollState = SCROLL_STATE_FLING
                    } else {
                        // Too slow to fling, so the wheel snaps directly.
                        adjustItemVertical()
                    }
                    // The tracker is released only after a drag; a new one is obtained on the next
                    // event.
                    velocityTracker?.recycle()
                    velocityTracker = null
                } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                    // Tapping a row scrolls it to the centre over 300 ms: with itemHeight 100, a
                    // tap at y 250 gives offset 1 and a 100 px scroll up, a tap at y 30 gives -1,
                    // and the middle row gives 0.
                    val clickOffsetIndex = (event.y.toInt() / itemHeight) - visibleMiddleIndex()
                    previousScrollY = 0
                    overScroller.startScroll(0, 0, 0, -itemHeight * clickOffsetIndex, 300)
                    invalidate()
                }
                wheelIndices[wheelMiddleIndex()]

                if (pendingSelectionChange) {
                    logViewDebug("selectionUpChanged current  $currentIndex")
                    pendingSelectionChange = false
                }
            }
        }
        return true
    }

    /**
     * A positive y moves content down. At either end the wheel may move only back toward rest, is
     * pinned to baseOffset otherwise, and a non-drag animation is stopped there. In between, every
     * time the offset passes gapHeight from rest it is moved by one itemHeight and the indices
     * shift one slot, so the result stays within the gap. Finally the middle slot becomes
     * currentIndex, playing a click sound when it changed.
     */
    override fun scrollBy(x: Int, y: Int) {
        if (y == 0) {
            return
        }
        val gap = gapHeight
        logViewDebug("scrollBy  y: $y   gap: $gap ")
        // The middle slot at index 0 blocks further downward scrolling, which would bring earlier
        // items to the centre.
        if (y > 0 && (wheelIndices[wheelMiddleIndex()] <= 0 || wheelIndices[wheelMiddleIndex()] <= minIndex)) {
            val newOffset = scrollOffset + y
            if (newOffset - baseOffset < 0) {
                scrollOffset = newOffset
            } else {
                scrollOffset = baseOffset
                if (!overScroller.isFinished && !isDragging) {
                    overScroller.abortAnimation()
                    logViewDebug("scrollBy 111 abortAnimation ")
                }
            }
            return
        }
        if (y < 0 && (wheelIndices[wheelMiddleIndex()] >= maxWheelIndex() || wheelIndices[wheelMiddleIndex()] >= maxIndex)) {
            val newOffset = scrollOffset + y
            if (newOffset - baseOffset > 0) {
                scrollOffset = newOffset
            } else {
                scrollOffset = baseOffset
                if (!overScroller.isFinished && !isDragging) {
                    overScroller.abortAnimation()
                    logViewDebug("scrollBy 222 abortAnimation ")
                }
            }
            return
        }
        scrollOffset += y
        // With base -30, gap 60 and itemHeight 100, scrolling up 70 px gives offset -100, which
        // rotates to 0, with slots -2..2 becoming -1..3.
        while (scrollOffset - baseOffset < -gap) {
            scrollOffset += itemHeight
            //更改 labels
            for (i in 0 until wheelIndices.size - 1) {
                wheelIndices[i] = wheelIndices[i + 1]
                itemFlags[i] = itemFlags[i + 1]
            }
            wheelIndices[wheelIndices.size - 1] = wheelIndices[wheelIndices.size - 2] + 1
            itemFlags[wheelIndices.size - 1] = true

            // Reaching the last label snaps the offset back to rest so it cannot go past it.
            if (wheelIndices[wheelMiddleIndex()] >= maxWheelIndex() || wheelIndices[wheelMiddleIndex()] >= maxIndex) {
                scrollOffset = baseOffset
            }

        }
        while (scrollOffset - baseOffset > gap) {

            scrollOffset -= itemHeight
            for (i in wheelIndices.size - 1 downTo 1) {
                wheelIndices[i] = wheelIndices[i - 1]
                itemFlags[i] = itemFlags[i - 1]
            }
            wheelIndices[0] = wheelIndices[1] - 1
            itemFlags[0] = true

            // Reaching index 0 snaps the offset back to rest in the same way for the first label.
            if (wheelIndices[wheelMiddleIndex()] <= 0 || wheelIndices[wheelMiddleIndex()] <= minIndex) {
                scrollOffset = baseOffset
            }
        }

        val midIndex = wheelIndices[wheelMiddleIndex()]

        val current=currentIndex
        currentIndex=midIndex
        logViewDebug("selectionChanged current  $currentIndex"+ ", last current "+midIndex)
        if (current != midIndex && soundEffectEnabled) playSoundEffect(SoundEffectConstants.CLICK)
    }

    /**
     * The !! turns a null result from getDrawableOrNull into a NullPointerException. The drawable
     * then replaces backgroundDrawable in onDraw.
     */
    fun setXmlBackground( @DrawableRes resId: Int   ) {
        xmlBackground =context.getDrawableOrNull(resId)!!
        invalidate()
    }

    /**
     * Dims the whole view to 40 % opacity when disabled; touch handling does not check the enabled
     * state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (isEnabled) 1f else 0.4f
    }
}
