/*
 * Detects a long press from raw touch events. ACTION_DOWN schedules this Runnable on the
 * main-thread handler after the system long-press timeout. Moving beyond the touch slop, lifting
 * or cancelling removes it, and if it survives, run fires the callback.
 */
package com.zallezo.apps.ext

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 自定义的长按事件：按下后经过长按时长才触发，
 * 抬起、取消或移动超过阈值时不触发
 */
class CustomLongClickEvent(private val callback: () -> Unit) : View.OnTouchListener, Runnable {
    /**
     * This is public so the view extension can clear pending runs when the view detaches.
     */
    val handler = Handler(Looper.getMainLooper())

    private val touchSlop = ViewConfiguration.getTouchSlop()
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
    private var lastX = 0f
    private var lastY = 0f

    /**
     * Always returns false, so the touch is not consumed and clicks and other handling on the view
     * still run.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v == null || event == null) return false
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                // 按下的时候开启定时任务
                handler.removeCallbacks(this)
                // The earlier removeCallbacks makes sure only one pending run exists if a second
                // DOWN arrives before the timeout.
                handler.postDelayed(this, longPressTimeout)
            }
            MotionEvent.ACTION_MOVE -> {
                // 当然移动距离超过阈值，就停止触发长按事件
                if (abs(lastX - x) > touchSlop || abs(lastY - y) > touchSlop) {
                    handler.removeCallbacks(this)
                }
                // The reference point moves with every event, so each slop check measures the step
                // since the previous MOVE, not the distance from ACTION_DOWN.
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(this)
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(this)
            }
        }
        // 不在这里处理点击事件
        return false
    }

    /**
     * Runs on the main looper once the timeout passes with the press still held.
     */
    override fun run() {
        callback.invoke()
    }
}
