/*
 * Drives low-speed alert through one signal item using the base class's usual handling. Every
 * state change also mirrors an on or off flag into a system setting.
 */
package com.zallezo.dock.model.function

import android.provider.Settings
import com.zallezo.dock.model.DockInitializer
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.item.SignalFunctionItem

/**
 * 低速提醒
 */
class LowSpeedAlertFunction : BaseFunction(
    listOf(
        SignalFunctionItem(
            538575104,
            Int.MIN_VALUE,
        ),
    )
) {

    /**
     * The base class writes the signal first. Then OPENED, OPENING and OPEN_PAUSE store 1 in the
     * setting, and every other state stores 0.
     */
    override fun setState(state: DockState) {
        super.setState(state)
        when (state) {
            DockState.OPENED, DockState.OPENING, DockState.OPEN_PAUSE -> Settings.System.putInt(
                DockInitializer.getContext()?.contentResolver,
                "setting_func_esm_switch",
                1
            )

            else -> Settings.System.putInt(
                DockInitializer.getContext()?.contentResolver,
                "setting_func_esm_switch",
                0
            )
        }
    }
}
