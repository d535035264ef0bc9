/*
 * Touch listener that tracks one press on a view. Down records the time and position and marks the
 * view pressed. Move checks the distance from the last point and, past the threshold, removes any
 * pending post of this object from the main-thread handler. Up and cancel clear the pressed state.
 * Every event with a non-null view and event is consumed.
 */
package com.zallezo.dock.ext

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 基础点击事件
 */
internal abstract class BaseClickEvent : View.OnTouchListener, Runnable {
    /**
     * Twice the system touch slop, checked on each axis alone.
     */
    private val longClickDistance: Int = ViewConfiguration.getTouchSlop() * 2//获取可以视为无效点击时滑动距离。
    private val longPressTimeOut: Long = ViewConfiguration.getLongPressTimeout().toLong()//获取长按的超时时间
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var downTime: Long = 0
    private var downX: Float = 0f
    private var downY: Float = 0f
    private lateinit var targetView: View

    @SuppressLint("ClickableViewAccessibility")
    final override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null view or event returns false, so the event is left to other handlers.
        v ?: return false
        event ?: return false
        // Kept from the latest event so that up and cancel clear pressed on the same view.
        targetView = v
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {//按下
                Log.d("Dock_BaseClickEvent", "ACTION_DOWN")
                downTime = SystemClock.uptimeMillis()//按下的时候记录一个时间
                downX = event.x
                downY = event.y
                targetView.isPressed = true
            }

            MotionEvent.ACTION_MOVE -> {//移动
                val dx = abs(downX - event.x)
                val dy = abs(downY - event.y)
                Log.d("Dock_BaseClickEvent", "ACTION_MOVE: dx=$dx, dy=$dy")
                if (dx > longClickDistance || dy > longClickDistance) {//移动距离超过阈值，不再视为长按
                    Log.d("Dock_BaseClickEvent", "ACTION_MOVE: cancel long click")
                    handler.removeCallbacks(this)//取消长按
                }
                // The reference point moves with every event, so the threshold applies to each
                // step and not the total: with a threshold of 16, three 10 px moves never cancel.
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_UP -> {//抬起
                Log.d("Dock_BaseClickEvent", "ACTION_UP")
                targetView.isPressed = false
            }

            MotionEvent.ACTION_CANCEL -> {
                Log.d("Dock_BaseClickEvent", "ACTION_CANCEL")
                targetView.isPressed = false
            }
        }
        return true
    }

    final override fun run() {}
}
