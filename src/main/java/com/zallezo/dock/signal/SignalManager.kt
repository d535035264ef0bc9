/*
 * Holds the car handle and connection state shared by the dock and wraps the car's function and
 * sensor calls with logging. SignalConnectWatcher writes isConnected, clears pendingJobs and
 * notifies connectionListeners. Every getter and setter goes through getCar(), so mCar must be
 * assigned before any of them is called. isConnected is only logged by these calls and does not
 * gate them.
 */
package com.zallezo.dock.signal

import android.util.Log
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.ICar
import com.zallezo.signal.AdapterSignalManager
import java.util.function.Consumer
import kotlin.properties.Delegates
import kotlinx.coroutines.Job

object SignalManager {

    private const val TAG = "Dock_SignalManager"

    /**
     * Delegates.notNull makes reading mCar before its first assignment throw IllegalStateException
     * rather than return null.
     */
    var mCar: ICar by Delegates.notNull()
    var isConnected = false

    /**
     * Plain ArrayLists with no locking, shared with SignalConnectWatcher, which iterates and
     * clears them.
     */
    val connectionListeners = arrayListOf<Consumer<Boolean>>()
    val pendingJobs = arrayListOf<Job>()

    @JvmStatic
    fun addConnectionListener(listener: Consumer<Boolean>) {
        connectionListeners.add(listener)
        listener.accept(isConnected)
    }

    @JvmStatic
    fun registerSignals(ids: IntArray) {
        // Registers the given signal ids with CarFunctionManager as the value watcher.
        AdapterSignalManager.registerFunctionValueWatcherForIds(
            ids,
            CarFunctionManager
        )
    }

    fun getCar(): ICar {
        return this.mCar
    }

    /**
     * A null or -1 param selects the two-argument setFunctionValue overload; any other value is
     * passed as the third argument.
     */
    fun setFunctionValue(function: Int, zone: Int, param: Int?) {
        Log.d(TAG, "setFunctionValue:function=$function,zone=$zone,param=$param, isConnected=$isConnected")
        if (param == null || param == -1) {
            getCar().iCarFunction.setFunctionValue(function, zone)
        } else {
            getCar().iCarFunction.setFunctionValue(function, zone, param)
        }
    }

    fun getSensorEvent(sensor: Int): Int {
        Log.d(TAG, "getSensorEvent:sensor=$sensor,isConnected=$isConnected")
        val sensorEvent: Int = getCar().sensorManager.getSensorEvent(sensor)
        Log.d(TAG, "从中间件读取 getSensorEvent:sensor=$sensor,value=$sensorEvent")
        return sensorEvent
    }

    fun getSensorLatestValue(sensor: Int): Float {
        Log.d(TAG, "getSensorLatestValue:sensor=$sensor,isConnected=$isConnected")
        val sensorLatestValue: Float = getCar().sensorManager.getSensorLatestValue(sensor)
        Log.d(TAG, "从中间件读取 getSensorLatestValue：sensor=$sensor")
        return sensorLatestValue
    }

    fun getFunctionValue(function: Int, zone: Int): Int {
        Log.d(TAG, "getFunctionValue:function=$function,zone=$zone, isConnected=$isConnected")
        val functionValue: Int = getCar().iCarFunction.getFunctionValue(function, zone)
        Log.d(TAG, "从中间件读取 getFunctionValue：function=$function,zone=$zone,value=$functionValue")
        return functionValue
    }

    fun getFunctionValue(function: Int): Int {
        Log.d(TAG, "getFunctionValue:function=$function, isConnected=$isConnected")
        val functionValue: Int = getCar().iCarFunction.getFunctionValue(function)
        Log.d(TAG, "从中间件读取 getFunctionValue：function=$function,value=$functionValue")
        return functionValue
    }

    fun getCustomizeFunctionValue(function: Int, zone: Int): Float {
        Log.d(
            TAG,
            "getCustomizeFunctionValue:function=$function,zone=$zone, isConnected=$isConnected"
        )
        val customizeFunctionValue =
            getCar().iCarFunction.getCustomizeFunctionValue(function, zone)
        Log.d(
            TAG,
            "从中间件读取 getCustomizeFunctionValue：function=$function,zone=$zone,value=$customizeFunctionValue"
        )
        return customizeFunctionValue
    }

    /**
     * A zone of null queries function support without a zone. Any status except
     * FunctionStatus.notavailable counts as available, and a null status gives false.
     */
    fun isFunctionAvailable(function: Int, zone: Int?): Boolean {
        val status = if (zone == null) {
            getCar().iCarFunction.isFunctionSupported(function)
        } else {
            getCar().iCarFunction.isFunctionSupported(function, zone)
        }
        Log.d(TAG, "isFunctionAvailable: function=$function, zone=$zone, status=$status")
        return status?.let { status != FunctionStatus.notavailable } ?: false
    }

    /**
     * Unlike isFunctionAvailable, only FunctionStatus.active returns true, so a function can be
     * available but not supported.
     */
    fun isFunctionSupported(function: Int, zone: Int?): Boolean {
        val status = if (zone == null) {
            getCar().iCarFunction.isFunctionSupported(function)
        } else {
            getCar().iCarFunction.isFunctionSupported(function, zone)
        }
        Log.d(TAG, "isFunctionAvailable: function=$function, zone=$zone, status=$status")
        return status?.let { status == FunctionStatus.active } ?: false
    }
}
