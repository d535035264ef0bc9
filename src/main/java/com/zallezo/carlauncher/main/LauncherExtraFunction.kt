/*
 * Launcher add-on that observes a lifecycle and is handed the MainActivity it works with.
 */
package com.zallezo.carlauncher.main

import androidx.lifecycle.DefaultLifecycleObserver

interface LauncherExtraFunction: DefaultLifecycleObserver {
    fun setLauncher(launcher: MainActivity)
}
