/*
 * Switches the scene given by the constructor's sceneId, always with 12 as the last argument. It
 * sends 0x1 for OPENED, OPENING or OPEN_PAUSE and 0x0 for any other state.
 */
package com.zallezo.dock.model.function

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.zallezo.dock.ext.safeCall
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.base.BaseFunctionItem

class BackRowModelFunction(
    private val sceneId: Int,
    itemList: ArrayList<BaseFunctionItem>
) : BaseFunction(itemList) {

    override fun setState(state: DockState) {
        // The whole remote call chain, including apply, runs inside safeCall.
        safeCall {
            CarSettingsRemote.create<Unit>()
                .getSceneModeService()
                .switchScene(
                    sceneId,
                    when (state) {
                        DockState.OPENED,
                        DockState.OPENING,
                        DockState.OPEN_PAUSE -> 0x1
                        else -> 0x0
                    },
                    12
                )
                .apply()
        }
    }
}
