/*
 * Closes baby-into-car through the widget helper, passing the clicked view's context.
 */
package com.landenia.protect.widget

import android.view.View
import com.landenia.protect.widget.bridge.WidgetServerHelper

internal suspend fun closeBabyIntoCarFromClick(view: View) {
    WidgetServerHelper.closeBabyIntoCar(view.context)
}
