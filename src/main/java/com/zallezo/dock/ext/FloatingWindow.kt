package com.zallezo.dock.ext

import android.view.WindowManager
import com.zallezo.dock.FloatingDock
import com.zallezo.dock.R

/**
 * Changes the dock's floating window params in place and relayouts it. The window manager and
 * params are read from view tags, and nothing happens when the manager tag is missing.
 */
fun FloatingDock.updateFloatingWindow(update: WindowManager.LayoutParams.() -> Unit) {
    val windowManager = getTag(R.id.window_manager_tag) as? WindowManager
    val windowParams = getTag(R.id.window_params_tag) as? WindowManager.LayoutParams
    if (windowManager != null) {
        windowParams?.apply(update)
        windowManager.updateViewLayout(this, windowParams)
    }
}
