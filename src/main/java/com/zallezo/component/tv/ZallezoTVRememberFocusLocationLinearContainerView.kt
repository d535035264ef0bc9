/*
 * LinearLayout that remembers which direct child last held focus and sends focus back to it
 * whenever focus re-enters from outside. requestChildFocus records that child and raises
 * onFocusGained, and addFocusables and onRequestFocusInDescendants steer incoming focus to it.
 * dispatchKeyEvent uses updateFocusContainment to track whether a D-pad move leaves the container,
 * which raises onFocusLost, and it can hold focus at the first or last child. Each child's tag
 * must be an Int equal to its index.
 */
package com.zallezo.component.tv

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import com.zallezo.component.tv.tab.ZallezoTVOnTabFocusChangeListener
import com.zallezo.zui_common.tv.tool.logInfo

open class ZallezoTVRememberFocusLocationLinearContainerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : LinearLayout(context, attr) {

    /**
     * True while focus is taken to be inside; it decides whether addFocusables offers all children
     * or only mSelectView.
     */
    private var containFocus = false

    /**
     * Set by requestChildFocus to the direct child that holds focus.
     */
    var mSelectView: View? = null

    var mOnFocusChangeListener: ZallezoTVOnTabFocusChangeListener? = null

    /**
     * 选中项为首尾项时，焦点是否可以移出容器
     */
    var mCanFocusOutFront: Boolean = false

    init {
        isFocusableInTouchMode = false
        // Children are offered focus before the container itself.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        val array = context.obtainStyledAttributes(
            attr, R.styleable.ZallezoTVRememberFocusLocationLinearContainerView
        )
        try {
            mCanFocusOutFront = array.getBoolean(
                R.styleable.ZallezoTVRememberFocusLocationLinearContainerView_focusOutFront, false
            )
        } finally {
            array.recycle()
        }
    }

    fun updateFocusContainment(direction: Int) {
        // If no view is found in that direction, nothing changes.
        var parent: View? = focusSearch(direction)
        if (parent != null) {
            // 向上找到父布局
            var parentView: ViewParent? = parent.parent
            // Climbs from the candidate toward the root; the loop ends at this container, at a
            // parent that is not a View, or at the top.
            while (parentView != null && parentView != this) {
                if (parentView is View) {
                    parent = parentView
                    parentView = parent.parent
                } else {
                    break
                }

            }
            // 是否在当前容器内
            if (parentView != this) {
                // The candidate lies outside, so the move leaves the container.
                containFocus = false
                val listener = mOnFocusChangeListener
                if (listener != null) {
                    findFocus()
                    listener.onFocusLost()
                }
            } else {
                containFocus = true
            }
        }
    }

    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        // From outside, only the remembered child is offered, so focus entering the container
        // lands on it. Once focus is inside, normal search covers all children.
        if (mSelectView == null || containFocus) {
            super.addFocusables(views, direction, focusableMode)
        } else if (views != null) {
            // 获取焦点时找到当前项
            views.add(mSelectView!!)
        }
        logInfo("RememberFocusLocation  addFocusables ${mSelectView?.tag} ${containFocus}")
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        var isDispatchKeyHandled = true;
        // Key releases pass straight through; only presses are checked.
        if (event.action == KeyEvent.ACTION_UP) {
            return super.dispatchKeyEvent(event)
        }
        // 纵向布局
        if (orientation == LinearLayout.VERTICAL) {
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    // In a vertical list, left and right move across the axis, so they may leave
                    // the container.
                    updateFocusContainment(FOCUS_LEFT)
                    logInfo("RememberFocusLocation 纵向布局, 按下了左按键. containFocus: $containFocus")
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    updateFocusContainment(FOCUS_RIGHT)
                    logInfo("RememberFocusLocation 纵向布局, 按下了右按键. containFocus: $containFocus")
                }
                // 选中项已在首尾且不允许移出时消费按键
                KeyEvent.KEYCODE_DPAD_UP -> {
                    logInfo("RememberFocusLocation 纵向布局, 按下了上按键. containFocus: $containFocus - ${mSelectView?.tag}")

                    // The cast needs mSelectView to be set with an Int tag. At index 0 the press
                    // is consumed when leaving is not allowed, which keeps focus in place.
                    if (mSelectView?.tag as Int == 0 && !mCanFocusOutFront) {
                        return isDispatchKeyHandled
                    }
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Example: with five children, tag 4 is the last item. If mCanFocusOutFront is
                    // false the press is consumed; otherwise containment is checked before the
                    // move.
                    if (mSelectView?.tag as Int == childCount - 1) {
                        if (!mCanFocusOutFront) {
                            return isDispatchKeyHandled
                        }
                        updateFocusContainment(FOCUS_DOWN)
                    }
                }
            }
        } else {
            // 横向布局
            when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // In a horizontal list, up and down move across the axis, so they may leave
                    // the container.
                    updateFocusContainment(FOCUS_UP)
                    logInfo("RememberFocusLocation 横向布局, 按下了上按键. containFocus: $containFocus")
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    updateFocusContainment(FOCUS_DOWN)
                    logInfo("RememberFocusLocation 横向布局, 按下了下按键. containFocus: $containFocus")
                }
                // 选中项已在首尾且不允许移出时消费按键
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (mSelectView?.tag as Int == 0 && !mCanFocusOutFront) {
                        return isDispatchKeyHandled
                    }
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Same rule as at the start: at the last index the press is consumed unless
                    // leaving is allowed.
                    if (mSelectView?.tag as Int == childCount - 1 && !mCanFocusOutFront) {
                        return isDispatchKeyHandled;
                    }
                }
            }
        }
        // Presses that are not consumed go on to normal dispatch and focus search.
        return super.dispatchKeyEvent(event)
    }

    /**
     * 获取焦点时进行选中View的判断
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        logInfo("RememberFocusLocation  onRequestFocusInDescendants mSelectView: ${mSelectView?.tag}")
        // Sends incoming focus straight to the remembered child instead of the default first
        // focusable one.
        if (mSelectView != null) {
            return mSelectView!!.requestFocus(direction, previouslyFocusedRect)
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
    }

    override fun requestChildFocus(child: View?, focused: View?) {
        logInfo("RememberFocusLocation  requestChildFocus: ${child} - ${focused}")
        // onFocusGained fires once per entry. containFocus stays true until updateFocusContainment
        // or setContainerFocus clears it.
        if (!containFocus) {
            containFocus = true
            mOnFocusChangeListener?.onFocusGained()
        }
        mSelectView = child
        super.requestChildFocus(child, focused)
    }

    fun setCanFocusOutFront(canFocus: Boolean) {
        mCanFocusOutFront = canFocus
    }

    /**
     * Setting false makes the next addFocusables call offer only mSelectView.
     */
    fun setContainerFocus(containFocus: Boolean) {
        this.containFocus = containFocus
    }

    fun setTVOnFocusChangeListener(onTabFocusChangeListener: ZallezoTVOnTabFocusChangeListener) {
        this.mOnFocusChangeListener = onTabFocusChangeListener
    }
}
