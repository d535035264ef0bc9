/*
 * Answers status and value queries for sensor signals by asking the CarSensorVehicleProxy
 * singleton, and relays sensor updates back as type-2 CarControlData. Each query writes its result
 * into the passed data before returning it. registerCallbackObserver attaches one shared inner
 * observer to the proxy for each function id. That observer turns every value or support change
 * into a new CarControlData and hands it to the receiveData callback given at construction.
 */
package com.zallezo.sdk.vehicle.signal.processor

import com.zallezo.sdk.base.utils.LogHelper
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState
import com.zallezo.sdk.vehicle.base.observer.IFunctionValueObserver
import com.zallezo.sdk.vehicle.signal.data.CarControlData
import com.zallezo.sdk.vehicle.signal.proxy.CarSensorVehicleProxy

class SensorSignalProcessor(private val receiveData: (CarControlData<*>) -> Unit) :
    BaseSignalProcessor(receiveData) {

    /**
     * A single observer instance serves every registered function id, since each callback carries
     * its own functionId; it is built on first registration.
     */
    private val mSensorCallback: CallbackSensorObserver by lazy { CallbackSensorObserver() }

    override fun <T> processGetFunctionStatus(data: CarControlData<T>): FunctionState {
        // The state is stored on data as well as returned, so the caller's object shows the latest
        // support state.
        data.functionStatus = CarSensorVehicleProxy.instance.isSensorSupported(data.functionId)
        return data.functionStatus
    }

    override fun <T> processGetValue(data: CarControlData<T>): T {
        // The current value's runtime type picks the proxy call: a value of 0 reads the sensor
        // event, 0f reads the last float reading, and null or any other type is returned
        // unchanged.
        if (data.value is Int) {
            data.value = CarSensorVehicleProxy.instance.getSensorEvent(data.functionId) as T
        } else if (data.value is Float) {
            data.value = CarSensorVehicleProxy.instance.getSensorLastValue(data.functionId) as T
        }
        return data.value
    }

    override fun registerCallbackObserver(data: CarControlData<*>) {
        LogHelper.i("CarControlService", "registerSensorCallbackObserver functionId: ${data.functionId}")
        CarSensorVehicleProxy.instance.addSensorObserver(data.functionId, mSensorCallback)
    }

    inner class CallbackSensorObserver : IFunctionValueObserver {
        // Type 2 marks sensor signals.
        override fun onValueChanged(functionId: Int, zone: Int, value: Int) {
            val carControlData = CarControlData(functionId, type = 2, value = value)
            receiveData.invoke(carControlData)
            LogHelper.i("CarControlService", "sensor onValueChanged functionId: $functionId, value: $value")
        }

        override fun onValueChanged(functionId: Int, zone: Int, value: Float) {
            val carControlData = CarControlData(functionId, type = 2, value = value)
            receiveData.invoke(carControlData)
            LogHelper.i("CarControlService", "sensor onValueChanged functionId: $functionId, value: $value")
        }

        override fun onSupportChanged(functionId: Int, zone: Int, state: FunctionState) {
            // Support changes carry no value, so value is null and only the new state is passed
            // on.
            val carControlData = CarControlData(
                functionId,
                type = 2,
                value = null,
                functionStatus = state
            )
            receiveData.invoke(carControlData)
            LogHelper.i(
                "CarControlService",
                "sensor onSupportChanged functionId: $functionId, functionStatus: $state"
            )
        }

        override fun onSupportValueChanged(functionId: Int, value: IntArray) {
        }
    }

}
