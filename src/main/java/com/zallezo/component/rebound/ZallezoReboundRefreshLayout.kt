/*
 * Holds the header, footer and inner-scroll helper references and a spring-back mode number. It
 * also replaces the vertical fading-edge strengths with values set from outside. Fading edges are
 * switched on in init, and the framework reads the strengths through the overridden getters
 * whenever it draws them.
 */
package com.zallezo.component.rebound

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Layout that springs back when its content is pulled past an end, with an optional refresh
 * header and load-more footer. Its fading edges are driven from the inner scroll view's
 * position through [innerScrollViewHelper].
 */
class ZallezoReboundRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var refreshHeader: View? = null
    var refreshFooter: View? = null
    var innerScrollViewHelper: ZallezoReboundInnerScrollViewHelper? = null

    /** 0 springs back at both ends; the other modes keep one end fixed. */
    var springBackMode = 0
        private set

    private var topFadingStrength = 0f
    private var bottomFadingStrength = 0f

    init {
        isVerticalFadingEdgeEnabled = true
    }

    fun setSpringBackMode(mode: Int) {
        springBackMode = mode
    }

    /**
     * The value is only stored and shows on the next draw, because nothing here invalidates.
     */
    fun setTopFadingEdgeStrength(strength: Float) {
        topFadingStrength = strength
    }

    fun setBottomFadingEdgeStrength(strength: Float) {
        bottomFadingStrength = strength
    }

    override fun getTopFadingEdgeStrength(): Float = topFadingStrength

    override fun getBottomFadingEdgeStrength(): Float = bottomFadingStrength
}
