/*
 * An attach-state listener whose attach and detach callbacks both leave the view untouched.
 */
package com.zallezo.dock.ext

import android.view.View

class ScaleClickDetachListener : View.OnAttachStateChangeListener {


    override fun onViewAttachedToWindow(v: View) {
        // do nothing
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
