/*
 * Maps CarControlData reads, writes and change subscriptions onto CarFunctionVehicleProxy. Int
 * values use the function-value calls and Float values use the customize-function-value calls,
 * chosen by the runtime type of the value already in the data. Registered changes come back
 * through one shared CallbackValueObserver, which wraps each change in a new CarControlData and
 * hands it to receiveData.
 */
package com.zallezo.sdk.vehicle.signal.processor

import com.zallezo.sdk.base.utils.LogHelper
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState
import com.zallezo.sdk.vehicle.base.observer.IFunctionValueObserver
import com.zallezo.sdk.vehicle.signal.data.CarControlData
import com.zallezo.sdk.vehicle.signal.proxy.CarFunctionVehicleProxy

class DefaultSignalProcessor(private val receiveData: (CarControlData<*>) -> Unit):
    BaseSignalProcessor(receiveData) {

    /**
     * One lazily created observer is passed to every registration.
     */
    private val mValueCallback by lazy { CallbackValueObserver() }

    inner class CallbackValueObserver : IFunctionValueObserver {
        override fun onValueChanged(functionId: Int, zone: Int, value: Int) {
            // Each callback builds a fresh CarControlData with type argument 1 instead of reusing
            // the registered object.
            val data = CarControlData(functionId, zone, 1, value)
            receiveData(data)
            LogHelper.i(
                "CarControlService",
                "function onValueChanged functionId: $functionId, zone: $zone, value: $value"
            )
        }

        override fun onValueChanged(functionId: Int, zone: Int, value: Float) {
            val data = CarControlData(functionId, zone, 1, value)
            receiveData(data)
            LogHelper.i(
                "CarControlService",
                "function onValueChanged functionId: $functionId, zone: $zone, value: $value"
            )
        }

        override fun onSupportValueChanged(functionId: Int, value: IntArray) {

        }

        override fun onSupportChanged(functionId: Int, zone: Int, state: FunctionState) {
            // Support changes carry a null value and only the new state.
            val data = CarControlData(functionId, zone, 1, null, state)
            receiveData(data)
            LogHelper.i(
                "CarControlService",
                "function onSupportChanged functionId: $functionId, zone: $zone, functionStatus: $state"
            )
        }
    }

    override fun registerCallbackObserver(data: CarControlData<*>) {
        LogHelper.i(
            "CarControlService",
            "registerValueCallbackObserver functionId: ${data.functionId}, zone: ${data.zone}"
        )
        // Only the functionId is registered; the zone is not part of the registration.
        CarFunctionVehicleProxy.instance
            .registerFunctionValueWatcher(listOf(data.functionId), mValueCallback)
    }

    override fun <T> processSetValue(data: CarControlData<T>) {
        // Values that are neither Int nor Float, including null, are not written.
        if (data.value is Int) {
            CarFunctionVehicleProxy.instance
                .setFunctionValue(data.functionId, data.zone, data.value as Int)
        } else if (data.value is Float) {
            CarFunctionVehicleProxy.instance
                .setCustomizeFunctionValue(data.functionId, data.zone, data.value as Float)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> processGetValue(data: CarControlData<T>): T {
        // The current value acts as a type hint. An Int placeholder such as 0 leads to
        // getFunctionValue, and the result replaces it. A null value, or a value of any other
        // type, is returned untouched.
        return when (data.value) {
            is Int -> {
                data.value = CarFunctionVehicleProxy.instance
                    .getFunctionValue(data.functionId, data.zone) as T
                data.value
            }
            is Float -> {
                data.value = CarFunctionVehicleProxy.instance
                    .getCustomizeFunctionValue(data.functionId, data.zone) as T
                data.value
            }
            else -> {
                data.value
            }
        }
    }

    override fun <T> processGetFunctionStatus(data: CarControlData<T>): FunctionState {
        // Overwrites the stored status with the proxy's answer and returns it.
        data.functionStatus = CarFunctionVehicleProxy.instance
            .isFunctionSupported(data.functionId, data.zone)
        return data.functionStatus
    }
}
