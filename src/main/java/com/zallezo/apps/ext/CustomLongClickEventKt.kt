/*
 * Installs a CustomLongClickEvent as the ImageView's touch listener. It ties clearing the event's
 * pending handler messages to the view's attach state.
 */
package com.zallezo.apps.ext

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat

fun ImageView.setCustomLongClick(block: (v: View) -> Unit) {
    val customLongClickEvent = CustomLongClickEvent {
        // The block receives this ImageView, not the view passed to onTouch.
        block.invoke(this)
    }
    // This replaces any touch listener already set on the view.
    this.setOnTouchListener(customLongClickEvent)
    // 等view被释放掉时，解绑runnable的引用
    if (!ViewCompat.isAttachedToWindow(this)) {
        // If the view is detached right now, any pending messages are cleared at once and no
        // detach listener is added.
        customLongClickEvent.handler.removeCallbacksAndMessages(null)
    } else {
        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                // The listener removes itself, so cleanup runs on the first detach only.
                this@setCustomLongClick.removeOnAttachStateChangeListener(this)
                customLongClickEvent.handler.removeCallbacksAndMessages(null)
            }
        })
    }
}
