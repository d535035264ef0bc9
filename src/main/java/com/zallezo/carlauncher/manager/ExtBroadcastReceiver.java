/*
 * Does no filtering of its own: every intent this receiver gets, whatever its action, goes
 * unchanged and synchronously to ExtBroadcastManager.dispatch.
 */
package com.zallezo.carlauncher.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver CarLauncherApp registers for CLICK_HOME and the ENTER_*_SCENE actions; each intent
 * goes to ExtBroadcastManager.
 */
public final class ExtBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ExtBroadcastManager.dispatch(intent);
    }
}
