/*
 * Turns parking comfort on or off by calling the remote scene-mode service. Reading the state is
 * left to the base class and its single item.
 */
package com.zallezo.dock.model.function

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.zallezo.dock.ext.safeCall
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.ParkingComfortFunctionItem

/**
 * 泊车舒适
 */
class ParkingComfortFunction : BaseFunction(listOf(ParkingComfortFunctionItem())) {

    /**
     * OPENED, OPENING and OPEN_PAUSE pass 1 as the second argument, and every other state passes
     * 0. The other two arguments stay fixed at 4 and 3.
     */
    override fun setState(state: DockState) {
        safeCall {
            CarSettingsRemote.create<Unit>().getSceneModeService().switchScene(
                4,
                when (state) {
                    DockState.OPENED, DockState.OPENING, DockState.OPEN_PAUSE -> 1
                    else -> 0
                },
                3
            ).apply()
        }
    }

}
