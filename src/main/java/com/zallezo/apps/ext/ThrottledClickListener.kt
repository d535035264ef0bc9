/*
 * Drops clicks that arrive within a minimum interval of the last accepted click. The interval is
 * measured with uptimeMillis.
 */
package com.zallezo.apps.ext

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

class ThrottledClickListener(
    private val lastInvoke: Ref.LongRef,
    private val intervalMillis: Int,
    private val callback: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val now = SystemClock.uptimeMillis()
        // The comparison is strict. With last = 1000 and interval 300, a click at 1300 is ignored
        // and one at 1301 fires. A zero start value lets the first click through.
        if (now - lastInvoke.element > intervalMillis) {
            callback()
            // The time is stored only after the callback returns, so a callback that throws leaves
            // the throttle unchanged.
            lastInvoke.element = now
        }
    }
}
