/*
 * Follows the same one-shot pattern as the HUD action but passes 0x01 to the dialog call. It keeps
 * BaseFunction's isAvailable.
 */
package com.zallezo.dock.model.function

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.SignalFunctionItem

class AdjustRearMirrorFunction : BaseFunction(
    listOf(SignalFunctionItem(554041856, Int.MIN_VALUE))
) {

    /**
     * The state argument is ignored, so every call opens the dialog again.
     */
    override fun setState(state: DockState) {
        // 调用接口，显示后视镜调节dialog
        CarSettingsRemote.create<Unit>()
            .getActivityService()
            .showMirrorHudDialog(0x01)
            .apply()
    }

    /**
     * Returns CLOSED whatever the input, so the function never holds an open state.
     */
    override fun getNextState(state: DockState) = DockState.CLOSED

    override fun getState() = DockState.CLOSED
}
