/*
 * Holds a shared listener list and calls onAppOpened on each listener, in list order.
 */
package com.zallezo.mediawidget.utils

import com.zallezo.mediawidget.base.IOpenAppListener

val listeners = arrayListOf<IOpenAppListener>()

fun notifyAppOpened(opened: Boolean) {
    listeners.forEach {
        it.onAppOpened()
    }
}
