/*
 * Receives baby-into-car load states over binder and passes each state to updateBabyIntoCarState
 * on the card's main-thread coroutine scope.
 */
package com.landenia.protect.widget

import com.landenia.protect.ILoadStateCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitBabyIntoCarStateCallback(private val cardView: WidgetCardView) : ILoadStateCallback.Stub() {
    override fun stateUpdate(state: Int) {
        LogHelper.d("initBabyIntoCar---stateUpdate ---> $state")
        // Binder calls can arrive on a binder thread, so the view update is moved to
        // Dispatchers.Main.
        cardView.getCoroutineScope(cardView.context).launch(Dispatchers.Main) {
            updateBabyIntoCarState(cardView, state)
        }
    }
}
