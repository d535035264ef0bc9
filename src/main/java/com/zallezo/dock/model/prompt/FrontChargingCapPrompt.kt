/*
 * Runs the callback unless the item is opened and the vehicle type is DC1E8155. In that case it
 * returns silently, with no toast.
 */
package com.zallezo.dock.model.prompt

import android.content.Context
import com.zallezo.dock.model.DockItem
import com.zallezo.dock.model.DockState
import com.zallezo.dock.model.prompt.base.BasePrompt
import com.zallezo.dock.util.VehicleUtil

class FrontChargingCapPrompt : BasePrompt() {
    override fun execute(context: Context, item: DockItem, function: (() -> Unit)?) {
        if (item.state == DockState.OPENED) {
            val vehicleType = VehicleUtil.getVehicleType()
            // Returning here skips the callback, and no message is shown.
            if (vehicleType == "DC1E8155") return
        }

        function?.invoke()
    }
}
