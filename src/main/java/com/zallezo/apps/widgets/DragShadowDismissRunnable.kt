/*
 * Removes the shadow from its root and marks it as no longer attached.
 */
package com.zallezo.apps.widgets

internal class DragShadowDismissRunnable(val shadow: DragShadow) : Runnable {
    override fun run() {
        val parent = shadow.root
        parent.removeView(shadow)
        shadow.attached = false
    }
}
