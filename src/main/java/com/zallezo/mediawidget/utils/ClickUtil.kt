/*
 * Throttles clicks with time stamps. There are two global stamps, one for isRapidClick and one
 * shared by isClickTooFast and isClickTooFastWithin, plus a per-view stamp kept in each view's
 * clickTrigger tag. A check accepts a click only when there is no stamp yet or more than the
 * window has passed, and only accepted clicks update the stamp.
 */
package com.zallezo.mediawidget.utils

import android.view.View
import com.zallezo.mediawidget.base.R

object ClickUtil {
    private const val MIN_CLICK_DELAY = 500L

    private var lastGeneralClickTime = 0L
    private var lastFastClickTime = 0L

    @JvmStatic
    fun isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isClickable = if (lastFastClickTime != 0L && currentTime - lastFastClickTime <= MIN_CLICK_DELAY) {
            false
        } else {
            lastFastClickTime = currentTime
            true
        }
        return !isClickable
    }

    @JvmStatic
    fun isClickTooFast(): Boolean = isClickTooFastWithin(MIN_CLICK_DELAY)

    @JvmStatic
    fun isClickTooFastWithin(minClickDelay: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        // With a 500 ms window: after a click is accepted at 1000, a click at 1400 is too fast and
        // leaves the stamp at 1000, while a click at 1600 passes and sets the stamp to 1600.
        val isClickable = if (lastGeneralClickTime != 0L && currentTime - lastGeneralClickTime <= minClickDelay) {
            false
        } else {
            lastGeneralClickTime = currentTime
            true
        }
        return !isClickable
    }

    // The last click time of each view is kept in its clickTrigger tag
    @JvmStatic
    fun isViewRapidClick(view: View): Boolean {
        val lastTime = (view.getTag(R.id.clickTrigger) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        val isClickable = if (lastTime != 0L && currentTime - lastTime <= 1000L) {
            false
        } else {
            view.setTag(R.id.clickTrigger, currentTime)
            true
        }
        return !isClickable
    }
}

fun View.setSafeClickListener(onClick: (View) -> Unit) {
    this.setOnClickListener {
        if (!ClickUtil.isViewRapidClick(this)) {
            onClick(it)
        }
    }
}

fun getClickTriggerTime(view: View): Long {
    return (view.getTag(R.id.clickTrigger) as? Long) ?: 0L
}
