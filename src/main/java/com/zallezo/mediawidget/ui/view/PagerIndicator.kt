/*
 * Draws a row or column of dots for a pager's pages, with the selected page shown as a larger dot
 * in its own colour. The dot count comes from initialize, or from bindViewPager, which derives it
 * from a LoopViewPager adapter. The selection arrives through onPageSelected or setCurrentItem,
 * and both store currentItem and trigger a redraw. onMeasure and onDraw use the same geometry, so
 * the measured size ends exactly at the edge of the last dot. Each selection is also recorded in
 * pagePositions under currentPageKey.
 */
package com.zallezo.mediawidget.ui.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout.HORIZONTAL
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.viewpager.widget.ViewPager
import com.zallezo.mediawidget.R
import com.zallezo.mediawidget.base.IPageIndicator
import com.zallezo.mediawidget.utils.LogHelper
import com.zallezo.mediawidget.utils.ResourceUtils

/**
 * 页面指示器
 */
class PagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), IPageIndicator, ViewPager.OnPageChangeListener, SourceAppNameListener {

    val logTag = javaClass.simpleName
    internal var viewPager: ViewPager? = null
    /**
     * Number of dots drawn and measured; it stays 1 until initialize is called, so one dot shows
     * by default.
     */
    private var pageCount = 1
    /**
     * Index of the dot drawn with the select radius and colour; it is not clamped, so an index
     * outside 0 until pageCount leaves every dot unselected.
     */
    internal var currentItem = 0

    // 未选中颜色
    @ColorInt
    private var unselectColor = Color.WHITE

    // 选中颜色
    @ColorInt
    private var selectColor = Color.BLUE

    /**
     * 未选中半径
     */
    @Dimension
    private var unselectRadius = 0

    /**
     * 选中半径
     */
    @Dimension
    private var selectRadius = 0

    // 指示点间距
    @Dimension
    private var interval = 0

    /**
     * One fill paint serves every dot; onDraw changes its colour before each dot is drawn.
     */
    private val paint = Paint()

    // 横向或纵向
    private var orientation = HORIZONTAL

    // 按页面标识记录选中位置
    internal val pagePositions = HashMap<String, Int>()
    /**
     * Selects which pagePositions entry onPageSelected overwrites with the latest position.
     */
    internal var currentPageKey = ""

    init {
        paint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        context.obtainStyledAttributes(attrs, R.styleable.pager_indicator).apply {
            // 默认值设为0
            unselectRadius = getDimensionPixelSize(R.styleable.pager_indicator_unselect_radius, 0)
            // Missing attributes fall back, so the select radius becomes the unselect radius and
            // the select colour becomes the unselect colour; an unstyled indicator therefore draws
            // identical dots.
            selectRadius = getDimensionPixelSize(R.styleable.pager_indicator_select_radius, unselectRadius)
            unselectColor = getColor(R.styleable.pager_indicator_unselect_color, Color.WHITE)
            selectColor = getColor(R.styleable.pager_indicator_select_color, unselectColor)
            // The gap between dots defaults to 10 pixels.
            interval = getDimensionPixelSize(R.styleable.pager_indicator_interval, 10)

            // Any value other than HORIZONTAL is measured and drawn as a vertical column.
            orientation = getInt(R.styleable.pager_indicator_pager_orientation, HORIZONTAL)
        }.recycle()
    }

    /**
     * A LoopViewPager reports selection through its single onIndicatorCallback slot, which
     * replaces any earlier callback, while any other ViewPager gets this view added as a page
     * change listener; with no pager set, nothing happens.
     */
    fun addViewPagerScrollListener() {
        when (val vp = viewPager) {
            is LoopViewPager -> {
                val callback: (Int) -> Unit = { p -> onPageSelected(p) }
                vp.onIndicatorCallback = callback
            }
            else -> vp?.addOnPageChangeListener(this)
        }
    }

    /**
     * 指示器与viewpager关联, 只处理LoopViewPager
     */
    fun bindViewPager(vp: LoopViewPager) {
        viewPager = vp
        // bindViewPager sets the callback here, and attaching to a window sets the same callback
        // again, so repeating the setup changes nothing.
        vp.onIndicatorCallback = ::onPageSelected

        // 初始化数量
        vp.adapter?.apply {
            // An empty adapter leaves the count unchanged, counts above two are reduced by two,
            // and counts of one or two are used as is; for example, an adapter count of 7 gives 5
            // dots.
            if (count > 0) {
                if (count > 2) initialize(count - 2) else initialize(count)
            }
        }
    }

