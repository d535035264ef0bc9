/*
 * Base for signal processors that read and write vehicle function values. processGet fills a
 * CarControlData in place by calling the subclass's processGetValue and then
 * processGetFunctionStatus. preProcessSetValue throttles writes that carry a delay. The first
 * request of a burst passes through. Later matching requests inside the delay window are held in
 * mDelayMap as coroutine jobs, and only the last of them reaches processSetValue, through
 * setDelayCallback.
 */
package com.zallezo.sdk.vehicle.signal.processor

import com.zallezo.sdk.base.utils.LogHelper
import com.zallezo.sdk.vehicle.StringBuilderHelper
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState
import com.zallezo.sdk.vehicle.signal.data.CarControlData
import com.zallezo.sdk.vehicle.signal.data.CarControlDataWrapper
import com.zallezo.sdk.vehicle.signal.proxy.CarFunctionVehicleProxy
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseSignalProcessor(private val receiveData: (CarControlData<*>) -> Unit) {

    /**
     * Keyed by the request itself, so whether two requests share an entry depends on the key's
     * equals and hashCode. A present entry means a delay window is open for that request.
     */
    private val mDelayMap: ConcurrentHashMap<CarControlData<*>, Job> by lazy { ConcurrentHashMap() }

    /**
     * SupervisorJob keeps one failed or cancelled delay job from cancelling the others.
     */
    private val mScopeIO by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    internal fun setDelayCallback(data: CarControlDataWrapper<*>) {
        val carControlData = CarControlData(
            data.functionId,
            data.zone,
            data.type,
            data.value,
            data.functionStatus
        )
        LogHelper.i(
            "CarControlService",
            StringBuilderHelper.newBuilder("setDataValue delay set functionId: ")
                .append(data.functionId)
                .append(", zone: ").append(data.zone).append(", value: ").append(data.value).toString()
        )
        processSetValue(carControlData)
        // Removing the entry closes the window, so the next matching request passes straight
        // through again.
        mDelayMap.remove(data)
    }

    open fun preProcessSetValue(data: CarControlDataWrapper<*>): Boolean {
        if (data.delaySetMillis == 0L) {
            LogHelper.i(
                "CarControlService",
                StringBuilderHelper.newBuilder("setDataValue functionId: ").append(data.functionId)
                    .append(", zone: ").append(data.zone).append(", value: ").append(data.value).toString()
            )
            return false
        } else {
            // A window is already open, so its job is cancelled and the timer restarts. Example
            // with delaySetMillis 500 and matching requests at 0, 200 and 400 ms: the 0 ms request
            // returns false, and of the later ones only the 400 ms value is written, at about 900
            // ms.
            return if (mDelayMap.containsKey(data)) {
                mDelayMap[data]?.cancel()
                mDelayMap[data] = mScopeIO.launch {
                    delay(data.delaySetMillis)
                    // Skips the write if the job was cancelled after the delay; a missing Job
                    // counts as active.
                    if (coroutineContext[Job]?.isActive != false) {
                        setDelayCallback(data)
                    }
                }
                LogHelper.i(
                    "CarControlService",
                    "setDataValue delay get functionId: ${data.functionId}, zone: ${data.zone}, value: ${data.value}"
                )
                true
            } else {
                //新放入一个延迟任务，到时后移除
                mDelayMap[data] = mScopeIO.launch {
                    delay(data.delaySetMillis)
                    if (coroutineContext[Job]?.isActive != false) {
                        // First request of a window: this job only closes the window after the
                        // delay, and false is returned without scheduling a write.
                        mDelayMap.remove(data)
                    }
                }
                LogHelper.i(
                    "CarControlService",
                    "setDataValue functionId: ${data.functionId}, zone: ${data.zone}, value: ${data.value}"
                )
                false
            }
        }
    }

    /**
     * Mutates and returns the same object; the value is read before the status.
     */
    open fun <T> processGet(data: CarControlData<T>): CarControlData<T> {
        processGetValue(data)
        processGetFunctionStatus(data)
        return data
    }

    /**
     * 注册数据的回调，由子类按需实现
     */
    open fun registerCallbackObserver(data: CarControlData<*>) {}

    /**
     * 解注册数据的回调，目前只支持对值的解订阅
     */
    open fun unRegisterCallbackObserver(functionIdList: MutableList<Int>) {
        CarFunctionVehicleProxy.instance.unregisterFunctionValueWatcher(functionIdList)
    }

    /**
     * 设置数据的值，由子类按需实现
     */
    open fun <T> processSetValue(data: CarControlData<T>) {}

    /**
     * 获取数据的值
     */
    abstract fun <T> processGetValue(data: CarControlData<T>): T

    /**
     * 获取数据的功能状态
     */
    abstract fun <T> processGetFunctionStatus(data: CarControlData<T>): FunctionState
}
