/*
 * Drives a linear Scroller frame by frame. Each run reads the scroller's current position, reports
 * the move to the carrier as old and new coordinates, and posts itself again. Once
 * computeScrollOffset reports that the scroll has ended, it removes its pending callbacks and
 * notifies the carrier that scrolling finished.
 */
package com.dalvebex.floatball.libs.runner;

import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

public class ScrollRunner implements Runnable {

    public final Scroller scroller;
    public final ICarrier carrier;
    /**
     * These hold the position from the previous frame and are passed to onMove as the old
     * coordinates.
     */
    public int lastX, lastY;

    public ScrollRunner(ICarrier carrier) {
        this.carrier = carrier;
        scroller = new Scroller(carrier.getContext(), new LinearInterpolator());
    }

    @Override
    public final void run() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            carrier.onMove(lastX, lastY, x, y);
            carrier.post(this);
            lastX = x;
            lastY = y;
        } else {
            carrier.removeCallbacks(this);
            carrier.onScrollFinished();
        }
    }
}
