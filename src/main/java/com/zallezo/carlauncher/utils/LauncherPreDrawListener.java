/*
 * Forwards each pre-draw pass of the view tree it is registered on to
 * LauncherHelper.onActivityResumed, with the stored helper and activity.
 */
package com.zallezo.carlauncher.utils;

import android.view.ViewTreeObserver;

import com.zallezo.carlauncher.main.MainActivity;

/**
 * PreDraw 时委派给 LauncherHelper.onActivityResumed
 */
public final class LauncherPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private final LauncherHelper helper;
    private final MainActivity activity;

    public LauncherPreDrawListener(LauncherHelper helper, MainActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        LauncherHelper.onActivityResumed(helper, activity);
        // Returning true lets the pending frame draw.
        return true;
    }
}
