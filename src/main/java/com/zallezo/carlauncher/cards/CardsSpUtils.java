/*
 * Lazily opens the sp_card preferences file and reads whether cards are shown, defaulting to true
 * when the key is absent.
 */
package com.zallezo.carlauncher.cards;

import android.content.SharedPreferences;

import com.zallezo.carlauncher.CarLauncherApp;

public class CardsSpUtils {

    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences() {
        if (preferences == null) {
            // Mode 0 is MODE_PRIVATE. CarLauncherApp.instance must be set before the first call.
            preferences = CarLauncherApp.instance.getSharedPreferences("sp_card", 0);
        }
        return preferences;
    }

    public static boolean isShowCard() {
        return getPreferences().getBoolean("sp_key_show_card", true);
    }
}
