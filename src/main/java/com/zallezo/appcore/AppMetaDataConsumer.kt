/*
 * Delivers one app's change to a callback, translating kind into the code onAppChanged receives.
 */
package com.zallezo.appcore

import com.zallezo.appcore.mode.AppMetaData

import java.util.function.Consumer

/**
 * Adapts a callback notification for a single app to [Consumer].
 */
internal class AppMetaDataConsumer(private val kind: Int, private val data: AppMetaData) :
    Consumer<LauncherAppsManager.OnAppsChangedCallback> {
    override fun accept(callback: LauncherAppsManager.OnAppsChangedCallback) {
        // Kinds 0 and 3 both become 0; 2 becomes 3; 1 and any unknown kind become 1.
        when (kind) {
            1 -> callback.onAppChanged(1, data)
            2 -> callback.onAppChanged(3, data)
            3 -> callback.onAppChanged(0, data)
            0 -> callback.onAppChanged(0, data)
            else -> callback.onAppChanged(1, data)
        }
    }
}
