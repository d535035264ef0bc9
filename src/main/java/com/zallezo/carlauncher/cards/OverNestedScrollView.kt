/*
 * A NestedScrollView that keeps only vertical drags for itself: onInterceptTouchEvent compares
 * each move with the previous touch point and hands mostly horizontal moves back to the children.
 * Every scroll change rebuilds the outlines of the content's children, and a focus request is
 * ignored when the focused view is not inside the requesting child.
 */
package com.zallezo.carlauncher.cards

import android.content.Context
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import jallatec.launcher3.R
import kotlin.math.abs

class OverNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs, 0) {
    private var paint: Paint? = null

    init {

        // The Paint is created only above API level S; below that, paint stays null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            paint = Paint()
            paint!!.isAntiAlias = true
            val dragHandleColor =
                resources.getColor(R.color.drag_handle_color, context.theme)
            paint!!.color = dragHandleColor

            val left = resources.getDimensionPixelSize(R.dimen.card_left_margin)
            RectF(
                (left + 150 + 87).toFloat(),
                14.0f,
                (left + 150 + 87 + 150 + 37).toFloat(),
                24.0f
            )
        }
    }

    override fun getVerticalFadingEdgeLength(): Int {
        // Fixed at 50 pixels, whatever the view size.
        return 50
    }

    private val lastTouchPoint = PointF()
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var handled = super.onInterceptTouchEvent(ev)
        if (handled && ev.action == MotionEvent.ACTION_MOVE) {
            // Example: previous point (100, 200) and a move to (130, 210) give dx 30 against dy
            // 10, so the move is not intercepted and the child keeps it.
            if (abs(ev.x - lastTouchPoint.x) > abs(ev.y - lastTouchPoint.y)) {
                handled = false
            }
        }
        // Updated on every event, including down, so the next move is measured from the latest
        // point.
        lastTouchPoint[ev.x] = ev.y
        return handled
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        (getChildAt(0) as? ViewGroup)?.let {
            for (i in 0 until it.childCount) {
                // Each child's outline is recomputed after every change of scroll offset.
                it.getChildAt(i).invalidateOutline()
            }
        }
    }

    /**
     *  如果获得焦点的view不在child中，则忽略这次焦点变化
     *
     */
    override fun requestChildFocus(child: View, focused: View) {
        // Any descendant of child counts, however deep it is nested.
        if (isDescendantOf(child, focused)) {
            super.requestChildFocus(child, focused)
        }
    }

    private fun isDescendantOf(ancestor: View, view: View): Boolean {
        var current: View? = view
        while (current != null) {
            if (current === ancestor) return true
            // The walk stops when a parent is not a View, as at the root, and then returns false.
            current = current.parent as? View
        }
        return false
    }
}
