/*
 * Holds touch-tracking state for one parent view group: the initial touch point, a direction, the
 * active pointer id and the platform touch slop.
 */
package com.zallezo.carlauncher.cards.springback;

import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SpringBackLayoutHelper {
    public float initialTouchX;
    public float initialTouchY;
    public final ViewGroup parentView;
    public int touchDirection;
    public final int touchSlop;
    /**
     * Starts at -1, before any pointer id has been stored.
     */
    public int activePointerId = -1;

    public SpringBackLayoutHelper(ViewGroup viewGroup) {
        this.parentView = viewGroup;
        // Slop is read once from the view's context, scaled for the display, and stays fixed
        // afterwards.
        this.touchSlop = ViewConfiguration.get(viewGroup.getContext()).getScaledTouchSlop();
    }
}
