/*
 * Cleans up when the dialog content leaves its window: it unregisters itself and removes the
 * dialog's keyboard layout listener from the detached view's tree observer.
 */
package com.zallezo.component.dialog.common

import android.view.View

internal class DetachListener(
    private val attachedView: View,
    private val dialog: ZallezoFullDialog
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}
    override fun onViewDetachedFromWindow(v: View) {
        attachedView.removeOnAttachStateChangeListener(this)
        v.viewTreeObserver.removeOnGlobalLayoutListener(dialog.layoutListener)
    }
}
