/*
 * Receives attach and detach events for a view but does nothing in either callback.
 */
package com.zallezo.dock.ext

import android.view.View

class SetAlphaClickDetachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // do nothing
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
