/*
 * Switches scene 1 with last argument 1, sending 0x1 for OPENED, OPENING or OPEN_PAUSE and 0x0
 * otherwise. CopilotRestFunction makes the same call with 2.
 */
package com.zallezo.dock.model.function

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.zallezo.dock.ext.safeCall
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.DriverRestFunctionItem

class DriverRestFunction : BaseFunction(
    listOf(DriverRestFunctionItem())
) {

    override fun setState(state: DockState) {
        safeCall {
            CarSettingsRemote.create<Unit>()
                .getSceneModeService()
                .switchScene(
                    1,
                    when (state) {
                        DockState.OPENED,
                        DockState.OPENING,
                        DockState.OPEN_PAUSE -> 0x1

                        else -> 0x0
                    },
                    1
                )
                .apply()
        }
    }
}