    override fun initialize(count: Int) {
        LogHelper.printLog(Log.VERBOSE, "initialize:$count", logTag)
        pageCount = count
        // The dot count changes the view's size, so a layout pass is requested rather than only a
        // redraw.
        requestLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LogHelper.printLog(Log.VERBOSE, "onAttachedToWindow$viewPager", logTag)
        addViewPagerScrollListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Colours are read again from the theme resources, replacing the colours that the XML
        // attributes set.
        unselectColor = ResourceUtils.getThemeColor(context, R.color.page_indicator_unselect)
        selectColor = ResourceUtils.getThemeColor(context, R.color.page_indicator_select)
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LogHelper.printLog(Log.VERBOSE, "onDetachedFromWindow", logTag)
        // Removes the listener that addViewPagerScrollListener adds for pagers other than
        // LoopViewPager.
        viewPager?.removeOnPageChangeListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val orientation = orientation
        val unselectRadius = unselectRadius
        val selectRadius = selectRadius
        val paint = paint
        val interval = interval

        // Dot i starts at i*(2*unselectRadius + interval). Dots after the selected one shift by a
        // further 2*(selectRadius - unselectRadius) to leave room for the larger dot, and
        // unselected dots move across by the radius difference so they sit centred. For example,
        // with unselect 4, select 6, interval 10 and current 1, the dots span x 0-8, 18-30 and
        // 40-48, and the small dots span y 2-10.
        if (orientation == HORIZONTAL) {
            for (i in 0 until pageCount) {
                var x1: Float
                val y1 = 0f
                var x2: Float
                val y2 = y1 + unselectRadius * 2

                if (i == currentItem) {
                    x1 = (i * unselectRadius * 2 + i * interval).toFloat()
                    x2 = x1 + 2 * selectRadius
                    paint.color = selectColor
                    // The corner radius equals half the side, so the rounded rect is drawn as a
                    // circle.
                    canvas?.drawRoundRect(
                        x1,
                        y1,
                        x2,
                        y1 + 2 * selectRadius,
                        selectRadius.toFloat(),
                        selectRadius.toFloat(),
                        paint
                    )
                } else {
                    var y11 = y1
                    if (i < currentItem) {
                        x1 = (i * unselectRadius * 2 + i * interval).toFloat()
                        x2 = x1 + unselectRadius * 2
                        y11 = y1 + (selectRadius - unselectRadius)
                    } else {
                        x1 = (i * unselectRadius * 2 + i * interval + 2 * (selectRadius - unselectRadius)).toFloat()
                        x2 = x1 + unselectRadius * 2
                        y11 = y1 + (selectRadius - unselectRadius)
                    }
                    paint.color = unselectColor
                    canvas?.drawRoundRect(
                        x1,
                        y11,
                        x2,
                        y2 + (selectRadius - unselectRadius),
                        unselectRadius.toFloat(),
                        unselectRadius.toFloat(),
                        paint
                    )
                }
            }
        } else {
            // Uses the same layout as the horizontal branch with the axes swapped: position runs
            // along y, and the radius difference centres the unselected dots on x.
            for (i in 0 until pageCount) {
                val x1 = 0f
                var y1: Float
                var y2: Float

                if (i == currentItem) {
                    y1 = (i * unselectRadius * 2 + i * interval).toFloat()
                    y2 = y1 + 2 * selectRadius
                    paint.color = selectColor
                    canvas?.drawRoundRect(
                        x1,
                        y1,
                        x1 + 2 * selectRadius,
                        y2,
                        selectRadius.toFloat(),
                        selectRadius.toFloat(),
                        paint
                    )
                } else {
                    var x11 = x1
                    if (i < currentItem) {
                        y1 = (i * unselectRadius * 2 + i * interval).toFloat()
                        y2 = y1 + unselectRadius * 2
                        x11 = x1 + (selectRadius - unselectRadius)
                    } else {
                        y1 = (i * unselectRadius * 2 + i * interval + 2 * (selectRadius - unselectRadius)).toFloat()
                        y2 = y1 + unselectRadius * 2
                        x11 = x1 + (selectRadius - unselectRadius)
                    }
                    paint.color = unselectColor
                    canvas?.drawRoundRect(
                        x11,
                        y1,
                        x11 + unselectRadius * 2,
                        y2,
                        unselectRadius.toFloat(),
                        unselectRadius.toFloat(),
                        paint
                    )
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no pages, the size from super is kept.
        if (pageCount <= 0) return
        val orientation = orientation
        val interval = interval
        val selectRadius = selectRadius
        val unselectRadius = unselectRadius
        if (orientation == HORIZONTAL) {
            // The length is one selected dot plus pageCount-1 unselected dots and gaps, which
            // matches the far edge of the last dot; with the example above that is 12 + 2*8 + 2*10
            // = 48. The cross size is the selected diameter.
            val measuredWidth = selectRadius * 2 + (pageCount - 1) * 2 * unselectRadius + (pageCount - 1) * interval
            setMeasuredDimension(measuredWidth, selectRadius * 2)
        } else {
            val measuredHeight = selectRadius * 2 + (pageCount - 1) * 2 * unselectRadius + (pageCount - 1) * interval
            setMeasuredDimension(selectRadius * 2, measuredHeight)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        LogHelper.printLog(Log.VERBOSE, "<<onPageSelected: $position", logTag)
        // currentItem is set here and again in setCurrentItem, which also redraws; the position is
        // then stored under the current key, overwriting any earlier entry.
        currentItem = position
        setCurrentItem(position)
        pagePositions[currentPageKey] = position
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)

    }

    override fun onSaveInstanceState(): Parcelable? = super.onSaveInstanceState()

    /**
     * Only a redraw is needed, because the selection changes neither the dot count nor the view
     * size.
     */
    override fun setCurrentItem(index: Int) {
        LogHelper.printLog(Log.VERBOSE, "setCurrentItem: $index", logTag)
        currentItem = index
        invalidate()
    }

}
