/*
 * Horizontal TV tab layout on ZallezoTVBaseTabLayout whose tabs are inflated from the default item
 * layout, with text and icon tinted by a focus state list. Measuring passes the height spec
 * through a fallback to the container's minimum height dimension. Key dispatch stops D-pad focus
 * at the first and last tab unless mCanFocusOutFront is true. Selection by position goes through
 * the base class's selectTab.
 */
package com.zallezo.component.tv.tab

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import androidx.core.widget.ImageViewCompat
import com.zallezo.component.tv.R
import com.zallezo.component.tv.databinding.ZallezoTvTabDefaultItemLayoutBinding
import com.zallezo.zui_common.tv.ktx.createFocusStateList
import com.zallezo.zui_common.tv.ktx.dimenPixelSize
import com.zallezo.zui_common.tv.ktx.exactMeasureSpecOrDefault
import com.zallezo.zui_common.tv.tool.logInfo

open class ZallezoTVHorizontalTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ZallezoTVBaseTabLayout(context, attrs, defStyleAttr) {

    /**
     * Set by setCanFocusOutFront. While false, left and right presses at the ends stay inside the
     * layout.
     */
    var mCanFocusOutFront: Boolean = false

    /**
     * Both interpolators are lazy, so each is built on first access and then reused.
     */
    private val tabFocusedCollisionMagnifyInterpolator: Interpolator by lazy {
        ZallezoEaseCubicInterpolator(0.17f, 0.09f, 1.13f)
    }
    private val tabFocusedCollisionReduceInterpolator: Interpolator by lazy {
        ZallezoEaseCubicInterpolator(0.06f, 0.0f, 1.14f)
    }

    /**
     * Returns a new unattached item regardless of the passed view, and sets bar mode each time.
     */
    override fun createTabView(view: View?): View {
        isTabModeBar = true
        val tabView =
            LayoutInflater.from(context).inflate(R.layout.zallezo_tv_tab_default_item_layout, null, false)
                .apply {
                    ZallezoTvTabDefaultItemLayoutBinding.bind(this).apply {
                        text.setTextColor(createFocusStateList())
                        ImageViewCompat.setImageTintList(
                            icon, createFocusStateList()
                        )
                    }
                }
        return tabView
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height spec goes through exactMeasureSpecOrDefault with the container minimum height
        // dimension as its fallback, and the width spec is passed on unchanged.
        super.onMeasure(
            widthMeasureSpec, heightMeasureSpec.exactMeasureSpecOrDefault(
                context.dimenPixelSize(R.dimen.zallezo_tv_tab_container_min_height)
            )
        )
        heightMeasureSpec.exactMeasureSpecOrDefault(
            context.dimenPixelSize(R.dimen.zallezo_tv_tab_container_min_height)
        )
    }

    fun setSelectPosition(position: Int) {
        logInfo("setSelectPosition: $position")
        // Out-of-range positions do nothing, and an in-range tab that is not a ZallezoTVTabView
        // makes the cast throw.
        if (position >= 0 && position < tabCount) {
            selectTab(
                getTabAt(position) as ZallezoTVTabView,
                isCallOnFocus = true,
                isForceOnFocus = false,
                isForceSetPosition = true
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_DOWN of left or right is filtered. Right on the last tab and left on tab 0
        // return true to consume the press. Everything else, including right on inner tabs, goes
        // to super.
        return if (!mCanFocusOutFront) {
            when (event.action) {
                KeyEvent.ACTION_DOWN -> when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        if (selectedTabPosition == tabCount - 1) {
                            true
                        } else {
                            super.dispatchKeyEvent(event)
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (selectedTabPosition == 0) {
                            true
                        } else {
                            super.dispatchKeyEvent(event)
                        }
                    }

                    else -> {
                        super.dispatchKeyEvent(event)
                    }
                }

                else -> {
                    super.dispatchKeyEvent(event)
                }
            }
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    fun getSelectTabView(): View {
        // Throws rather than returning null if no tab exists at the selected position.
        return requireNotNull(getTabAt(selectedTabPosition) as ZallezoTVTabView)
    }

    fun setCanFocusOutFront(canFocus: Boolean) {
        this.mCanFocusOutFront = canFocus
    }

}
