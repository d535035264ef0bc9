/*
 * Logs at debug level whether a configuration is in night mode, under the given tag, or under TAG
 * when the tag is null.
 */
package com.zallezo.mediawidget.utils

import android.content.res.Configuration
import android.util.Log

object NightModePrinter {
    const val TAG = "NightModePrinter"

    @JvmStatic
    @JvmOverloads
    fun printNightMode(configuration: Configuration?, tag: String? = TAG) {
        if (null == configuration) {
            LogHelper.printLog(
                Log.DEBUG, "printNightMode>uiMode is null", tag ?: TAG
            )
            return
        }
        configuration.uiMode.let {
            // The mask keeps only the night bits, so uiMode UI_MODE_TYPE_NORMAL or
            // UI_MODE_NIGHT_YES logs true and UI_MODE_NIGHT_NO logs false.
            LogHelper.printLog(
                Log.DEBUG,
                "printNightMode>isNightMode:${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES}",
                tag ?: TAG
            )
        }
    }
}
