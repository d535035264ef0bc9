/*
 * Bar-mode TV tab layout on ZallezoTVBaseTabLayout that inflates each tab from the default item
 * layout and tints its text and icon with a focus state list. Key dispatch keeps D-pad focus from
 * moving past the first or last tab unless mCanFocusOutFront is set. The indicator setters build
 * rounded MaterialShapeDrawables in the secondary color for the selected and focused states, sized
 * from tabIndicatorHeight, and reserve room for them through the container's padding.
 */
package com.zallezo.component.tv.tab

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.zallezo.component.tv.R
import com.zallezo.component.tv.databinding.ZallezoTvTabDefaultItemLayoutBinding
import com.zallezo.component.tv.extention.secondaryColor
import com.zallezo.zui_common.tv.ktx.createFocusStateList
import com.zallezo.zui_common.tv.tool.logInfo

open class ZallezoTVBarIndicatorTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ZallezoTVBaseTabLayout(context, attrs, defStyleAttr) {
    /**
     * Corner size in pixels shared by the selected and focused indicator drawables.
     */
    private var indicatorRadius = 0
    /**
     * When false, dispatchKeyEvent holds D-pad left at the first tab and right at the last tab.
     */
    var mCanFocusOutFront: Boolean = false

    /**
     * Ignores the passed view and returns a new unattached item, and sets bar mode on every call.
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

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only ACTION_DOWN presses of left and right are filtered. For example, with 5 tabs, right
        // on position 4 and left on position 0 return true and consume the press.
        return if (!mCanFocusOutFront) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        if (selectedTabPosition == tabCount - 1) {
                            true
                        } else {
                            // On any tab but the last, right returns false without calling super,
                            // so this layout does not pass that press on to its children.
                            false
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
            } else {
                super.dispatchKeyEvent(event)
            }
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    fun setSelectPosition(position: Int) {
        logInfo("setSelectPosition: $position")
        // Positions outside 0 until tabCount are ignored, and an in-range tab that is not a
        // ZallezoTVTabView makes the cast throw.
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

    fun setIndicatorRadius(radius: Int) {
        indicatorRadius = radius
        // tabIndicatorHeight is read at call time for the bounds height, while the width stays 0.
        selectedTabIndicator = MaterialShapeDrawable().apply {
            setCornerSize(indicatorRadius.toFloat())
            setFillColor(
                ColorStateList.valueOf(
                    this@ZallezoTVBarIndicatorTabLayout.secondaryColor()
                )
            )
            setBounds(0, 0, 0, tabIndicatorHeight)
        }
        setFocusedTabIndicator(
            MaterialShapeDrawable().apply {
                setCornerSize(indicatorRadius.toFloat())
                setFillColor(
                    ColorStateList.valueOf(
                        this@ZallezoTVBarIndicatorTabLayout.secondaryColor()
                    )
                )
            })
    }

    fun setIndicatorPaddingTop(paddingTop: Int) {
        // The sum goes into the container's bottom padding and the other sides are set to zero.
        // For example, paddingTop 8 and tabIndicatorHeight 4 give 12 pixels.
        ViewCompat.setPaddingRelative(container, 0, 0, 0, paddingTop + tabIndicatorHeight)
    }

    fun setFocusedIndicatorWidth(width: Int) {
        setTabFocusedIndicatorWidth(width)
    }

    fun setSelectedIndicatorWidth(width: Int) {
        setTabSelectedIndicatorWidth(width)
    }

    fun getSelectTabView(): View {
        // Throws rather than returning null when no tab exists at selectedTabPosition.
        return requireNotNull(getTabAt(selectedTabPosition) as ZallezoTVTabView)
    }

    fun setCanFocusOutFront(canFocus: Boolean) {
        this.mCanFocusOutFront = canFocus
    }

}
