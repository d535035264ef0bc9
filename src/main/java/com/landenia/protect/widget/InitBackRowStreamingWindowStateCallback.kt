/*
 * Receives the back-row streaming window state over binder, records it on the card, and sets the
 * card's toggle buttons to match.
 */
package com.landenia.protect.widget

import com.landenia.protect.IBackRowStreamingWindowCallback

class InitBackRowStreamingWindowStateCallback(private val cardView: WidgetCardView) :
    IBackRowStreamingWindowCallback.Stub() {
    override fun stateUpdate(isOpened: Boolean) {
        LogHelper.d("CardView---initBackRowStreamingWindow---stateUpdate---${Thread.currentThread().name}")
        // The flag is set first, so the state method and the log after it see the new value.
        // Unlike the other callbacks, this runs on the thread that delivers the call.
        cardView.isBackRowStreamingWindowOpen = isOpened
        cardView.initBackRowStreamingWindowState(isOpened)
        LogHelper.d("CardView---initBackRowStreamingWindow---stateUpdate---isBackRowStreamingWindowOpen ---> ${cardView.isBackRowStreamingWindowOpen}")
    }
}
