/*
 * Window item that moves a second signal to a preset float position when switched on and to 0 when
 * off.
 */
package com.zallezo.dock.model.function.item

import android.util.Log
import com.zallezo.dock.signal.SignalManager

class AdjustWindowFunctionItem(
    val position: Float, zone: Int
) : SignalFunctionItem(553844992, zone) {
    /**
     * Both isChecked and setValue use this id, not the functionId passed to the superclass.
     */
    val functionId2 = 553845504

    constructor() : this(0f, 0)

    override fun isChecked(): Boolean {
        val currentpos2 = SignalManager.getCustomizeFunctionValue(functionId2, zone)
        return currentpos2 == position
    }

    override fun setValue(value: Int) {
        val setpos = if (value == 1) position else 0f
        val currentpos2 = SignalManager.getCustomizeFunctionValue(functionId2, zone)
        Log.d(TAG, "currentpos=$currentpos2=====setpos==$setpos")
        // The write is skipped on exact equality, so position 0.5 already at 0.5 sends nothing.
        if (SignalManager.getCustomizeFunctionValue(functionId2, zone) != setpos) {
            Log.d(
                "Dock_SignalManager",
                "setCustomizeFunctionValue:function=$functionId2,zone=$zone, isConnected=${SignalManager.isConnected}"
            )
            SignalManager.getCar().iCarFunction.setCustomizeFunctionValue(
                functionId2,
                zone,
                setpos
            )
        }
    }

    companion object {
        private const val TAG = "Dock_AdjustWindowFunctionItem"
    }
}
