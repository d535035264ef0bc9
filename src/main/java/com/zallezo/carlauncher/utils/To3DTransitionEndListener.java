/*
 * Logs the end of the transition under the LauncherHelper tag, then asks the held LauncherHelper
 * to refresh its touch region. The listener keeps no other state, and it acts only when the
 * animation it is attached to ends.
 */
package com.zallezo.carlauncher.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.zallezo.common.log.Logger;

/**
 * Listens to the whole map-to-3D fade set of MapBitmapConsumer (a compiler-made class): once both
 * fades are over the 3D scene is in front, so the obscured touch region is rebuilt for it, as
 * ShowMapOnNavigationListener does for the map.
 */
public final class To3DTransitionEndListener extends AnimatorListenerAdapter {
    public final LauncherHelper launcherHelper;

    public To3DTransitionEndListener(LauncherHelper helper) {
        this.launcherHelper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        Logger.logWarning("animateTo3D: transition end", "LauncherHelper");
        launcherHelper.refreshTouchRegion();
    }
}
