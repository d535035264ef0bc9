/*
 * Acts as a process-wide car function watcher that logs change events and forwards only integer
 * value changes to its listeners. The other callbacks are ignored.
 */
package com.zallezo.mediawidget.utils

import android.util.Log
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.base.ICarFunction
import java.util.ArrayList

object AdapterCarApi: ICarFunction.IFunctionValueWatcher {
    private val listeners = ArrayList<OnCarFunctionValueChangedListener>()

    override fun onCustomizeFunctionValueChanged(funcId: Int, zone: Int, value: Float) {

    }

    override fun onFunctionChanged(funcId: Int) {
        Log.d("AdapterCarApi", " onFunctionChanged p0 = $funcId")
    }

    override fun onFunctionValueChanged(funcId: Int, zone: Int, value: Int) {
        Log.d("AdapterCarApi", " onFunctionValueChanged funcId = $funcId value = $value")
        // Listeners receive no arguments. The funcId, zone and value are logged here but not
        // passed on, and a change of any function notifies all listeners.
        listeners.forEach {
            it.onValueChanged()
        }
    }

    override fun onSupportedFunctionStatusChanged(funcId: Int, zone: Int, status: FunctionStatus?) {

    }

    override fun onSupportedFunctionValueChanged(funcId: Int, values: IntArray?) {

    }

    interface OnCarFunctionValueChangedListener {
        fun onValueChanged()
    }
}
