/*
 * Receives baby-sleep-well load states over binder and shows each one on the card on the main
 * thread. For each state it picks the single or view pager layout, shows the matching state, and
 * sets isBabySleepWellOpen. It then refreshes the turn-on logo.
 */
package com.landenia.protect.widget

import android.view.View
import android.widget.ImageView
import com.landenia.protect.ILoadStateCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InitBabySleepWellStateCallback(private val cardView: WidgetCardView) : ILoadStateCallback.Stub() {
    override fun stateUpdate(state: Int) {
        LogHelper.d("initBabySleepWell---stateUpdate ---> $state")
        // Binder calls can arrive on a binder thread, so all view work runs in a Dispatchers.Main
        // coroutine.
        cardView.getCoroutineScope(cardView.context).launch(Dispatchers.Main) {
            // The selected check box picks the single layout, otherwise the view pager layout
            val layoutView = if (cardView.findViewById<ImageView>(R.id.check_box)!!.isSelected) {
                LogHelper.d("initBabySleepWell---stateUpdate ---> layout_baby_sleep_well")
                cardView.findViewById<View>(R.id.layout_baby_sleep_well)!!
            } else {
                LogHelper.d("initBabySleepWell---stateUpdate ---> layout_baby_sleep_well_view_pager")
                cardView.findViewById<View>(R.id.layout_baby_sleep_well_view_pager)!!
            }
            // 0: closed, 1: loading, 2: opened
            when (state) {
                0 -> {
                    cardView.closeBabySleepWell(layoutView)
                }
                1 -> {
                    cardView.loadingBabySleepWell(layoutView)
                }
                2 -> {
                    cardView.openedBabySleepWell(layoutView)
                }
            }
            // Any state other than 2 makes the flag false, including unknown ones. For example, 5
            // leaves the layout untouched and sets false.
            cardView.isBabySleepWellOpen = state == 2
            // This runs after the flag is set, so anything in it that reads isBabySleepWellOpen
            // sees the new value.
            cardView.initTurnOnLogoBabySleepWell()
            LogHelper.d("initBabySleepWell---isBabySleepWellOpen ---> ${cardView.isBabySleepWellOpen}")
        }
    }
}
