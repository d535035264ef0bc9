/*
 * Holds one vehicle signal value and its function status, identified by functionId and zone.
 * Equality and hashing use only those two fields, so items that differ in value, type or status
 * still match. paramValueToSet derives a CarControlDataWrapper that carries the new value plus set
 * options.
 */
package com.zallezo.sdk.vehicle.signal.data

import com.zallezo.sdk.vehicle.agreement.bean.FunctionState

open class CarControlData<T>(

    var value: T,
    var functionStatus: FunctionState = FunctionState.error
) {
    /**
     * functionId, zone and type stay -1 when the primary constructor is used; only the secondary
     * constructor sets them.
     */
    var functionId: Int = VALUE_INT_DEFAULT
        private set
    var zone: Int = VALUE_INT_DEFAULT
        private set
    var type: Int = VALUE_INT_DEFAULT
        private set

    /**
     * The zone default here is Int.MIN_VALUE, not the -1 the primary constructor leaves.
     */
    constructor(
        functionId: Int,
        zone: Int = Int.MIN_VALUE,
        type: Int = TYPE_DEFAULT,
        value: T,
        functionStatus: FunctionState = FunctionState.error
    ) : this(value, functionStatus) {
        this.functionId = functionId
        this.zone = zone
        this.type = type
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is CarControlData<*>) {
            val other = other as CarControlData<Int>
            // Value, type and status are ignored. The cast to Int data has no effect on the
            // result, because only the two Int ids are compared.
            if (other.functionId == functionId && other.zone == zone) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Matches equals by mixing the same two fields: functionId 5 and zone 2 give 157. Large
        // ids wrap on overflow.
        return functionId * 31 + zone
    }

    /**
     * Returns a new wrapper and leaves this object unchanged. The wrapper equals this object
     * because it keeps the same functionId and zone.
     */
    fun paramValueToSet(
        value: T,
        delaySetMillis: Long = 0,
        isOnlySetValue: Boolean = false,
    ): CarControlData<T> {
        return CarControlDataWrapper(functionId, zone, type, value, functionStatus).apply {
            this.delaySetMillis = delaySetMillis
            this.isOnlySetValue = isOnlySetValue
        }
    }

    override fun toString(): String {
        return StringBuilder()
            .append("functionId: ")
            .append(functionId)
            .append(", zone: ")
            .append(zone)
            .append(", type:")
            .append(type)
            .append(", value:")
            .append(value)
            .append(", functionStatus:")
            .append(functionStatus)
            .toString()
    }

    companion object {
        //默认
        const val TYPE_DEFAULT = 0x00000001

        //传感器
        const val TYPE_SENSOR = 0x00000002

        //记录用的
        const val TYPE_DVR = 0x00000003

        const val VALUE_INT_DEFAULT = -1
        /**
         * Gives -1.0f, the float form of the int default.
         */
        const val VALUE_FLOAT_DEFAULT = VALUE_INT_DEFAULT.toFloat()

    }
}
