/*
 * Acts as a one-shot action: setting any state opens the settings dialog with argument 0x02. State
 * queries always report CLOSED, and availability is always true.
 */
package com.zallezo.dock.model.function

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.SignalFunctionItem

class AdjustHUDFunction : BaseFunction(
    listOf(
        SignalFunctionItem(537985280, Int.MIN_VALUE)
    )
) {

    override fun setState(state: DockState) {
        // The state argument is ignored, so every call opens the dialog again.
        CarSettingsRemote.create<Unit>()
            .getActivityService()
            .showMirrorHudDialog(0x02)
            .apply()
    }

    override fun isAvailable() = true

    override fun getNextState(state: DockState) = DockState.CLOSED

    override fun getState() = DockState.CLOSED
}
