/*
 * Processor whose reads return the value and status already held in the CarControlData without
 * asking the vehicle, and whose writes do nothing; the -1 overwrite in processGetValue happens
 * only when isDvrManagerFunctionId returns true.
 */
package com.zallezo.sdk.vehicle.signal.processor

import com.zallezo.sdk.vehicle.agreement.bean.FunctionState
import com.zallezo.sdk.vehicle.signal.data.CarControlData

class DvrSignalProcessor(private val receiveData: (CarControlData<*>) -> Unit): BaseSignalProcessor(receiveData) {

    private fun isDvrManagerFunctionId(functionId: Int): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun <T> processGetValue(data: CarControlData<T>): T {
        if (isDvrManagerFunctionId(data.functionId)) {
            when (data.value) {
                is Int -> {
                    data.value = -1 as T
                }
                is Float -> {
                    data.value = -1f as T
                }
            }
        }
        return data.value
    }

    /**
     * Returns the status the caller supplied, unchanged.
     */
    override fun <T> processGetFunctionStatus(data: CarControlData<T>): FunctionState {
        return data.functionStatus
    }

    override fun <T> processSetValue(data: CarControlData<T>) {}

}
