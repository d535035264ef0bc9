/*
 * A no-argument function whose invoke only reads SystemClock.uptimeMillis into a local value.
 */
package com.zallezo.dock.ext

import android.os.SystemClock

internal class AlphaClickAction : () -> Unit {
    override fun invoke() {
        val nowEventTime = SystemClock.uptimeMillis()
    }
}
