/*
 * Item whose on and off take different paths: on broadcasts an intent, off writes 0x02 to the
 * signal.
 */
package com.zallezo.dock.model.function.item

import android.content.Intent
import com.zallezo.dock.model.DockInitializer
import com.zallezo.dock.signal.SignalManager

class LaunchControlFunctionItem
    : SignalFunctionItem(570755584, 0) {

    override fun setValue(value: Int) {
        if (value == 1) {
            // Switching on writes no signal here, and without a context nothing happens at all.
            DockInitializer.getContext()?.also {
                it.sendBroadcast(Intent("notificationcenterui.action.start.eject"))
            }
        } else {
            SignalManager.setFunctionValue(functionId, zone, 0x02)
        }
    }

    override fun isChecked(): Boolean {
        return SignalManager.getFunctionValue(functionId, zone) == 0x1
    }

}
