/*
 * Provides one shared manager, reached through the static instance, that owns a single
 * FunctionWatcher implementing the car function value callbacks. The watcher is built on first
 * read of watcher, and it reacts only to value changes whose function ID matches one fixed number.
 */
package com.zallezo.lib.apps.manager

import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.base.ICarFunction

class VehicleFunctionManager {
    companion object {
        @JvmStatic
        val instance = VehicleFunctionManager()
    }

    /**
     * Built on first read and reused afterwards, so every caller that registers it gets the same
     * watcher object.
     */
    val watcher by lazy { FunctionWatcher() }

    class FunctionWatcher : ICarFunction.IFunctionValueWatcher {
        override fun onFunctionValueChanged(theFunctionID: Int, theArea: Int, theValue: Int) {
            if (theFunctionID == 539957248) {
                instance
            }
        }

        override fun onFunctionChanged(theFunctionID: Int) {
        }

        override fun onCustomizeFunctionValueChanged(theFunctionID: Int, theArea: Int, theValue: Float) {
        }

        override fun onSupportedFunctionValueChanged(theFunctionID: Int, theSupportedValueList: IntArray?) {
        }

        override fun onSupportedFunctionStatusChanged(theFunctionID: Int, theArea: Int, theStatus: FunctionStatus?) {
        }
    }
}
