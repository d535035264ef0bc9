/*
 * Singleton watcher for car-function callbacks that logs every event. For value changes, both Int
 * and Float, and for supported-status changes, it asks DockFunctionManager to refresh that
 * function and zone. onFunctionChanged and onSupportedFunctionValueChanged only log. It keeps no
 * state, so each callback is handled independently and in the order it arrives.
 */
package com.zallezo.dock.signal

import android.util.Log
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.base.ICarFunction
import com.zallezo.dock.model.DockFunctionManager

object CarFunctionManager : ICarFunction.IFunctionValueWatcher {
    override fun onCustomizeFunctionValueChanged(function: Int, zone: Int, value: Float) {
        Log.d(
            "Dock_CarFunctionManager",
            "onCustomizeFunctionValueChanged: function=$function,zone=$zone,value=$value"
        )
        DockFunctionManager.refreshState(function, zone)
    }

    override fun onFunctionChanged(function: Int) {
        Log.d("Dock_CarFunctionManager", "onFunctionChanged: function=$function")
    }

    override fun onFunctionValueChanged(function: Int, zone: Int, value: Int) {
        Log.d(
            "Dock_CarFunctionManager",
            "onFunctionValueChanged: function=$function,zone=$zone,value=$value"
        )
        DockFunctionManager.refreshState(function, zone)
    }

    override fun onSupportedFunctionStatusChanged(
        function: Int,
        zone: Int,
        status: FunctionStatus?
    ) {
        Log.d(
            "Dock_CarFunctionManager",
            "onSupportedFunctionStatusChanged: function=$function,zone=$zone,status=$status"
        )
        // A null status still leads to a refresh, because status is only used in the log message.
        DockFunctionManager.refreshState(function, zone)
    }

    /**
     * No refresh is requested here; the supported-value array, which may be null, is only logged.
     */
    override fun onSupportedFunctionValueChanged(function: Int, integers: IntArray?) {
        Log.d(
            "Dock_CarFunctionManager",
            "onSupportedFunctionValueChanged: function=$function,values=${integers.toString()}"
        )
    }

}
