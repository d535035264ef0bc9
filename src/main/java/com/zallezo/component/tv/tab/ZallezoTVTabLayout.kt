/*
 * FrameLayout-based tab layout that keeps tab views in the tab container of an inflated binding, a
 * parallel mTabs list of tab data, and the selected index. setSelectPosition posts
 * applySelectPosition, which moves the selected state from the old child to the new one, updates
 * the container and indicator, scrolls the new tab into view and notifies the listener.
 * updateTabItemVisibility shows or hides each tab's item view from its icon, focus, selection and
 * visibility mode.
 */
package com.zallezo.component.tv.tab

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.zallezo.component.tv.R
import com.zallezo.component.tv.databinding.ZallezoTvTabLayoutBinding
import com.zallezo.zui_common.tv.ktx.dimenPixelSize
import com.zallezo.zui_common.tv.ktx.exactMeasureSpecOrDefault
import com.zallezo.zui_common.tv.tool.logInfo

open class ZallezoTVTabLayout protected constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Inflated lazily with attachToParent false, so the inflate call itself does not attach the
     * root to this layout.
     */
    val mBindingContainer: ZallezoTvTabLayoutBinding by lazy {
        ZallezoTvTabLayoutBinding.inflate(LayoutInflater.from(context), this, false)
    }

    val mHorizontalScrollView: HorizontalScrollView by lazy {
        HorizontalScrollView(context, null).apply {
            isHorizontalScrollBarEnabled = false
        }
    }

    val mVerticalScrollView: NestedScrollView by lazy {
        NestedScrollView(context, null).apply {
            isVerticalScrollBarEnabled = false
        }
    }

    /**
     * Parallel to the container children. Lookups by position throw IndexOutOfBoundsException when
     * a position has no entry.
     */
    private val mTabs: ArrayList<ZallezoTVTab> by lazy { ArrayList<ZallezoTVTab>() }

    /**
     * Index into both mTabs and the container. It starts at 0, so the first change treats entry 0
     * as the old tab.
     */
    internal var selectPosition = 0

    private var onTabSelectedListener: ((view: View, position: Int) -> Unit)? = null

    var mCanFocusOutFront = false

    private val innerInitListener = object : ZallezoTVOnTabFocusChangeListener {
        override fun onFocusGained() {
            //init时，不做任何处理
        }

        override fun onFocusLost() {
            logInfo("innerInitListener TabLayout失去焦点!")
        }
    }

    fun setCanFocusOutFront(canFocus: Boolean) {
        this.mCanFocusOutFront = canFocus
        mBindingContainer.zallezoTvTabContainer.setCanFocusOutFront(canFocus)
    }

    fun setOnTVTabSelectedListener(listener: (view: View, position: Int) -> Unit) {
        this.onTabSelectedListener = listener
    }

    fun setSelectPosition(position: Int) {
        // Posted, so the change runs on a later main-thread message, and this path always invokes
        // the listener.
        post {
            applySelectPosition(position, true)
        }
    }

    fun getOrientation(): Int {
        return mBindingContainer.zallezoTvTabContainer.orientation
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        logInfo("onMeasure")
        super.onMeasure(
            if (getOrientation() == LinearLayout.VERTICAL) {
                widthMeasureSpec.exactMeasureSpecOrDefault(
                    context.dimenPixelSize(R.dimen.zallezo_tv_tab_vertical_big_item_width)
                )
            } else {
                widthMeasureSpec
            }, heightMeasureSpec
        )
    }

    fun getSelectTabView(): View {
        return mBindingContainer.zallezoTvTabContainer.getChildAt(selectPosition)
    }

    /**
     * With icon left null, updateTabItemVisibility hides the item view for a tab of this base
     * type.
     */
    open class ZallezoTVTab {
        val icon: Drawable? = null
        val visibilityMode: Int = 0
    }

    private fun applySelectPosition(
        newSelectPosition: Int,
        needCallListener: Boolean
    ) {
        logInfo("oldSelectPosition: $selectPosition - newSelectPosition: $newSelectPosition")
        // Both lookups throw before any view state changes if either index has no entry in mTabs.
        val originTabItem = mTabs[selectPosition]
        val selectTabItem = mTabs[newSelectPosition]

        mBindingContainer.zallezoTvTabContainer.getChildAt(selectPosition)
            .setSelected(false)
        // This runs after setSelected(false), so the old tab's check sees it as unselected.
        updateTabItemVisibility(
            selectPosition,
            mBindingContainer.zallezoTvTabContainer.getChildAt(selectPosition)
        )
        mBindingContainer.zallezoTvTabContainer.getChildAt(newSelectPosition).setSelected(true)
        mBindingContainer.zallezoTvTabDicator.setSelected(true)
        mBindingContainer.zallezoTvTabContainer.mSelectView =
            mBindingContainer.zallezoTvTabContainer.getChildAt(
                newSelectPosition
            )
        // This is updated before the posted scroll runs, so getSelectTabView there returns the new
        // tab.
        selectPosition = newSelectPosition

        // Bring the newly selected tab into view
        post {
            val selectTabView = getSelectTabView()
            if (getOrientation() == LinearLayout.VERTICAL) {
                // The scroll target is the child's top or left edge. For example, a horizontal tab
                // at left 300 scrolls to x 300.
                mVerticalScrollView.smoothScrollTo(0, selectTabView.top)
            } else {
                mHorizontalScrollView.smoothScrollTo(selectTabView.left, 0)
            }
        }
        updateTabItemVisibility(
            newSelectPosition,
            mBindingContainer.zallezoTvTabContainer.getChildAt(newSelectPosition)
        )

        if (needCallListener) {
            onTabSelectedListener?.invoke(
                mBindingContainer.zallezoTvTabContainer.getChildAt(selectPosition),
                selectPosition
            )
        }
    }

    companion object

    fun updateTabItemVisibility(position: Int, parent: View) {
        logInfo("parent - ${parent.hasFocus()} - ${parent.isSelected}")
        val itemContainer = parent.findViewById<View>(R.id.zallezo_tablayout_tv_item_view)
            ?: return
        val tab = mTabs[position]
        val tabIcon = tab.icon
        val tabVisibilityMode: Int = tab.visibilityMode

        // Rules in order: no icon hides the item, a focused parent shows it, and mode 0 shows it.
        // Otherwise it shows only while selected. For example, an icon with mode 1 that is
        // unfocused and unselected is hidden.
        if (tabIcon == null) {
            itemContainer.isVisible = false
        } else {
            if (parent.hasFocus()) {
                itemContainer.isVisible = true
            } else {
                if (tabVisibilityMode == 0) {
                    itemContainer.isVisible = true
                } else {
                    if (parent.isSelected) {
                        itemContainer.isVisible = true
                    } else {
                        itemContainer.isVisible = false
                    }
                }
            }
        }
    }

}
