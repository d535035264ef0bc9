/*
 * Two night-mode checks. One reads the current configuration's night bits. The other asks
 * UiModeManager and falls back to the first check when that service is unavailable.
 */
package com.raldeno.ampe.lib.widget.util

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

/** Whether the app's resources are in night mode now. */
fun Application.isUINightMode(): Boolean =
    (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** Whether the system is set to night mode. */
fun Application.isNightMode(): Boolean {
    val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager ?: return isUINightMode()
    // Only MODE_NIGHT_YES counts, so auto or custom modes give false even while the UI is dark.
    return uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
}
