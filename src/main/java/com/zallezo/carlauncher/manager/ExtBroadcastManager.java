/*
 * Turns an incoming broadcast intent into a LiveEventBus post. dispatch logs every action first
 * and then picks at most one branch. The home-click action posts the intent's int "type" extra as
 * an Integer. An action matching the ENTER_…_SCENE pattern posts the action string itself, so
 * observers tell scenes apart by the full action. Any other action is logged and ignored.
 */
package com.zallezo.carlauncher.manager;

import android.content.Intent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zallezo.common.log.Logger;

/**
 * Hands the broadcasts other apps send the home (CarLauncherApp registers its receiver,
 * ExtBroadcastReceiver) on to the home's event bus: CLICK_HOME as "key_back_to_home" with
 * the intent's "type" extra, each ENTER_*_SCENE action as "key_enter_scene_mode". The launcher
 * observes both keys while it is up.
 */
public final class ExtBroadcastManager {
    public static final String ACTION_CLICK_HOME = "jallatec.launcher3.action.CLICK_HOME";
    public static final String KEY_BACK_TO_HOME = "key_back_to_home";
    public static final String KEY_ENTER_SCENE_MODE = "key_enter_scene_mode";

    private ExtBroadcastManager() {
    }

    public static void dispatch(Intent intent) {
        String action = intent.getAction();
        Logger.logInfo("onReceive:" + action, "ExtBroadcastManager");
        // A null action cannot match either branch, so it is logged and dropped with no post.
        if (action == null) {
            return;
        }
        if (ACTION_CLICK_HOME.equals(action)) {
            // When the intent has no "type" extra, 0 is posted.
            LiveEventBus.get(KEY_BACK_TO_HOME, Integer.class).post(intent.getIntExtra("type", 0));
        } else if (action.startsWith("jallatec.launcher3.action.ENTER_") && action.endsWith("_SCENE")) {
            LiveEventBus.get(KEY_ENTER_SCENE_MODE, String.class).post(action);
        }
    }
}
