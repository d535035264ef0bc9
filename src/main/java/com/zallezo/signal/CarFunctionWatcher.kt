/*
 * Fans function-value callbacks from the car out to every watcher added through addWatcher,
 * logging each event first. AdapterSignalManager registers this single object with the car, so all
 * added watchers receive events for every function id any caller registered. A repeated add is
 * logged and ignored, which keeps delivery to one call per watcher.
 */
package com.zallezo.signal

import android.util.Log
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.base.ICarFunction.IFunctionValueWatcher

object CarFunctionWatcher : IFunctionValueWatcher {
    /**
     * Delivery follows insertion order.
     */
    private val watchers = ArrayList<IFunctionValueWatcher>()

    @JvmStatic
    fun addWatcher(functionWatcher: IFunctionValueWatcher){
        // contains compares with equals, so a different object that equals an existing watcher is
        // also rejected.
        if(watchers.contains(functionWatcher)){
            Log.w("AdapterSignalManager", "已添加回调 functionWatcher $functionWatcher")
        }else {
            watchers.add(functionWatcher)
        }
    }

    @JvmStatic
    fun removeWatcher(functionWatcher: IFunctionValueWatcher) {
        // This only stops delivery to that watcher; the fan-out itself stays registered with the
        // car.
        watchers.remove(functionWatcher)
    }

    override fun onCustomizeFunctionValueChanged(function: Int, zone: Int, value: Float) {
        Log.d(
            "onCarFunctionCallBack",
            "onCustomizeFunctionValueChanged function $function  zone $zone  value $value "
        )
        // Watchers are called one after another on the callback's thread; an exception from one
        // stops delivery to those after it.
        watchers.forEach { it.onCustomizeFunctionValueChanged(function, zone, value) }
    }

    override fun onFunctionChanged(function: Int) {
        Log.d("onCarFunctionCallBack", "onFunctionChanged function $function ")
        watchers.forEach { it.onFunctionChanged(function) }
    }

    override fun onFunctionValueChanged(function: Int, zone: Int, value: Int) {
        Log.d(
            "onCarFunctionCallBack",
            "onFunctionValueChanged function $function  zone $zone  value $value "
        )
        watchers.forEach { it.onFunctionValueChanged(function, zone, value) }
    }

    override fun onSupportedFunctionStatusChanged(
        function: Int,
        zone: Int,
        functionStatus: FunctionStatus,
    ) {
        Log.d(
            "onCarFunctionCallBack",
            "onSupportedFunctionStatusChanged function $function  zone $zone  functionStatus $functionStatus "
        )
        watchers.forEach { it.onSupportedFunctionStatusChanged(function, zone, functionStatus) }
    }

    override fun onSupportedFunctionValueChanged(function: Int, funcValues: IntArray) {
        Log.d(
            "onCarFunctionCallBack",
            "onSupportedFunctionValueChanged function $function  funcValues $funcValues "
        )
        watchers.forEach { it.onSupportedFunctionValueChanged(function, funcValues) }
    }
}
