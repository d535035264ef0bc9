/*
 * Queues client requests for each target service until a connection exists, then sends them.
 * sendRequest sends a request through ClientRequestSend at once when the service's package reports
 * the connected state. Otherwise it stores the request in an insertion-ordered wait map and asks
 * CarSettingsClientConnectionManager to connect. onConnected later sends that package's stored
 * requests in queue order, and onConnectionTimeout fails and drops them. sendRequest, onConnected
 * and onConnectionTimeout each lock on this instance while they work on the shared wait map.
 */
package com.jallaza.pma.settings.remote.biz.client.task

import android.content.Context
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.connect.CarSettingsClientConnectionManager
import com.jallaza.pma.settings.remote.biz.client.task.send.base.ClientRequestSend
import com.jallaza.pma.settings.remote.common.ServiceConnectionManager
import com.jallaza.pma.settings.remote.exception.ConnectTimeoutException
import com.jallaza.pma.settings.remote.utils.LogUtils

/**
 * 客户端请求任务调整器
 * 等待队列，保存连接等待队列的任务
 */
class CarSettingsClientRemoteRequestTask {

    /**
     * Keys come from buildWaitKey. Because a LinkedHashMap keeps insertion order, queued requests
     * are later sent in the order they were queued.
     */
    private val requestTaskWaitMap: LinkedHashMap<String, RemoteClientRequest<*>> by lazy {
        LinkedHashMap()
    }

    fun <R> sendRequest(context: Context, remoteRequest: RemoteClientRequest<R>) {
        synchronized(this) {
            LogUtils.log("[sendRequest] FunctionId = ${remoteRequest.functionId}")
            val serviceBean = remoteRequest.domain
            //当前处于连接状态（18）
            if (ServiceConnectionManager.getInstance()
                    .getConnectionState(serviceBean.packageName) == 18
            ) {
                LogUtils.log("[sendRequest] Service[$serviceBean] connected status, sending message.")
                ClientRequestSend.getInstance().send(remoteRequest)
            } else {
                //未连接或者正在连接中，保存消息到队列
                LogUtils.log("[sendRequest] 未连接或者正在连接中状态，保存消息到队列。")
                val waitKey = buildWaitKey(remoteRequest.functionId, remoteRequest.domain.packageName)
                // Most function IDs get one key per package, so a newer request replaces an older
                // waiting one. The removal also moves the new entry to the end of the order,
                // because assigning to an existing key would keep its old position.
                if (requestTaskWaitMap.containsKey(waitKey)) {
                    //已存在等待队列，清除
                    LogUtils.log("[sendRequest] 已存在等待队列，移除已有Task，functionId=${remoteRequest.functionId}")
                    requestTaskWaitMap.remove(waitKey)
                }

                // Once more than 1000 requests are waiting, the whole map is emptied and the
                // current request is not queued either. The connect call below still runs.
                if (requestTaskWaitMap.size > MAX_WAIT_SIZE) {
                    LogUtils.log("[sendRequestByPackageName] Waiting for too many messages, abnormal connection, all removed.")
                    requestTaskWaitMap.clear()
                } else {
                    requestTaskWaitMap[waitKey] = remoteRequest
                }

                //连接服务
                CarSettingsClientConnectionManager.instance
                    .connectService(context, remoteRequest.domain)
            }
        }
    }

    /**
     * Called with the package whose connection attempt timed out. Each waiting request for that
     * package gets onFailure, if it has a listener, and is removed. Requests for other packages
     * stay queued.
     */
    fun onConnectionTimeout(packageName: String) {
        synchronized(this) {
            LogUtils.log("[onConnectionTimeout] Service[$packageName] connection timeout, there are already waiting tasks:${requestTaskWaitMap.size}")
            if (requestTaskWaitMap.isEmpty()) {
                return
            }

            // Entries are removed through the iterator so the map can change during the walk
            // without a ConcurrentModificationException.
            val iterator = requestTaskWaitMap.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // 删除此包名的request
                if (next.value.domain.packageName == packageName) {
                    LogUtils.log("[onConnectionTimeout] Service[${next.value.domain}]连接超时，clear任务[${next.value.functionId}].")
                    next.value.responseListener?.onFailure(
                        ConnectTimeoutException("CarSettingsRemoteService 连接超时，超时时间：$TIMEOUT_MS，请检查Service是否注册。")
                    )
                    iterator.remove()
                }
            }
        }
    }

    fun clearAll() {
        requestTaskWaitMap.clear()
        ClientRequestSend.getInstance().resetAll()
    }

    // 连接成功后，发送等待队列中此包名的消息
    fun onConnected(packageName: String) {
        synchronized(this) {
            LogUtils.log("[onConnected] Successfully connected to the service, {$packageName}, request task wait size = ${requestTaskWaitMap.size}")
            if (requestTaskWaitMap.isEmpty()) {
                return
            }

            // Requests go out in the map's insertion order. The unchecked cast lets the generic
            // send accept a request whose result type is unknown here.
            val iterator = requestTaskWaitMap.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                // 只发送此包名的request
                if (next.value.domain.packageName == packageName) {
                    ClientRequestSend.getInstance()
                        .send<Any>(next.value as RemoteClientRequest<Any>)
                    iterator.remove()
                }
            }

            LogUtils.log("[onConnected] Service{$packageName}连接成功，发送队列消息后，request task wait size = ${requestTaskWaitMap.size}")
        }
    }




    /**
     * The key has the form functionId&packageName&sequence. For example, functionId 5 for package
     * p always gives 5&p&0. functionId 12325 with two entries already waiting gives 12325&p&3, so
     * those requests are not merged. A null packageName is formatted as the text null.
     */
    fun buildWaitKey(functionId: Int, packageName: String?): String {
        // functionId 为 12325 或 20480 的消息使用队列大小作为序号，保证这类消息不被覆盖
        val timeStamp: Int =
            if (functionId == 12325 || functionId == 20480) {
                requestTaskWaitMap.size + 1
            } else {
                0
            }
        return String.format(KEY_FORMAT, functionId, packageName, timeStamp)
    }

    companion object {

        /**
         * Here this value is only quoted in the timeout failure message; this class does not
         * measure the connection timeout itself.
         */
        const val TIMEOUT_MS = 10000L

        private const val MAX_WAIT_SIZE = 1000

        private const val SEPARATOR = "&"

        private const val KEY_FORMAT = "%d" + SEPARATOR + "%s" + SEPARATOR + "%d"

        /**
         * The holder object is initialized on first access, so the single instance is created
         * lazily, once, by JVM class initialization.
         */
        fun getInstance(): CarSettingsClientRemoteRequestTask {
            return InstanceHolder.instance
        }
    }

    private object InstanceHolder {
        val instance = CarSettingsClientRemoteRequestTask()
    }
}
