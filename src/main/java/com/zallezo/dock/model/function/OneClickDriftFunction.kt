package com.zallezo.dock.model.function

import android.content.Intent
import com.zallezo.dock.model.DockInitializer
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.DriftConditionManager
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.SignalFunctionItem

/**
 * 一键漂移
 */
class OneClickDriftFunction : BaseFunction(
    listOf(
        SignalFunctionItem(
            570754304,
            0,
        ),
        SignalFunctionItem(
            functionId = 570491157,
            zone = Int.MIN_VALUE,
        ),
    )
) {

    // Watches the car's drift conditions from the function's first use on.
    private val conditionManager = DriftConditionManager()

    override fun getState(): DockState {
        return if (items[0].isChecked()) DockState.OPENED else DockState.CLOSED
    }

    override fun isAvailable(): Boolean {
        return items.first().isAvailable()
    }

    override fun isSupport(): Boolean {
        // It is supported only when the first signal is supported and the second one is not.
        return items.first().isSupport() && !items[1].isSupport()
    }

    override fun setState(state: DockState) {
        when (state) {
            // A tap hands on CLOSING or OPENING. Closing writes 0 straight to the first signal.
            // Opening only sends a broadcast, and only with every drift condition met, so getState
            // shows OPENED only after items[0] becomes checked. Other states do nothing.
            DockState.CLOSED, DockState.CLOSING -> items[0].setValue(0)
            DockState.OPENED, DockState.OPENING -> if (conditionManager.allSatisfied()) {
                DockInitializer.getContext()?.sendBroadcast(Intent("notificationcenterui.action.start.drift"))
            }

            else -> {}
        }
    }
}
