/*
 * Stores and reads one string in SharedPreferences under a fixed key, using the context of
 * CarSettingsInternalServiceRemote.getDefault(), so both calls depend on that default instance.
 */
package com.jallaza.pma.settings.remote.common

import com.jallaza.pma.settings.remote.biz.service.CarSettingsInternalServiceRemote
import com.jallaza.pma.settings.remote.utils.SharedPreferencesUtils

object RemoteSettings {
    const val KEY_FUNCTION_VALUE_CHANGED_CALLBACK = "key_function_value_changed_callback"

    fun setCallback(value: String) {
        SharedPreferencesUtils.putString(
            CarSettingsInternalServiceRemote.getDefault().context,
            KEY_FUNCTION_VALUE_CHANGED_CALLBACK,
            value
        )
    }

    fun getCallback(): String {
        // A missing value reads back as an empty string rather than null.
        return SharedPreferencesUtils.getString(
            CarSettingsInternalServiceRemote.getDefault().context,
            KEY_FUNCTION_VALUE_CHANGED_CALLBACK
        ) ?: ""
    }
}
