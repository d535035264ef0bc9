/*
 * Handles an Intent delivered to the launcher. When it carries eva_switch_launcher, the overlay is
 * closed and the requested launcher type is compared with the key_current_launcher system setting,
 * switching only when they differ. An exception from a bad intent is caught and logged instead of
 * thrown.
 */
package com.zallezo.carlauncher.utils;

import android.content.Intent;
import android.provider.Settings;

import androidx.core.util.Consumer;

import com.zallezo.carlauncher.CarLauncherApp;
import com.zallezo.common.log.Logger;

/**
 * LauncherHelper.onNewIntent 内 Consumer<Intent> 回调
 */
public final class LauncherIntentConsumer implements Consumer<Intent> {

    private final LauncherHelper helper;

    public LauncherIntentConsumer(LauncherHelper helper) {
        this.helper = helper;
    }

    @Override
    public void accept(Intent intent) {
        try {
            if (intent == null) {
                return;
            }
            if (intent.hasExtra("eva_switch_launcher")) {
                // Closed even when the requested type matches the current one and no switch
                // follows.
                helper.closeOverlay();
                int launcherType = intent.getIntExtra("eva_switch_launcher", 1);
                int curLauncherType = Settings.System.getInt(CarLauncherApp.instance.getContentResolver(), "key_current_launcher", 1);
                String switchFrom = "onNewIntent";
                if (intent.hasExtra("key_switch_launcher_from")) {
                    switchFrom = intent.getStringExtra("key_switch_launcher_from");
                }
                Logger.logWarning("onNewIntent-> launcherType:" + launcherType + ",curLauncherType:" + curLauncherType + ",switchFrom=" + switchFrom, "LauncherHelper");
                // Example: requested 0 with setting 1 switches to 3D; requested 1 with setting 0
                // switches to the map; any other differing value does nothing.
                if (launcherType != curLauncherType) {
                    if (launcherType == 0) {
                        helper.switchTo3D(switchFrom);
                    } else if (launcherType == 1) {
                        helper.switchToMap(switchFrom);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logWarning("onNewIntent Exception " + e, "LauncherHelper");
        }
    }
}
