/*
 * Compares the action by exact string, show before hide, and for a match logs it and hands a
 * TaskViewVisibilityRunnable holding the activity to runOnUiThread. That call runs the task at
 * once when already on the UI thread and posts it otherwise.
 */
package com.zallezo.carlauncher.cards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallezo.carlauncher.main.MainActivity;
import com.zallezo.common.log.Logger;

/**
 * Turns SR show and hide broadcasts into card visibility changes on the UI thread.
 */
class SRCardShowHideReceiver extends BroadcastReceiver {
    public static final int cardShowCode;
    public final MainActivity activity;

    static {
        // Assigned only here and final, so always 0.
        cardShowCode = 0;
    }

    public SRCardShowHideReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Show is checked first. Any other action falls through with no effect.
        boolean equals = intent.getAction().equals("jallatec.launcher3.SR_CARD_SHOW");
        MainActivity mainActivity = this.activity;
        if (equals) {
            Logger.logWarning("registerSRCardsOpenCloseReceiver recved:ACTION_SR_CARD_SHOW", "SRCardFragment");
            // Mode 0 shows the card; mode 1 hides it.
            mainActivity.runOnUiThread(new TaskViewVisibilityRunnable(0, mainActivity));
        } else if (intent.getAction().equals("jallatec.launcher3.SR_CARD_HIDE")) {
            Logger.logWarning("registerSRCardsOpenCloseReceiver recved:ACTION_SR_CARD_HIDE", "SRCardFragment");
            mainActivity.runOnUiThread(new TaskViewVisibilityRunnable(1, mainActivity));
        }
    }
}
