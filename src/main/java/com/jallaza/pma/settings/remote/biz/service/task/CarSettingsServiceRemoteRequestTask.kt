/*
 * Queues and sends remote settings requests for each target package, holding them until that
 * package's service is connected. sendRequest picks the target packages from the callback type.
 * sendRequestByPackageName either hands the request to ServiceRequestSend at once or parks it in
 * requestTaskWaitMap and asks CarSettingsServiceConnectionManager to connect. The connection side
 * then calls onConnected, which sends and removes every parked request for that package, or
 * onConnectionTimeout, which fails and removes them. Parked requests are matched by the package
 * segment of their map key, so the key format ties these methods together.
 */
package com.jallaza.pma.settings.remote.biz.service.task

import android.content.Context
import com.jallaza.pma.settings.remote.biz.service.connect.CarSettingsServiceConnectionManager
import com.jallaza.pma.settings.remote.biz.service.remote.FunctionValueChangedRemoteServiceManager
import com.jallaza.pma.settings.remote.biz.service.request.RemoteServiceRequest
import com.jallaza.pma.settings.remote.biz.service.task.send.base.ServiceRequestSend
import com.jallaza.pma.settings.remote.common.ServiceConnectionManager
import com.jallaza.pma.settings.remote.common.config.domain.model.Domain
import com.jallaza.pma.settings.remote.exception.ConnectTimeoutException
import com.jallaza.pma.settings.remote.exception.RemoteResponseException
import com.jallaza.pma.settings.remote.utils.LogUtils

/**
 * desc   : 远程服务请求
 * call   : onConnectionTimeout 服务端连接超时
 * call   : onConnected 服务连接成功通知发送
 *
 */
internal class CarSettingsServiceRemoteRequestTask {
    companion object {
        /**
         * Only quoted in the timeout failure message here; this class does not time the connection
         * itself.
         */
        const val CONNECT_TIMEOUT_MS = 10 * 1000L

        /**
         * 最大等待任务数量
         */
        const val MAX_WAIT_TASK_SIZE = 1000

        const val KEY_SEPARATOR = "&"
        /**
         * Yields keys like 5&pkg&0, where the middle segment is what onConnected and
         * onConnectionTimeout compare against.
         */
        const val KEY_FORMAT = "%d$KEY_SEPARATOR%s$KEY_SEPARATOR%d"

        fun getInstance(): CarSettingsServiceRemoteRequestTask {
            return InstanceHolder.instance
        }
    }

    /**
     * A Kotlin object is initialized on first access, so the single task instance is created
     * lazily.
     */
    object InstanceHolder {
        val instance = CarSettingsServiceRemoteRequestTask()
    }

    /**
     * 等待任务列表
     * key:functionId&packageName&序号（仅功能值变化回调非0）
     */
    val requestTaskWaitMap by lazy {
        // Insertion order is kept, so parked requests are sent in the order they were queued; a
        // re-queued key is removed first and so moves to the end.
        LinkedHashMap<String, RemoteServiceRequest<*>>()
    }

