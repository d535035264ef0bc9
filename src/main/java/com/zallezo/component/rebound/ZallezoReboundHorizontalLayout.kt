/*
 * Subclasses ZallezoRefreshHorizontal with fixed presets set at construction: load-more and footer
 * pinning off, sticky and bounce flags on, fling ratio 0.4, resistance 6, drag rate 5 and a fling
 * bounce duration of 800. It also exposes a setter for mMinimumVelocity.
 */
package com.zallezo.component.rebound

import android.content.Context
import android.util.AttributeSet
import com.zallezo.component.refresh.ZallezoRefreshHorizontal

class ZallezoReboundHorizontalLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZallezoRefreshHorizontal(context, attrs) {


    init {
        isLoadMore = false
        mIsPinFooter = false
        isSticky = true
        mEnableLastTime = true
        mEnableSBounce = true
        mKeepFooterWhenRefresh = true

        headerFlingRatio = 0.4f

        resistance = 6f
        dragRate = 5f
        flingBounceDuration = 800
    }

    fun setMinimumVelocity(minimumVelocity: Int) {
        mMinimumVelocity = minimumVelocity
    }

}
