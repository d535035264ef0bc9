/*
 * Routes each CarControlData request to the sensor, DVR or default signal processor according to
 * its type field. All three processors are created lazily and share the receiveData callback, so
 * updates from any of them reach the same receiver. Get, status, value and register calls use the
 * same routing, while set and unregister calls treat the types differently.
 */
package com.zallezo.sdk.vehicle.signal.processor

import com.zallezo.sdk.vehicle.agreement.bean.FunctionState
import com.zallezo.sdk.vehicle.signal.data.CarControlData
import com.zallezo.sdk.vehicle.signal.data.CarControlDataWrapper

// Signal types: 1 = default, 2 = sensor, 3 = DVR.
class SignalProcessorDispatcher(private val receiveData: (CarControlData<*>) -> Unit) {

    private val defaultSignalProcessor by lazy { DefaultSignalProcessor(receiveData) }
    private val sensorSignalProcessor by lazy { SensorSignalProcessor(receiveData) }
    private val dvrSignalProcessor by lazy { DvrSignalProcessor(receiveData) }

    /**
     * Types 2 and 3 go to their own processors; every other type, including unknown ones, falls to
     * the default processor.
     */
    fun <T> processGet(data: CarControlData<T>): CarControlData<T> {
        return when (data.type) {
            2 -> sensorSignalProcessor.processGet(data)
            3 -> dvrSignalProcessor.processGet(data)
            else -> defaultSignalProcessor.processGet(data)
        }
    }

    fun <T> processGetFunctionStatus(data: CarControlData<T>): FunctionState {
        return when (data.type) {
            2 -> sensorSignalProcessor.processGetFunctionStatus(data)
            3 -> dvrSignalProcessor.processGetFunctionStatus(data)
            else -> defaultSignalProcessor.processGetFunctionStatus(data)
        }
    }

    fun <T> processGetValue(data: CarControlData<T>): T {
        return when (data.type) {
            2 -> sensorSignalProcessor.processGetValue(data)
            3 -> dvrSignalProcessor.processGetValue(data)
            else -> defaultSignalProcessor.processGetValue(data)
        }
    }

    /**
     * Returns false only when the chosen processor's preProcessSetValue returns true, which skips
     * the write; otherwise type 1 or 3 returns true after processSetValue. Any other type,
     * including 2, does nothing and still returns true.
     */
    fun processSetValue(data: CarControlDataWrapper<*>): Boolean {
        when (data.type) {
            1 -> {
                if (defaultSignalProcessor.preProcessSetValue(data)) return false
                defaultSignalProcessor.processSetValue(data)
            }

            3 -> {
                if (dvrSignalProcessor.preProcessSetValue(data)) return false
                dvrSignalProcessor.processSetValue(data)
            }
        }
        return true
    }

    fun registerCallbackObserver(data: CarControlData<*>) {
        when (data.type) {
            2 -> sensorSignalProcessor.registerCallbackObserver(data)
            3 -> dvrSignalProcessor.registerCallbackObserver(data)
            else -> defaultSignalProcessor.registerCallbackObserver(data)
        }
    }

    /**
     * Splits the set by type and gives each processor a list of its function ids, which may be
     * empty; reading all three properties builds any processor not yet created. Ids with a type
     * other than 1, 2 or 3 go to no processor.
     */
    fun unRegisterCallbackObserver(dataSet: Set<CarControlData<*>>) {
        sensorSignalProcessor.unRegisterCallbackObserver(dataSet.filter { it.type == 2 }
            .map { it.functionId }.toMutableList())
        dvrSignalProcessor.unRegisterCallbackObserver(dataSet.filter { it.type == 3 }
            .map { it.functionId }.toMutableList())
        defaultSignalProcessor.unRegisterCallbackObserver(dataSet.filter { it.type == 1 }
            .map { it.functionId }.toMutableList())
    }

}
