/*
 * Deferred step that either centers a drag shadow on a target point and reveals it, or moves a
 * shared task view's surface to that point, chosen by the mode value.
 */
package com.zallezo.dock.widgets

import android.util.Log
import android.view.View
import com.zallezo.taskview.SharedTaskView

/**
 * 延迟任务：模式为 SHOW_TYPE 时将拖拽阴影移到目标位置并显示，否则设置共享任务视图的 Surface 位置
 */
class DragShadowShowTask(
    private val targetX: Float,
    private val targetY: Float,
    private val mode: Int,
    private val view: View,
) :
    Runnable {
    override fun run() {
        when (mode) {
            DragShadowView.SHOW_TYPE -> {
                val dragShadow = view as DragShadowView
                Log.d(
                    TAG,
                    "show: width=${dragShadow.width}, height=${dragShadow.height}"
                )
                dragShadow.moveTo(targetX, targetY)
                dragShadow.visibility = View.VISIBLE
                // Listeners hear true only after the shadow is already visible.
                dragShadow.visibilityCallback?.invoke(true)
            }

            else -> {
                // Any mode other than SHOW_TYPE casts to SharedTaskView, so the view must match
                // the mode or the cast throws ClassCastException.
                val taskView = view as SharedTaskView
                SharedTaskView.setSurfacePositionNow(taskView, targetX, targetY)
            }
        }
    }
}

/**
 * Top-level private, so it does not clash with the TAG in DragShadowView.kt.
 */
private const val TAG = "DragShadowView"
