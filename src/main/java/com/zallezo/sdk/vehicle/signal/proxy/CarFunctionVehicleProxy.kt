/*
 * Presents the car-function vehicle module as one shared object, under the module name
 * "CarFunction" and a service alias that callers can set. Every feature override passes its
 * arguments unchanged to CarFunctionVehicleModule and returns its result. Support checks, reads,
 * writes and watcher registration therefore behave exactly as the base class does.
 */
package com.zallezo.sdk.vehicle.signal.proxy

import com.zallezo.sdk.vehicle.agreement.bean.FunctionState
import com.zallezo.sdk.vehicle.base.observer.IFunctionValueObserver
import com.zallezo.sdk.vehicle.module.CarFunctionVehicleModule
import kotlin.LazyThreadSafetyMode

class CarFunctionVehicleProxy private constructor() : CarFunctionVehicleModule() {

    override fun getTag(): String {
        return TAG_NAME
    }

    override fun getModuleName(): String {
        return "CarFunction"
    }

    override fun getServiceAlias(): String {
        return alias
    }


    /**
     * Both overloads return the base result as is and add no checks of their own.
     */
    override fun isFunctionSupported(featureId: Int): FunctionState {
        return super.isFunctionSupported(featureId)
    }


    override fun isFunctionSupported(featureId: Int, zone: Int): FunctionState {
        return super.isFunctionSupported(featureId, zone)
    }


    override fun getCustomizeFunctionValue(featureId: Int, zone: Int): Float {
        return super.getCustomizeFunctionValue(featureId, zone)
    }


    override fun getFunctionValue(featureId: Int, zone: Int): Int {
        return super.getFunctionValue(featureId, zone)
    }

    override fun setCustomizeFunctionValue(featureId: Int, zone: Int, value: Float): Boolean {
        return super.setCustomizeFunctionValue(featureId, zone, value);
    }

    override fun setFunctionValue(featureId: Int, zone: Int, value: Int): Boolean {
        return super.setFunctionValue(featureId, zone, value);
    }

    override fun registerFunctionValueWatcher(
        featureId: List<Int>,
        valueObserver: IFunctionValueObserver
    ): Boolean {
        return super.registerFunctionValueWatcher(featureId, valueObserver)
    }

    companion object {
        private const val TAG_NAME = "CarFunctionVehicleProxy"

        /**
         * The first read of instance builds the object under a lock, so callers racing on first
         * access all get the same one. The private constructor leaves this as the only way to
         * obtain an instance.
         */
        val instance: CarFunctionVehicleProxy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CarFunctionVehicleProxy()
        }
    }

    /**
     * Read on each getServiceAlias call, so an assignment made at any time affects later calls.
     */
    var alias = ""
}
