/*
 * Singleton that watches the vehicle connection, keeps the current temperature unit in LiveData
 * and converts temperatures for display. On connect, it reads the unit once and registers itself
 * as a watcher, so later changes arrive through onFunctionValueChanged. Both paths go through
 * setTemperatureUnit, which drops any value other than the two known units.
 */
package com.zallezo.weather.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.binder.IConnectable
import com.jallatec.xui.adaptapi.car.ICar
import com.jallatec.xui.adaptapi.car.base.ICarFunction
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

// Function 620823296 is the temperature unit; its values are 620823297 (Celsius) and 620823298 (Fahrenheit)
object SignalAdapter : IConnectable.IConnectWatcher, ICarFunction.IFunctionValueWatcher {
    /**
     * Set true in onConnected and false in onDisConnected.
     */
    val connected = AtomicBoolean()
    /**
     * Must be assigned before onConnected, or the unit is neither read nor watched.
     */
    var car: ICar? = null
    val temperatureUnit = MutableLiveData<Int?>(620823297)

    /**
     * Treats the input as Celsius: in Fahrenheit mode, 20.0 becomes 20×1.8+32 = 68; otherwise 21.5
     * just rounds to 22. A null unit counts as Celsius.
     */
    fun convertTemp(temp: Float): Int {
        logMessage("convertTemp: temp=$temp")
        if ((temperatureUnit.value ?: 620823297) == 620823298) {
            return (temp * 1.8f + 32).roundToInt()
        } else return temp.roundToInt()
    }

    fun logMessage(msg: String) {
        Log.d("SignalAdapter", msg)
    }

    @Synchronized
    fun setTemperatureUnit(value: Int?) {
        logMessage("setValue: $value")
        if (value != 620823297 && value != 620823298) {
            logMessage("setValue: invalid value")
            return
        }
        // postValue applies the value later on the main thread, so convertTemp may still see the
        // old unit right after this call.
        temperatureUnit.postValue(value)
    }

    override fun onConnected() {
        logMessage("onConnected")
        connected.set(true)
        // Reading the current value before registering sets an initial unit. This lock is the same
        // monitor as the @Synchronized setTemperatureUnit, so the nested call re-enters it.
        synchronized(this) {
            val value = car?.iCarFunction?.getFunctionValue(620823296)
            logMessage("registerTemperatureUnitWatcher: value=$value")
            setTemperatureUnit(value)
            car?.iCarFunction?.registerFunctionValueWatcher(
                620823296,
                this
            )
        }
    }

    override fun onCustomizeFunctionValueChanged(
        functionId: Int,
        zone: Int,
        value: Float
    ) {
        logMessage("onCustomizeFunctionValueChanged function=$functionId, zone=$zone, value=$value")
    }


    override fun onDisConnected() {
        logMessage("onDisConnected")
        connected.set(false)
    }

    override fun onFunctionChanged(functionId: Int) {
        logMessage("onFunctionChanged: function=$functionId")
    }

    override fun onFunctionValueChanged(functionId: Int, zone: Int, value: Int) {
        logMessage("onFunctionValueChanged function=$functionId, zone=$zone, value=$value")
        // Only the temperature-unit function is acted on; zone is ignored, and other ids are only
        // logged.
        when (functionId) {
            620823296 -> {
                setTemperatureUnit(value)
            }

            else -> {}
        }
    }

    override fun onSupportedFunctionStatusChanged(
        function: Int,
        zone: Int,
        state: FunctionStatus
    ) {
        logMessage("onSupportedFunctionStatusChanged function=$function, zone=$zone, state=$state")
    }

    override fun onSupportedFunctionValueChanged(function: Int, funcValues: IntArray) {
        logMessage("onSupportedFunctionValueChanged function=$function, funcValues=$funcValues")
    }
}
