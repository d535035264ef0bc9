package com.zallezo.appcore

import androidx.lifecycle.Observer

import com.zallezo.appcore.mode.AppType

import kotlinx.coroutines.launch

internal class AppTypeObserver(private val appType: AppType) : Observer<List<AppInfo>> {
    override fun onChanged(value: List<AppInfo>) {
        // The apps are stored before the coroutine starts, so the watcher registration runs after
        // this type's list is set.
        LauncherAppsManager.LAUNCHER_APPS_INFO.setApps(appType, value)
        // onChanged returns without waiting for the registration.
        LauncherAppsManager.CoroutineScopes.launch {
            LauncherAppsManager.registerHyBirdAppWatcher()
        }
    }
}
