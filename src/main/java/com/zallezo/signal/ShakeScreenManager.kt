/*
 * Keeps a driver-side value (1, 2 or 3; 2 by default) and notifies callbacks when it changes. init
 * waits on AdapterSignalManager.whenConnected, returns early for a fixed list of vehicle types,
 * and otherwise registers this object as a watcher for one function id and sets the starting side
 * from a car info read. Later updates for that id reach onFunctionValueChanged, which stores the
 * new side and calls the driver-side listeners and then the value listeners. The other watcher
 * callbacks only log.
 */
package com.zallezo.signal

import android.content.Context
import android.util.Log
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.base.ICarFunction
import com.jallatec.xui.adaptapi.device.Device

object ShakeScreenManager : ICarFunction.IFunctionValueWatcher {

    private const val TAG = "ShakeScreenManager"
    /**
     * Volatile, so a write made in a watcher callback is visible to readers on other threads. The
     * value stays 2 until init or a change event sets it.
     */
    @Volatile
    @JvmField
    var driverSide = 2
    @JvmField
    val valueListeners = ArrayList<(Int) -> Unit>()
    /**
     * Each listener receives 1 when the new side is 1 and 0 for any other side. These listeners
     * run before valueListeners, which receive the raw side.
     */
    @JvmField
    val driverSideListeners = ArrayList<(Int) -> Unit>()

    // Only 1, 2 and 3 are accepted; any other value keeps the current driver side.
    @JvmStatic
    fun setDriverSide(value: Int) {
        driverSide = if (value !in arrayOf(1, 2, 3)) driverSide else value
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun init(context: Context) {
        AdapterSignalManager.whenConnected {
            val vehicleType = Device.create(context).vehicleType.uppercase()
            log("vehicleType=$vehicleType")
            // These vehicle types keep the default driver side.
            if (vehicleType in arrayOf("DC1E-A2", "DC1E-A2-BASE", "CM2E", "EF1E-4S", "CX1E-EU")) return@whenConnected
            AdapterSignalManager.registerFunctionValueWatcherForIds(intArrayOf(539957248), this)
            val currentDriverSide = AdapterSignalManager.carInfoManager.getCarInfoInt(1049344)
            log("init: INT_INFO_DRIVER_SIDE value=$currentDriverSide")
            // A read equal to 1049346 gives side 1. Any other result, including an unexpected one,
            // gives side 2.
            setDriverSide(
                if (currentDriverSide == 1049346) {
                    1
                } else {
                    2
                }
            )
        }
    }

    override fun onCustomizeFunctionValueChanged(function: Int, zone: Int, value: Float) {
        log("onCustomizeFunctionValueChanged: function=$function,zone=$zone,value=$value")
    }

    override fun onFunctionChanged(function: Int) {
        log("onFunctionChanged: function=$function")
    }

    override fun onFunctionValueChanged(function: Int, zone: Int, value: Int) {
        log("onFunctionValueChanged: function=$function,zone=$zone,value=$value")
        // Function id carrying the driver side value
        if (function != 539957248) return
        val currentValue = value
        log("onValueChange: function=$function,zone=$zone,value=$value, currentValue=$driverSide")
        // An unchanged value returns here, so listeners run only when the incoming value differs
        // from the stored side.
        if (currentValue == driverSide) return
        setDriverSide(currentValue)
        driverSideListeners.forEach { it.invoke(if (this.driverSide == 1) 1 else 0) }
        valueListeners.forEach { it.invoke(driverSide) }
    }

    override fun onSupportedFunctionStatusChanged(function: Int, zone: Int, status: FunctionStatus?) {
        log("onSupportedFunctionStatusChanged: function=$function,zone=$zone,status=$status")
    }

    override fun onSupportedFunctionValueChanged(function: Int, values: IntArray?) {
        log("onSupportedFunctionValueChanged: function=$function,values=$values")
    }
}
