/*
 * When the list for one AppType changes, it stores the list in the shared launcher apps info, then
 * notifies callbacks from a coroutine.
 */
package com.zallezo.appcore

import androidx.lifecycle.Observer

import com.zallezo.appcore.mode.AppMetaData
import com.zallezo.appcore.mode.AppType

import kotlinx.coroutines.launch

internal class AppTypeObserver(private val appType: AppType) : Observer<List<AppMetaData>> {
    override fun onChanged(value: List<AppMetaData>) {
        LauncherAppsManager.launcherAppsInfo.updateShortcuts(appType, value)
        LauncherAppsManager.scope.launch {
            // CallbackConsumer kind 2 calls onAppChanged(2, null).
            LauncherAppsManager.triggerCallbacks(CallbackConsumer(2))
        }
    }
}
