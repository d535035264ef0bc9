/*
 * Tells whether a view's current configuration is in night mode.
 */
package com.zallezo.component.tv.extention

import android.content.res.Configuration
import android.view.View

fun View.isNightMode(): Boolean {
    // Masking keeps only the night bits, so an undefined night mode counts as day.
    val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    return nightModeFlags == Configuration.UI_MODE_NIGHT_YES
}
