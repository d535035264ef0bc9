package com.zallezo.component.touch

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper

/**
 * Each virtual-view callback throws NullPointerException, so this helper relies on j for action
 * handling.
 */
class ZallezoGroupTouchHelper protected constructor() :
    ExploreByTouchHelper(null) {

    override fun getVirtualViewAt(x: Float, y: Float): Int {
        throw NullPointerException()
    }

    override fun f(virtualViewIds: ArrayList<Int>) {
        throw NullPointerException()
    }

    override fun onPopulateNodeForVirtualView(virtualViewId: Int, info: AccessibilityNodeInfoCompat) {
        throw NullPointerException()
    }

    /**
     * Only ACTION_CLICK is reported as handled. Every other action returns false.
     */
    override fun j(virtualViewId: Int, action: Int): Boolean {
        when (action) {
            AccessibilityNodeInfoCompat.ACTION_CLICK -> {
                return true
            }

            else -> return false
        }
    }

    companion object
}
