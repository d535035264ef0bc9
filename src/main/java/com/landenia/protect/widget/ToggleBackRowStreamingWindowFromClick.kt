/*
 * Opens the back-row streaming window if the card reports it closed, otherwise closes it, then
 * refreshes the card's window state.
 */
package com.landenia.protect.widget

import android.view.View
import com.landenia.protect.widget.bridge.WidgetServerHelper

internal suspend fun toggleBackRowStreamingWindowFromClick(view: WidgetCardView, clicked: View) {
    if (view.isBackRowStreamingWindowOpen) {
        WidgetServerHelper.closeBackRowStreamingWindow(clicked.context)
    } else {
        WidgetServerHelper.openBackRowStreamingWindow(clicked.context)
    }

    view.initBackRowStreamingWindowState(view.isBackRowStreamingWindowOpen)
}
