/*
 * Provides the shared plumbing for domain-specific request senders. A subclass looks up a service
 * proxy with fetchData, reports its outcome through dispatchResult, and signals errors through
 * notifyFailure. Results are cached per functionId in dataMap and read back later by takeData,
 * which ClientRequestSend calls after matches selects this sender. Listener callbacks are posted
 * through ThreadManager.runOnMainThread instead of being invoked directly.
 */
package com.jallaza.pma.settings.remote.biz.client.task.send.base

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.common.ThreadManager
import com.jallaza.pma.settings.remote.exception.RemoteResponseException
import com.jallaza.pma.settings.remote.proxy.ServiceRemoteProxy
import com.jallaza.pma.settings.remote.utils.LogUtils
import com.jallaza.pma.settings.remote.utils.cast
import java.util.concurrent.ConcurrentHashMap

abstract class BaseClientRequestSend {

    /**
     * Holds the latest non-null result per functionId, in a concurrent map so writes in
     * dispatchResult and reads in takeData need no external locking.
     */
    private val dataMap: ConcurrentHashMap<Int, Any?> by lazy {
        ConcurrentHashMap()
    }

    /**
     * Decides whether this sender owns the request; ClientRequestSend uses the first sender that
     * returns true.
     */
    abstract fun <R> matches(request: RemoteClientRequest<R>): Boolean

    abstract fun reset()

    protected fun <R, T> fetchData(
        request: RemoteClientRequest<R>,
        clazz: Class<T>
    ): T? {
        // A missing proxy for request.domain is reported here as a not-found failure, so callers
        // should simply return on null rather than notify a second time.
        return ServiceRemoteProxy.getInstance().getProxy(request.domain, clazz) as T?
            ?: run {
                notifyFailure(buildNotFoundException(clazz), request)
                null
            }
    }

    protected fun <R> dispatchResult(data: Any?, request: RemoteClientRequest<R>) {
        // Removing before the conditional put lets a null result clear an older cached value: if
        // functionId 5 held "a" and data is null, takeData(5) then returns null.
        dataMap.remove(request.functionId)
        if (data != null) {
            dataMap[request.functionId] = data
        }
        try {
            ThreadManager.runOnMainThread {
                handleResult(data, request, this@BaseClientRequestSend)
            }
        } catch (exception: ClassCastException) {
            LogUtils.log("Request send success exception, functionId:${request.functionId}, message:The return value type is incorrect, class cast exception, please check return value.")
            notifyFailure(
                RemoteResponseException(
                    "The return value type is incorrect, class cast exception, please check return value."
                ), request
            )
        }
    }

    protected fun <R> notifyFailure(
        exception: RemoteResponseException,
        request: RemoteClientRequest<R>
    ) {
        LogUtils.log("Request send failure:${exception.message}")
        ThreadManager.runOnMainThread {
            deliverFailure(request, exception)
        }
    }

    fun <R> takeData(functionId: Int): R? {
        LogUtils.log("Get data by after request send success.")
        return try {
            dataMap[functionId]?.cast<R>()
        } catch (exception: ClassCastException) {
            LogUtils.log("Get data by after request send success exception:${exception.message}")
            null
        }
    }

    protected fun buildNotFoundException(clazz: Class<*>) =
        RemoteResponseException(
            "Server manager ${clazz.name} not found, please update car settings server."
        )

    private companion object {

        // Lives outside the instance, so it receives the sender as parent to route the null-data
        // case back through notifyFailure, which posts one more main-thread task.
        fun <R> handleResult(
            data: Any?,
            request: RemoteClientRequest<R>,
            parent: BaseClientRequestSend
        ) {
            if (data != null) {
                LogUtils.log("Request send success, functionId:${request.functionId}")
                data.cast<R>()?.let {
                    request.responseListener?.onSuccess(it)
                }
            } else {
                "Return data is null, server implementation exception, functionId:${request.functionId}".run {
                    LogUtils.log(this)
                    parent.notifyFailure(RemoteResponseException(this), request)
                }
            }
        }

        fun deliverFailure(
            request: RemoteClientRequest<*>,
            exception: RemoteResponseException,
        ) {
            request.responseListener?.onFailure(exception)
        }

    }

}
