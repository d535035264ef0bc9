/*
 * Starts the baby-sleep-well feature through WidgetServerHelper, using the view's context.
 */
package com.landenia.protect.widget

import android.view.View
import com.landenia.protect.widget.bridge.WidgetServerHelper

internal suspend fun confirmOpenBabySleepWell(view: View) {
    WidgetServerHelper.openBabySleepWell(view.context)
}
