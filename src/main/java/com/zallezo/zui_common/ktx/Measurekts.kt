/*
 * Defers an action until a view has a positive measured size, through a global layout listener
 * that unregisters once a later pass reports an unchanged width.
 */
package com.zallezo.zui_common.ktx

import android.view.View
import android.view.ViewTreeObserver

/**
 * 在尺寸准备就绪后执行操作。
 *
 * @param action 在尺寸准备就绪后执行的操作
 */
inline fun <reified T : View> T.runWhenMeasured(crossinline action: (T) -> Unit) {
    if (measuredWidth > 0 && measuredHeight > 0) {
        action(this)
    } else {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            private var lastMeasuredWidth: Int? = null

            override fun onGlobalLayout() {
                // Null never equals a width, so removal needs a pass repeating a width already
                // handed to action; each new positive width runs action again.
                if (lastMeasuredWidth == measuredWidth) {
                    // 如果尺寸没有改变，则不会继续触发此回调
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    return
                }

                if (measuredWidth > 0 && measuredHeight > 0 && lastMeasuredWidth != measuredWidth) {
                    lastMeasuredWidth = measuredWidth
                    action(this@runWhenMeasured)
                }
            }
        })
    }
}
