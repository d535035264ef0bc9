/*
 * Keeps one SPUtils per preferences file name and stores an app-list JSON string under one fixed
 * key in that file.
 */
package com.zallezo.sdk.multidisplay.utils;

import android.content.SharedPreferences;

import androidx.collection.SimpleArrayMap;

import com.zallezo.sdk.multidisplay.window.utils.CommonUtils;

public final class SPUtils {
    private static final SimpleArrayMap<String, SPUtils> instances = new SimpleArrayMap<>();
    private static final String KEY_APP_LIST_CACHE_DATA = "APP_LIST_CACHE_DATA";
    private SharedPreferences preferences;

    private SPUtils(String spName) {
        this.preferences = CommonUtils.getApplication().getSharedPreferences(spName, 0);
    }

    public static SPUtils getInstance() {
        // 文件名全为空白时退回到 "spUtils"
        String spName = "multidisplaySDK";
        // The literal's first character is not whitespace, so the loop breaks at i = 0 and the
        // name stays "multidisplaySDK".
        for(int i = 0; i < "multidisplaySDK".length(); ++i) {
            if (!Character.isWhitespace("multidisplaySDK".charAt(i))) {
                break;
            }

            if (i == "multidisplaySDK".length() - 1) {
                spName = "spUtils";
            }
        }

        // Created on first request for a name and reused for every later call.
        SPUtils spUtils = instances.get(spName);
        if (spUtils == null) {
            spUtils = new SPUtils(spName);
            instances.put(spName, spUtils);
        }

        return spUtils;
    }

    public final void saveAppListCache(String listJson) {
        // apply writes to disk asynchronously, but the in-memory value is visible to
        // getAppListCache immediately.
        this.preferences.edit().putString(KEY_APP_LIST_CACHE_DATA, listJson).apply();
    }

    public final String getAppListCache() {
        // Returns an empty string when no list has been saved.
        return this.preferences.getString(KEY_APP_LIST_CACHE_DATA, "");
    }
}
