/*
 * Moves the floating debug window with the finger. ACTION_DOWN stores the raw point, and each
 * ACTION_MOVE shifts the service's LayoutParams x and y by the change and reapplies them to
 * rootView through the service's WindowManager. Other actions, such as UP, are ignored. false is
 * always returned, leaving the event unconsumed.
 */
package com.zallezo.carlauncher.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class FloatViewDragListener implements View.OnTouchListener {

    /**
     * Zero until the first ACTION_DOWN; after that they hold the last raw point seen.
     */
    public int lastX, lastY;
    public final FloatDebugViewService service;

    public FloatViewDragListener(FloatDebugViewService service) {
        this.service = service;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used because view-relative ones shift as the window is moved.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                // Deltas come from the previous event, not the down point. For example, moves at
                // 100, 110 and 125 shift x by 10, then by 15.
                service.layoutParams.x += dx;
                service.layoutParams.y += dy;
                // The window only moves once updateViewLayout applies the edited params.
                service.windowManager.updateViewLayout(service.rootView, service.layoutParams);
                break;
        }
        return false; // 允许点击和其他事件
    }
}
