/*
 * Ignores the observed value and, on every change, calls LauncherHelper.onNewIntent with the
 * stored helper and activity, so the value serves only as a trigger.
 */
package com.zallezo.carlauncher.utils;

import androidx.lifecycle.Observer;

import com.zallezo.carlauncher.main.MainActivity;

/**
 * 数据变化时委派给 LauncherHelper.onNewIntent
 */
public final class LauncherStateObserver implements Observer {

    private final LauncherHelper helper;
    private final MainActivity activity;

    public LauncherStateObserver(LauncherHelper helper, MainActivity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        LauncherHelper.onNewIntent(helper, activity);
    }
}
