/*
 * Connects reads and writes of vehicle signals to callbacks that go out through one shared flow.
 * Reads ask the signal processor dispatcher, either blocking or on IO coroutines. Each fetched
 * item is registered for callbacks and kept in a concurrent set, which serves as the cache of the
 * last known value and function status. Writes and incoming signal callbacks are queued as lazy
 * jobs that run one at a time in queue order. Each callback is compared with its cached entry,
 * emitted with a flag saying whether it changed, and then written into the cache;
 * collectCallbackFlow subscribes callers, requests their initial values and filters what reaches
 * them.
 */
package com.zallezo.sdk.vehicle.signal

import com.zallezo.sdk.base.utils.LogHelper
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState
import com.zallezo.sdk.vehicle.signal.data.CarControlData
import com.zallezo.sdk.vehicle.signal.data.CarControlDataWrapper
import com.zallezo.sdk.vehicle.signal.processor.SignalProcessorDispatcher
import com.zallezo.sdk.vehicle.signal.proxy.CarFunctionVehicleProxy
import com.zallezo.sdk.vehicle.signal.proxy.CarSensorVehicleProxy
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CarControlServiceDelegate {
    /**
     * SupervisorJob stops one failing read, write or collector from cancelling the scope and, with
     * it, every other coroutine launched here.
     */
    private val mScopeIO by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }
    /**
     * An item enters this set only after registerCallbackObserver is called for it. callbackData
     * then overwrites its value and functionStatus in place, so the set is both the observer
     * registry and the cache. Membership checks use the items' own equals and hashCode.
     */
    private val mDataSet by lazy { Collections.newSetFromMap(ConcurrentHashMap<CarControlData<*>, Boolean>()) }
    /**
     * The dispatcher is given receiveData as its callback, so the signals it reports share the
     * sequential queue with writes.
     */
    private val mSignalProcessorDispatcher by lazy { SignalProcessorDispatcher(::receiveData) }

    // Jobs are started lazily and joined one after another, so they run in order
    private val mSequentialChannel by lazy {
        // trySend on an unlimited channel succeeds until the channel is cancelled. A lazy job
        // whose send fails is never started, because this consumer is the only place the queued
        // jobs are joined.
        Channel<Job>(Channel.UNLIMITED).also {
            mScopeIO.launch {
                // join starts the lazy job and waits for it. The next job starts only once this
                // one has finished, failed or been cancelled.
                it.consumeEach { job ->
                    job.join()
                }
            }
        }
    }

    /**
     * No replay: a wrapper stays buffered only until every collector has taken it, so nothing piles
     * up while signals stream. A new collector's first values are emitted once it has subscribed.
     */
    private val mFlow by lazy { MutableSharedFlow<CarControlDataWrapper<*>>(extraBufferCapacity = Int.MAX_VALUE) }
    private val callbackFlow: SharedFlow<CarControlDataWrapper<*>>
        get() = mFlow.asSharedFlow()

    /**
     * Starts a collector on the IO scope that passes matching items to collect in
     * coroutineContext. The shared flow never completes, so the collector runs until its scope is
     * cancelled.
     */
    fun collectCallbackFlow(
        coroutineContext: CoroutineContext,
        listToGet: List<CarControlData<*>>?,
        listToCollect: List<CarControlData<*>>?,
        isDup: Boolean, // 是否受相同数据过滤的限制
        collect: (CarControlData<*>) -> Unit
    ) {
        mScopeIO
            .launch {
                // The first values go out once this collector has subscribed, so it gets them
                // without a replay.
                callbackFlow.onSubscription {
                    // A null or empty list requests nothing. A cached item is emitted at once,
                    // tagged with this callback's hashCode, so other collectors drop it in the
                    // filter below. An uncached item is fetched with getDataAsync, which emits
                    // through getDataToEmit without setting that flag.
                    listToGet?.takeIf { !it.isNullOrEmpty() }?.forEach { data ->
                        if (mDataSet.contains(data)) {
                            mFlow.emit(CarControlDataWrapper(data).apply {
                                // NOTE: 未全部完成, 避免接收错误数据
                                isExistToFirstGetFlag = collect.hashCode()
                            })
                        } else {
                            getDataAsync(data)
                        }
                    }
                }.collect {
                    // 过滤
                    if (
                        it.isExistToFirstGetFlag == -1
                        || it.isExistToFirstGetFlag == collect.hashCode()
                    ) {
                        // Only an explicit false skips an item. A null listToCollect makes the
                        // result null, so every item passes; with listToCollect null and isDup
                        // true, each item flagged -1 or with this callback's hash reaches collect.
                        if (listToCollect?.contains(it) == false) {
                            return@collect
                        }
                        // callbackData sets isSame when the incoming value, or the status for a
                        // value-less callback, equals the cached one.
                        if (!isDup && it.isSame) { // 剔除相同数据
                            return@collect
                        }
                        // collect runs in the caller's context, for example a main dispatcher,
                        // while filtering stays on IO. The collector waits for collect to return
                        // before it takes the next item.
                        withContext(coroutineContext) {
                            collect(it.data)
                        }
                    }
                }
            }
    }

    /**
     * Runs only from the sequential queue, so the compare-and-update for one callback never
     * interleaves with another. The cached entry is matched by functionId and zone, not by equals;
     * a callback with no cached entry is logged and dropped.
     */
    private suspend fun callbackData(data: CarControlData<*>) {
        val dataInMap = mDataSet.find { it.functionId == data.functionId && it.zone == data.zone }
        if (dataInMap == null) {
            LogHelper.i(
                TAG, "callback find functionId: ${data.functionId}, " +
                        "zone: ${data.zone}" +
                        " is null"
            )
            return
        }
        when {
            // Example: with 3 cached, an incoming 3 is emitted with isSame true and the cache is
            // unchanged. An incoming 5 is emitted with isSame false and the cache becomes 5, so a
            // later 5 counts as the same.
            data.value is Int && dataInMap.value is Int -> {
                if (data.value == dataInMap.value) {
                    LogHelper.i(
                        TAG, "callback get functionId: ${data.functionId}, " +
                                "zone: ${data.zone}, " +
                                "int value: ${data.value}" +
                                " is same"
                    )
                    mFlow.emit(
                        CarControlDataWrapper(
                            data.functionId,
                            data.zone,
                            data.type,
                            data.value,
                            (dataInMap as CarControlData<Int>).functionStatus
                        ).apply { isSame = true })
                } else {
                    LogHelper.i(
                        TAG, "callback get functionId: ${data.functionId}, " +
                                "zone: ${data.zone}, " +
                                "int value: ${data.value}"
                    )
                    mFlow.emit(
                        CarControlDataWrapper(
                            data.functionId,
                            data.zone,
                            data.type,
                            data.value,
                            (dataInMap as CarControlData<Int>).functionStatus
                        ).apply { isSame = false })
                    // The cache is written after the emit, and the emitted wrapper carries the
                    // cached functionStatus.
                    dataInMap.value = data.value as Int
                }
            }

            // Same rule as the Int branch; a pair of Int against Float matches neither branch.
            data.value is Float && dataInMap.value is Float -> {
                if (data.value == dataInMap.value) {
                    LogHelper.i(
                        TAG, "callback get functionId: ${data.functionId}, " +
                                "zone: ${data.zone}, " +
                                "float value: ${data.value}" +
                                " is same"
                    )
                    mFlow.emit(
                        CarControlDataWrapper(
                            data.functionId,
                            data.zone,
                            data.type,
                            data.value,
                            (dataInMap as CarControlData<Float>).functionStatus
                        ).apply { isSame = true })
                } else {
                    LogHelper.i(
                        TAG, "callback get functionId: ${data.functionId}, " +
                                "zone: ${data.zone}, " +
                                "float value: ${data.value}"
                    )
                    mFlow.emit(
                        CarControlDataWrapper(
                            data.functionId,
                            data.zone,
                            data.type,
                            data.value,
                            (dataInMap as CarControlData<Float>).functionStatus
                        ).apply { isSame = false })
                    dataInMap.value = data.value as Float
                }
            }

            else -> if (data.value == null) {
                // A null value means the callback carries only a status, so the status is compared
                // and stored and the wrapper keeps the cached value. A non-null value that is not
                // Int on both sides or Float on both sides fails this check and is neither emitted
                // nor cached.
                if (data.functionStatus == dataInMap.functionStatus) {
                    LogHelper.i(
                        TAG, "callback get functionId: ${data.functionId}, " +
                                "zone: ${data.zone}, " +
                                "functionStatus: ${data.functionStatus}" +
                                " is same"
                    )
                    mFlow.emit(
                        CarControlDataWrapper(
                            data.functionId,
                            data.zone,
                            data.type,
                            dataInMap.value,
                            data.functionStatus
                        ).apply { isSame = true })
                } else {
                    LogHelper.i(
                        TAG, "callback get functionId: ${data.functionId}, " +
                                "zone: ${data.zone}, " +
                                "functionStatus: ${data.functionStatus}"
                    )
                    mFlow.emit(
                        CarControlDataWrapper(
                            data.functionId,
                            data.zone,
                            data.type,
                            dataInMap.value,
                            data.functionStatus
                        ).apply { isSame = false })
                    dataInMap.functionStatus = data.functionStatus
                }
            }
        }
    }

    /**
     * Queues the write and returns before it is applied. Writes therefore run in call order and
     * never concurrently with callbacks.
     */
    fun <T> setDataValue(data: CarControlData<T>) {
        sendData(data)
    }

    /**
     * Blocks the caller on processGet. Membership is tested with data but the fetched result is
     * stored, so the cache starts from fetched values. An item already cached is not refreshed.
     * Nothing is emitted.
     */
    fun <T> getDataSync(data: CarControlData<T>): CarControlData<T> {
        val result = mSignalProcessorDispatcher.processGet(data)
        if (!mDataSet.contains(data)) {
            mSignalProcessorDispatcher.registerCallbackObserver(data)
            mDataSet.add(result)
            LogHelper.i(
                TAG, "getDataSync add " +
                        "$data"
            )
        } else {
            LogHelper.i(
                TAG, "getDataSync exist " +
                        "$data"
            )
        }
        return result
    }

    /**
     * Value and status are fetched concurrently, written into the caller's data object, then
     * registered and emitted. If the value fetch throws, nothing is written. If only the status
     * fetch throws, the value is already written but nothing is emitted.
     */
    fun <T> getDataAsync(data: CarControlData<T>) {
        val jobValue = mScopeIO.async {
            val value = mSignalProcessorDispatcher.processGetValue(data)
            value
        }
        val jobFunctionStatus = mScopeIO.async {
            val functionStatus = mSignalProcessorDispatcher.processGetFunctionStatus(data)
            functionStatus
        }
        mScopeIO.launch {
            data.value = jobValue.await()
            data.functionStatus = jobFunctionStatus.await()
            getDataToEmit(data)
        }
    }

    /**
     * Reads only the value and neither registers nor caches the item, so no callbacks follow from
     * this call.
     */
    fun <T> getDataValueSync(data: CarControlData<T>): T {
        val value = mSignalProcessorDispatcher.processGetValue(data)
        LogHelper.i(
            TAG, "getDataValueSync " +
                    "functionId: ${data.functionId}, " +
                    "zone: ${data.zone}, " +
                    "value: $value"
        )
        return value
    }

    /**
     * Only the value is fetched; data keeps the functionStatus it was passed with when it is
     * registered and emitted.
     */
    fun <T> getDataValueAsync(data: CarControlData<T>) {
        val job = mScopeIO.async {
            mSignalProcessorDispatcher.processGetValue(data)
        }
        mScopeIO.launch {
            data.value = job.await()
            getDataToEmit(data)
        }
    }

    /**
     * Like getDataValueSync, this neither registers nor caches the item.
     */
    fun <T> getDataFunctionStatusSync(data: CarControlData<T>): FunctionState {
        val result = mSignalProcessorDispatcher.processGetFunctionStatus(data)
        LogHelper.i(
            TAG, "getDataValueSync " +
                    "functionId: ${data.functionId}, " +
                    "zone: ${data.zone}, " +
                    "functionStatus: $result"
        )
        return result
    }

    /**
     * Only the status is fetched; data keeps the value it was passed with.
     */
    fun <T> getDataFunctionStatusAsync(data: CarControlData<T>) {
        val job = mScopeIO.async {
            mSignalProcessorDispatcher.processGetFunctionStatus(data)
        }
        mScopeIO.launch {
            data.functionStatus = job.await()
            getDataToEmit(data)
        }
    }

    /**
     * Sets the same alias on both proxies' shared instances, so it applies to every user of those
     * instances.
     */
    fun setServiceAlias(alias: String) {
        CarFunctionVehicleProxy.instance.alias = alias
        CarSensorVehicleProxy.instance.alias = alias
    }

    /**
     * Unregisters every cached item. Cancelling the channel ends the consumer, so queued jobs that
     * have not started never run, and later sends fail. The scope itself is not cancelled, so
     * running collectors and fetches are not stopped here.
     */
    fun release() {
        mSignalProcessorDispatcher.unRegisterCallbackObserver(mDataSet)
        mSequentialChannel.cancel()
    }

    /**
     * An entry already in the set is left as it is; only the emitted wrapper carries the newly
     * fetched values.
     */
    private suspend fun getDataToEmit(data: CarControlData<*>) {
        if (mDataSet.contains(data)) {
            LogHelper.i(
                TAG, "getDataAsync exist " +
                        "$data"
            )
        } else {
            mSignalProcessorDispatcher.registerCallbackObserver(data)
            mDataSet.add(data)
            LogHelper.i(
                TAG, "getDataAsync add " +
                        "$data"
            )
        }
        mFlow.emit(CarControlDataWrapper(data))
    }

    /**
     * data must be a CarControlDataWrapper, because the queued job casts it when it runs.
     */
    private fun sendData(data: CarControlData<*>) {
        mSequentialChannel.trySend(
            mScopeIO.launch(start = CoroutineStart.LAZY) {
                realSetData(data as CarControlDataWrapper<*>)
            })
    }

    /**
     * processSetValue must report success, and isOnlySetValue must be false, before the written
     * data is echoed as a callback.
     */
    private fun <T> realSetData(data: CarControlDataWrapper<T>) {
        if (mSignalProcessorDispatcher.processSetValue(data)
            && !data.isOnlySetValue
        ) {
            // This runs inside a queued job, so the echo is queued behind it. It is compared with
            // the cache only after this write's job has finished.
            receiveData(data)
        }
    }

    /**
     * Only queues the work, so it returns at once on whichever thread the dispatcher calls it
     * from.
     */
    private fun receiveData(data: CarControlData<*>) {
        mSequentialChannel.trySend(
            mScopeIO.launch(start = CoroutineStart.LAZY) {
                callbackData(data)
            })
    }

    companion object {
        private const val TAG = "CarControlService"
    }
}
