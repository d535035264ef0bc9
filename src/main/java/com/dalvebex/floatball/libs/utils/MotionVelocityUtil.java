/*
 * Reads the device's scaled minimum and maximum fling velocities once, at construction, and keeps
 * a VelocityTracker field for callers to assign and use.
 */
package com.dalvebex.floatball.libs.utils;

import android.content.Context;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class MotionVelocityUtil {

    public final int maxFlingVelocity;
    public final int minFlingVelocity;

    /**
     * This starts as null, and nothing here obtains or recycles a tracker.
     */
    public VelocityTracker velocityTracker;

    public MotionVelocityUtil(Context context) {
        maxFlingVelocity = ViewConfiguration.get(context)
                .getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context)
                .getScaledMinimumFlingVelocity();

    }
}
