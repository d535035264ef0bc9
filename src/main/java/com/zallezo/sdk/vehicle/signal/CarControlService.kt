/*
 * Exposes one process-wide entry point for reading, setting and collecting vehicle control data,
 * and passes every call to a lazily created CarControlServiceDelegate. The first call of any
 * method creates the delegate, and stopService releases it and clears the reference so the next
 * call builds a fresh one. startService only gives the delegate an alias, so callers must handle
 * start and stop order themselves.
 */
package com.zallezo.sdk.vehicle.signal

import com.zallezo.sdk.vehicle.agreement.bean.FunctionState
import com.zallezo.sdk.vehicle.signal.data.CarControlData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object CarControlService {

    const val TAG = "CarControlService"

    const val TYPE_CAR = 1
    const val TYPE_CLIMATE = 2
    const val TYPE_DRIVE = 3
    /**
     * Stays null until first use and again after stopService.
     */
    private var mDelegate: CarControlServiceDelegate? = null

    private fun getDelegate(): CarControlServiceDelegate {
        return mDelegate ?: CarControlServiceDelegate().apply {
            mDelegate = this
            //需要外部管理好车控服务的启动和销毁
        }
    }

    /**
     * Collection runs on the main dispatcher unless another context is given. All arguments reach
     * the delegate unchanged.
     */
    fun collectCallbackFlow(
        coroutineContext: CoroutineContext = Dispatchers.Main,
        listToGet: List<CarControlData<*>>? = null,
        listToCollect: List<CarControlData<*>>? = null,
        isDup: Boolean = false,
        collect: (CarControlData<*>) -> Unit
    ) {
        getDelegate().collectCallbackFlow(coroutineContext, listToGet, listToCollect, isDup, collect)
    }

    //同步去获取
    fun <T> getDataSync(data: CarControlData<T>): CarControlData<T> {
        return getDelegate().getDataSync(data)
    }

    //同步去获取
    fun <T> getDataValueSync(data: CarControlData<T>): T {
        return getDelegate().getDataValueSync(data)
    }

    //同步去获取
    fun <T> getDataFunctionStatusSync(data: CarControlData<T>): FunctionState {
        return getDelegate().getDataFunctionStatusSync(data)
    }

    //异步去获取
    fun <T> getDataAsync(data: CarControlData<T>) {
        getDelegate().getDataAsync(data)
    }

    //去设置
    fun <T> setDataValue(data: CarControlData<T>) {
        getDelegate().setDataValue(data)
    }

    /**
     * Creates the delegate if needed, then only sets its alias.
     */
    fun startService(
        alias: String
    ) {
        getDelegate().run {
            setServiceAlias(alias)
        }
    }

    fun stopService() {
        // The delegate is released before the reference is cleared, so a later call never reuses a
        // released instance.
        getDelegate().release()
        mDelegate = null
    }

}
