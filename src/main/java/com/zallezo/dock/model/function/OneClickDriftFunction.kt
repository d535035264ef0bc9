package com.zallezo.dock.model.function

import android.content.Intent
import com.zallezo.dock.model.DockInitializer
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.SignalFunctionItem

/**
 * 一键漂移
 */
class OneClickDriftFunction : BaseFunction(
    listOf(
        SignalFunctionItem(
            570754304,
            2,
        ),
        SignalFunctionItem(
            functionId = 570491157,
            zone = Int.MIN_VALUE,
        ),
    )
) {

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
            // Closing writes 0 straight to the first signal. Opening only sends a broadcast, so
            // getState shows OPENED only after items[0] becomes checked. Other states do nothing.
            DockState.CLOSED -> items[0].setValue(0)
            DockState.OPENED -> {
                DockInitializer.getContext()?.sendBroadcast(Intent("notificationcenterui.action.start.drift"))
            }

            else -> {}
        }
    }
}
