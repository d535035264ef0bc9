/*
 * Starts the baby-into-car feature through WidgetServerHelper, using the view's context.
 */
package com.landenia.protect.widget

import android.view.View
import com.landenia.protect.widget.bridge.WidgetServerHelper

internal suspend fun confirmOpenBabyIntoCar(view: View) {
    WidgetServerHelper.openBabyIntoCar(view.context)
}
