/*
 * Extends CarControlData with options for a set request (delay, value-only flag, sameness flag,
 * first-get flag) and keeps the wrapped data alongside copies of its fields. The secondary
 * constructor builds a plain CarControlData first and then wraps it.
 */
package com.zallezo.sdk.vehicle.signal.data

import com.zallezo.sdk.vehicle.agreement.bean.FunctionState

class CarControlDataWrapper<T>(val data: CarControlData<T>) : CarControlData<T>(
    data.functionId, data.zone, data.type, data.value, data.functionStatus
) {

    var delaySetMillis = 0L
    var isOnlySetValue = false
    var isSame = false

    /**
     * Starts at -1, the shared int default.
     */
    var isExistToFirstGetFlag = VALUE_INT_DEFAULT

    constructor(
        functionId: Int,
        zone: Int = Int.MIN_VALUE,
        type: Int = TYPE_DEFAULT,
        value: T,
        functionStatus: FunctionState = FunctionState.error
    ) : this(
        CarControlData(functionId, zone, type, value, functionStatus)
    )
}
