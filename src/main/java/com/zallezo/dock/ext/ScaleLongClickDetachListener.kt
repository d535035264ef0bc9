/*
 * A listener for window attach and detach whose two callbacks have empty bodies.
 */
package com.zallezo.dock.ext

import android.view.View

class ScaleLongClickDetachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // do nothing
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
