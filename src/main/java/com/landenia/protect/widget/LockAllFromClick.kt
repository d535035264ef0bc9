/*
 * Locks all through the widget helper using the clicked view's context.
 */
package com.landenia.protect.widget

import android.view.View
import com.landenia.protect.widget.bridge.WidgetServerHelper

internal suspend fun lockAllFromClick(view: View) {
    WidgetServerHelper.lockAll(view.context)
}
