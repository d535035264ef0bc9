/*
 * Wraps a private SharedPreferences file named by a key, with one cached wrapper per key in a
 * static map. getInstance always uses the fixed analysis_sdk_config key, so it returns the same
 * object each time, and saveBaseCarInfo writes with apply.
 */
package com.zallezo.sdk.analysis;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.SimpleArrayMap;

public final class SpUtils {

    /**
     * Depends on AppContext, which throws NullPointerException if no Application can be found.
     */
    public SpUtils(String key) {
        preferences = AppContext.getApplication()
                .getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    public SharedPreferences preferences;

    public void saveBaseCarInfo(String json) {
        preferences.edit().putString("base_car_info", json).apply();
    }

    public static final SimpleArrayMap<String, SpUtils> instances = new SimpleArrayMap<>();

    public static SpUtils getInstance() {
        String key = "analysis_sdk_config";
        key = key.trim().isEmpty() ? "spUtils" : key;
        SpUtils utils = instances.get(key);
        if (utils == null) {
            utils = new SpUtils(key);
            instances.put(key, utils);
        }
        return utils;
    }
}
