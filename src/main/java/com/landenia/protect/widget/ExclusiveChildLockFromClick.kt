/*
 * Requests the exclusive child lock through the widget helper with the clicked view's context.
 */
package com.landenia.protect.widget

import android.view.View
import com.landenia.protect.widget.bridge.WidgetServerHelper

internal suspend fun exclusiveChildLockFromClick(view: View) {
    WidgetServerHelper.exclusiveChildLock(view.context)
}
