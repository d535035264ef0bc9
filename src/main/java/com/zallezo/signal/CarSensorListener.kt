/*
 * Forwards sensor callbacks from the single listener that AdapterSignalManager registers to every
 * listener added here, logging each event first. Duplicates, judged by equals, are logged and
 * skipped.
 */
package com.zallezo.signal

import android.util.Log
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.sensor.ISensor.ISensorListener

object CarSensorListener : ISensorListener {
    /**
     * Every registered sensor reaches each listener, so a listener sees sensor ids other than its
     * own and has to check the sensor argument.
     */
    private val listeners = ArrayList<ISensorListener>()

    @JvmStatic
    fun addListener(listener: ISensorListener) {
        if (listeners.contains(listener)) {
            Log.w("AdapterSignalManager", "已添加回调 ISensorListener $listener")
        } else {
            listeners.add(listener)
        }
    }

    override fun onSensorEventChanged(sensor: Int, event: Int) {
        Log.d("onCarFunctionCallBack", "onSensorEventChanged sensor $sensor ,  event = $event ")
        listeners.forEach { it.onSensorEventChanged(sensor, event) }
    }

    override fun onSensorSupportChanged(sensor: Int, status: FunctionStatus) {
        Log.d("onCarFunctionCallBack", "onSensorSupportChanged sensor $sensor , status = $status ")
        listeners.forEach { it.onSensorSupportChanged(sensor, status) }
    }

    override fun onSensorValueChanged(sensor: Int, value: Float) {
        Log.d("onCarFunctionCallBack", "onSensorValueChanged sensor $sensor , value = $value ")
        listeners.forEach { it.onSensorValueChanged(sensor, value) }
    }
}
