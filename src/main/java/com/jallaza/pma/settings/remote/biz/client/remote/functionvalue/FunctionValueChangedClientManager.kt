/*
 * Maps each listener to a function value id and sends incoming value changes to every listener
 * registered under the response's id. Registering and removing change the map at once, while
 * setFunctionValue reads it inside a Runnable posted through ThreadManager.runOnMainThread.
 * getUnregisterFunctionValueChangedIdByCallback must be called before
 * unregisterFunctionValueChangedCallback, because after the entry is removed it returns 0.
 */
package com.jallaza.pma.settings.remote.biz.client.remote.functionvalue

import com.jallaza.pma.settings.remote.biz.client.interf.functionvalue.IFunctionValueChangedClientManager
import com.jallaza.pma.settings.remote.biz.interf.FunctionValueChangedResponseCallback
import com.jallaza.pma.settings.remote.biz.service.interf.functionvalue.OnFunctionValueChangedListener
import com.jallaza.pma.settings.remote.common.ThreadManager
import com.jallaza.pma.settings.remote.utils.LogUtils

class FunctionValueChangedClientManager private constructor(): IFunctionValueChangedClientManager {

    object InstanceHolder {
        val sSingle: FunctionValueChangedClientManager = FunctionValueChangedClientManager()
    }


    companion object {
        val instance: FunctionValueChangedClientManager
            get() = InstanceHolder.sSingle
    }

    /**
     * Keyed by listener, so a listener holds at most one id and registering it again replaces that
     * id; several listeners may share one id.
     */
    private val functionValueChangedCallbackMap by lazy { mutableMapOf<OnFunctionValueChangedListener, Int>() }

    // Returns the id only if no other listener is still registered for it, otherwise 0.
    fun getUnregisterFunctionValueChangedIdByCallback(
        callback: OnFunctionValueChangedListener
    ): Int {

        if (!functionValueChangedCallbackMap.containsKey(callback)) {
            return 0
        }

        val functionValueChangedId = functionValueChangedCallbackMap[callback] ?: 0

        // The count includes the caller's own entry, e.g. two listeners on id 5 give count 2, so 0
        // is returned and id 5 stays in use; a lone listener gives count 1 and returns 5.
        var count = 0
        functionValueChangedCallbackMap.forEach { entry ->
            if (entry.value == functionValueChangedId) {
                count++
            }
        }

        LogUtils.log("Unregister function value changed callback, exist count:$count")

        return if (count <= 1) functionValueChangedId else 0
    }

    fun registerFunctionValueChangedCallback(
        functionValueChangedId: Int,
        callback: OnFunctionValueChangedListener
    ) {
        LogUtils.log("Register function value changed callback, functionValueChangedId:$functionValueChangedId")

        // No check for duplicates or a zero id; the last call for a listener wins.
        functionValueChangedCallbackMap[callback] = functionValueChangedId
    }

    override fun setFunctionValue(response: FunctionValueChangedResponseCallback) {
        LogUtils.log("On function value changed -> $response, callback map -> ${functionValueChangedCallbackMap}")
        // The map is read only when the Runnable runs, so listeners added or removed before then
        // are the ones called.
        ThreadManager.runOnMainThread(Runnable {
            functionValueChangedCallbackMap.forEach { entry ->
                if (entry.value == response.functionValueChangedId) {
                    entry.key.onFunctionValueChanged(
                        response.functionValueChangedId,
                        response.geVersion(),
                        response.data
                    )
                }
            }
        })
    }

    fun unregisterAllFunctionValueChangedCallback() {
        // Drops every listener at once; later responses reach no listener until new ones register.
        functionValueChangedCallbackMap.clear()
    }

    fun unregisterFunctionValueChangedCallback(
        callback: OnFunctionValueChangedListener
    ) {
        if (!functionValueChangedCallbackMap.containsKey(callback)) {
            return
        }

        functionValueChangedCallbackMap.remove(callback)
    }
}
