/*
 * Reacts to settings change notifications by reading the secure setting
 * setting_status_user_experience_improvement. The AnalysisProxy global switch is turned on only
 * when the setting equals 1.
 */
package com.zallezo.sdk.analysis;

import android.content.Context;
import android.database.ContentObserver;
import android.provider.Settings;
import android.util.Log;

import com.zallezo.sdk.analysis.impl.AnalysisProxy;

public final class SettingsSwitchObserver extends ContentObserver {

    public final Context context;

    public SettingsSwitchObserver(Context context) {
        // With a null Handler, onChange is delivered directly rather than posted to a Looper.
        super(null);
        this.context = context;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        try {
            int globalSwitch = Settings.Secure.getInt(context.getContentResolver(), "setting_status_user_experience_improvement");
            Log.d(AnalysisProxy.logTag," GlobalSwitch onChange " + globalSwitch);
            AnalysisProxy.setGlobalSwitch(globalSwitch == 1);
        } catch (Settings.SettingNotFoundException e) {
            Log.d(AnalysisProxy.logTag," GlobalSwitch onChange SettingNotFoundException " + e);
        }
    }
}
