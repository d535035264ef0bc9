/*
 * Presents the car-sensor vehicle module as one shared object, under the module name "CarSensor"
 * and a settable service alias. The support, last-value and event overrides pass the sensor id
 * straight to CarSensorVehicleModule and return its result.
 */
package com.zallezo.sdk.vehicle.signal.proxy

import com.zallezo.sdk.vehicle.agreement.bean.FunctionState
import com.zallezo.sdk.vehicle.module.CarSensorVehicleModule
import kotlin.LazyThreadSafetyMode

class CarSensorVehicleProxy private constructor() : CarSensorVehicleModule() {

    override fun getTag(): String {
        return TAG_NAME
    }

    override fun getModuleName(): String {
        return "CarSensor"
    }

    override fun getServiceAlias(): String {
        return alias
    }

    override fun isSensorSupported(sensorId: Int): FunctionState {
        return super.isSensorSupported(sensorId)
    }

    override fun getSensorLastValue(sensorId: Int): Float {
        return super.getSensorLastValue(sensorId)
    }

    override fun getSensorEvent(sensorId: Int): Int {
        return super.getSensorEvent(sensorId)
    }


    companion object {
        private const val TAG_NAME = "CarSensorVehicleImpl"

        /**
         * Built lazily under a lock on first access. The private constructor makes this the only
         * instance.
         */
        val instance: CarSensorVehicleProxy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CarSensorVehicleProxy()
        }
    }

    var alias = ""
}
