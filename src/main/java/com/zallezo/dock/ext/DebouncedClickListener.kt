/*
 * Wraps a click callback so that rapid repeats are dropped, keeping the timing state in a
 * process-wide singleton shared by every listener of the same type. Type 0 uses this package's
 * ViewClickDelay, and any other type uses the ViewClickDelay in com.zallezo.lib.apps.ext in the
 * same way. A click whose id differs from the last recorded id always runs, so alternating between
 * two views is never throttled.
 */
package com.zallezo.dock.ext

import android.os.SystemClock
import android.view.View

// Repeated clicks on the same view within the delay are ignored
class DebouncedClickListener(
    val viewId: Int,
    val callback: () -> Unit,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0 -> {
                // A dropped click leaves lastClickTime unchanged, so the window is measured from
                // the last run, not from the last tap.
                if (viewId != ViewClickDelay.lastClickId) {
                    ViewClickDelay.lastClickId = viewId
                    ViewClickDelay.lastClickTime = SystemClock.elapsedRealtime()
                    callback.invoke()
                } else {
                    val nowTime = SystemClock.elapsedRealtime()
                    // Example: a run at 1000 ms, then a click at 1300 ms is dropped (300 ≤ 500),
                    // and a click at 1600 ms runs and moves the mark to 1600.
                    if (nowTime - ViewClickDelay.lastClickTime > ViewClickDelay.DELAY_MILLIS) {
                        ViewClickDelay.lastClickTime = nowTime
                        callback.invoke()
                    }
                }
            }
            else -> {
                // The id is recorded in that object's clickCount field, and its own clickDelay
                // sets the window.
                if (viewId != com.zallezo.lib.apps.ext.ViewClickDelay.clickCount) {
                    com.zallezo.lib.apps.ext.ViewClickDelay.clickCount = viewId
                    com.zallezo.lib.apps.ext.ViewClickDelay.lastClickTime = SystemClock.elapsedRealtime()
                    callback.invoke()
                } else {
                    val nowTime = SystemClock.elapsedRealtime()
                    if (nowTime - com.zallezo.lib.apps.ext.ViewClickDelay.lastClickTime > com.zallezo.lib.apps.ext.ViewClickDelay.clickDelay) {
                        com.zallezo.lib.apps.ext.ViewClickDelay.lastClickTime = nowTime
                        callback.invoke()
                    }
                }
            }
        }
    }
}
