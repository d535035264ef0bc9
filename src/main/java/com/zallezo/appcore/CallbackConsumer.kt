/*
 * Delivers a notification that concerns no single app to a callback, with no app data attached.
 */
package com.zallezo.appcore

import java.util.function.Consumer

/**
 * Adapts a callback notification to [Consumer].
 */
internal class CallbackConsumer(private val kind: Int): Consumer<LauncherAppsManager.OnAppsChangedCallback> {
    override fun accept(callback: LauncherAppsManager.OnAppsChangedCallback) {
        // Only kind 0 resets; every other kind, including unknown ones, calls onAppChanged(2,
        // null).
        when (kind) {
            1 -> {
                callback.onAppChanged(2, null)
            }
            2 -> {
                callback.onAppChanged(2, null)
            }
            0 -> {
                callback.onAppsReset()
            }
            else -> {
                callback.onAppChanged(2, null)
            }
        }
    }
}
