/*
 * Lets the user drag the debug service's overlay window. On ACTION_DOWN it records the raw touch
 * point. On each ACTION_MOVE it adds the step since the last point to the service's window
 * LayoutParams and applies them through the WindowManager. It always returns false, so the touch
 * is not consumed, and click handling still receives it.
 */
package com.zallezo.carlauncher.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * 设置触摸事件（拖拽）
 */
class DebugViewDragListener implements View.OnTouchListener {

    /**
     * These are shared across events and set only on ACTION_DOWN; a move that arrives without a
     * prior down measures from 0,0, so the window jumps.
     */
    public int lastX, lastY;
    public final AdapterAPIDebugStatusServices service;

    public DebugViewDragListener(AdapterAPIDebugStatusServices service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Raw coordinates are screen-based, so they stay stable while the window itself moves
        // under the finger.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                // The last point is advanced on every move, so each update adds only the step
                // since the previous event.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                service.layoutParams.x += dx;
                service.layoutParams.y += dy;
                // Changing x and y has no visible effect until updateViewLayout reapplies the
                // params to the attached window.
                service.windowManager.updateViewLayout(service.debugView, service.layoutParams);
                break;
        }
        return false; // 允许点击和其他事件
    }
}