    /**
     * 连接超时
     */
    @Synchronized
    fun onConnectionTimeout(packageName: String) {
        LogUtils.log("[onConnectionTimeout] Service[$packageName] connection timeout, there are already waiting tasks:${requestTaskWaitMap.size}")
        if (requestTaskWaitMap.isEmpty()) return
        val iterator = requestTaskWaitMap.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val key = next.key
            val entryKeys = key.split(KEY_SEPARATOR)
            // Only the second key segment, the package name, is checked, so other packages' tasks
            // stay queued.
            if (entryKeys.size > 1 && entryKeys[1] == packageName) {
                LogUtils.log("[onConnectionTimeout] Service[${next.value.domain}]连接超时，clear任务[${next.value.functionId}].")
                next.value.listener?.onFailure(ConnectTimeoutException("CarSettingsRemoteService 连接超时，超时时间：$CONNECT_TIMEOUT_MS，请检查Service是否注册。"))
                iterator.remove()
            }
        }
    }

    /**
     * 远程服务发送
     *
     * @param request 未连接时塞入等待列表，待连接成功后发送
     */
    @Synchronized
    fun <R> sendRequest(context: Context, request: RemoteServiceRequest<R>) {
        LogUtils.log("${request.functionId}SendRequest functionId = ")
        // Any other callbackType falls through both branches, so nothing is sent and the listener
        // is not told.
        when (request.callbackType) {
            RemoteServiceRequest.TYPE_RESPONSE_CALLBACK -> {
                val packageName = request.responseCallback?.packageName ?: ""
                sendRequestByPackageName(context, packageName, request)
            }
            RemoteServiceRequest.TYPE_FUNCTION_VALUE_CHANGED -> {
                val functionValueChangedId =
                    request.functionValueChangedCallback?.functionValueChangedId ?: 0
                // 从远程回调管理中获取对应Callback注册
                val requestCallbackByFunctionValueChangedId =
                    FunctionValueChangedRemoteServiceManager.instance
                        .getRequestCallbackByFunctionValueChangedId(functionValueChangedId)
                if (requestCallbackByFunctionValueChangedId.isNullOrEmpty()) {
                    LogUtils.log("Function value changed register callback is empty.")
                    request.listener?.onFailure(RemoteResponseException("Function value changed register callback is empty."))
                    return
                }
                LogUtils.log("${requestCallbackByFunctionValueChangedId.size}Function value changed request callback list size ")
                // The same request object is used for every package; sendRequestByPackageName
                // overwrites its domain each time, and queued entries get their domain set again
                // in onConnected.
                requestCallbackByFunctionValueChangedId.forEach { packageName ->
                    LogUtils.log("${packageName}Function value changed request callback send app ")
                    sendRequestByPackageName(context, packageName, request)
                }
            }
        }
    }

    fun clearWaitTasks() {
        requestTaskWaitMap.clear()
    }

    fun <R> sendRequestByPackageName(
        context: Context,
        packageName: String,
        request: RemoteServiceRequest<R>
    ) {
        val connectionState =
            ServiceConnectionManager.getInstance().getConnectionState(packageName)
        // 18：已连接状态
        if (connectionState == 18) {
            request.domain = Domain(packageName)
            LogUtils.log("[sendRequestByPackageName] Service[${request.domain}] connected status, sending message.")
            ServiceRequestSend.getInstance().send(request)
        } else {
            LogUtils.log("[sendRequestByPackageName] 未连接或者正在连接中状态，保存消息到队列。")
            val key = buildRequestKey(request.functionId, packageName, request.callbackType)
            // A response-callback key always ends in 0, so a second request for the same function
            // and package replaces the waiting one; function-value-changed keys end in the map
            // size plus one instead.
            if (requestTaskWaitMap.containsKey(key)) {
                LogUtils.log("[sendRequestByPackageName] 已存在等待队列，移除已有Task，functionId=${request.functionId}。")
                requestTaskWaitMap.remove(key)
            }
            // Above 1000 waiting tasks the whole queue is dropped and this request is not stored,
            // though a connect is still started below.
            if (requestTaskWaitMap.size > MAX_WAIT_TASK_SIZE) {
                LogUtils.log("[sendRequestByPackageName] Waiting for too many messages, abnormal connection, all removed.")
                requestTaskWaitMap.clear()
            } else {
                requestTaskWaitMap[key] = request
            }
            CarSettingsServiceConnectionManager.getInstance().connectApp(context, packageName)
        }
    }

    /**
     * 连接成功
     *
     * @param packageName 已连接的服务包名
     */
    @Synchronized
    fun onConnected(packageName: String) {
        LogUtils.log("[onConnected] Successfully connected to the service, {$packageName}, request task wait size = ${requestTaskWaitMap.size}")
        if (requestTaskWaitMap.isEmpty()) return
        val iterator = requestTaskWaitMap.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            val entryKeys = next.key.split(KEY_SEPARATOR)
            if (entryKeys.size > 1 && entryKeys[1] == packageName) {
                // The domain is set here because requests can be queued before any domain was
                // assigned.
                next.value.domain = Domain(packageName)
                ServiceRequestSend.getInstance().send(next.value)
                iterator.remove()
            }
        }
        LogUtils.log("[onConnected] Service{$packageName}连接成功，发送队列消息后，request task wait size = ${requestTaskWaitMap.size}")
    }

    fun buildRequestKey(
        functionId: Int, packageName: String, callbackType: Int
    ): String {
        // FunctionId重复后覆盖老数据仅保留回调功能值变化的数据
        val size = if (callbackType == RemoteServiceRequest.TYPE_FUNCTION_VALUE_CHANGED) {
            requestTaskWaitMap.size + 1
        } else 0
        return String.format(KEY_FORMAT, functionId, packageName, size)
    }
}
