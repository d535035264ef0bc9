/*
 * Debounces clicks using state shared across listeners in ViewClickDelay. A click under a new key
 * runs at once and takes over the key; a repeat under the same key runs only after delayMillis has
 * passed.
 */
package com.zallezo.scenario.customization.carditem.ext

import android.view.View

class DebouncedClickListener(
    private val clickKey: Int,
    private val action: () -> Unit,
    private val delayMillis: Long,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (clickKey != ViewClickDelay.lastClickKey) {
            ViewClickDelay.lastClickKey = clickKey
            ViewClickDelay.lastClickTime = System.currentTimeMillis()
            action()
            return
        }
        val currentTime = System.currentTimeMillis()
        // The check is strictly greater, so with 500 ms a repeat at exactly 500 ms is dropped.
        if (currentTime - ViewClickDelay.lastClickTime > delayMillis) {
            ViewClickDelay.lastClickTime = currentTime
            action()
        }
    }
}
