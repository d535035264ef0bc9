/*
 * Reports whether the configuration's night-mode bits select the dark UI mode.
 */
package com.zallezo.lib.apps.ext

import android.content.Context
import android.content.res.Configuration

fun Context.isDarkMode(): Boolean {
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
