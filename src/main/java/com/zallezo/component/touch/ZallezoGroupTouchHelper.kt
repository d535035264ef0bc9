/*
 * Exposes the host group's visible children to accessibility services as virtual views whose ids
 * are their child indexes. ExploreByTouchHelper gets the ids from getVisibleVirtualViews,
 * hit-tests with getVirtualViewAt and describes each id with onPopulateNodeForVirtualView, so all
 * three must use the same index scheme.
 */
package com.zallezo.component.touch

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper

/**
 * Presents each shown child of the host group as a virtual view, by its index; only clicks are
 * handled.
 */
class ZallezoGroupTouchHelper(private val host: ViewGroup) :
    ExploreByTouchHelper(host) {

    /**
     * Scans children in index order and returns the first visible one whose hit rectangle, in the
     * host's coordinates, holds the point. Coordinates are truncated, so x = 10.9 tests column 10.
     */
    override fun getVirtualViewAt(x: Float, y: Float): Int {
        val bounds = Rect()
        for (i in 0 until host.childCount) {
            val child = host.getChildAt(i)
            child.getHitRect(bounds)
            if (child.visibility == View.VISIBLE && bounds.contains(x.toInt(), y.toInt())) {
                return i
            }
        }
        // No visible child lies under the point, so no virtual view is reported.
        return INVALID_ID
    }

    override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
        for (i in 0 until host.childCount) {
            if (host.getChildAt(i).visibility == View.VISIBLE) {
                virtualViewIds.add(i)
            }
        }
    }

    /**
     * The id is used directly as a child index, so it must come from getVisibleVirtualViews or
     * getVirtualViewAt. ExploreByTouchHelper requires the parent bounds to be set here.
     */
    override fun onPopulateNodeForVirtualView(virtualViewId: Int, info: AccessibilityNodeInfoCompat) {
        val child = host.getChildAt(virtualViewId)
        val bounds = Rect()
        child.getHitRect(bounds)
        info.setBoundsInParent(bounds)
        info.contentDescription = child.contentDescription
        info.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK)
    }

    override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        when (action) {
            AccessibilityNodeInfoCompat.ACTION_CLICK -> {
                return true
            }

            else -> return false
        }
    }

    companion object
}
