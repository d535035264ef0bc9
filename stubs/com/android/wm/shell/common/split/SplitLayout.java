/*
 * Stand-in for the WM shell's SplitLayout (AOSP WMShell shared library): only the divider animation step
 * that the launcher's shared animator listener (AnimatorUpdateDispatcher, case 0) runs. The animated value
 * is the divider's new position.
 */
package com.android.wm.shell.common.split;

import android.animation.ValueAnimator;

public class SplitLayout {
    private int mDividePosition;

    public static void applyAnimatorUpdate(SplitLayout layout, ValueAnimator animator) {
        layout.mDividePosition = (int) animator.getAnimatedValue();
    }
}
