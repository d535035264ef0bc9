/*
 * Shared base for request senders: subclasses decide in matches whether they handle a request and
 * prepare themselves in setup. invokeServer resolves the remote proxy for the request's domain.
 * handleResponse and handleFailure route the outcome to the request's listener, so a caller gets
 * either onSuccess with the typed result or onFailure with a RemoteResponseException.
 */
package com.jallaza.pma.settings.remote.biz.service.task.send.base

import com.jallaza.pma.settings.remote.biz.service.request.RemoteServiceRequest
import com.jallaza.pma.settings.remote.exception.RemoteResponseException
import com.jallaza.pma.settings.remote.proxy.ServiceRemoteProxy
import com.jallaza.pma.settings.remote.utils.LogUtils
import com.jallaza.pma.settings.remote.utils.cast

abstract class BaseServiceRequestSend {

    /**
     * 是否匹配
     * @return true 匹配当前预设的服务，false 不匹配当前预设服务
     */
    abstract fun <R> matches(request: RemoteServiceRequest<R>): Boolean


    /**
     * 初始化操作
     */
    abstract fun setup()

    internal fun <R> handleResponse(resp: Any?, request: RemoteServiceRequest<R>) {
        try {
            if (resp != null) {
                LogUtils.log("Request send success, functionId:${request.functionId}.")
                // A ClassCastException from the cast or from the listener's onSuccess is caught
                // below and reported as a failure.
                resp.cast<R>()?.let { request.listener?.onSuccess(it) }
            } else {
                val errorMessage = "${request.functionId}Return data is null, server implementation exception, functionId:"
                LogUtils.log(errorMessage)
                handleFailure(
                    RemoteResponseException(errorMessage),
                    request
                )
            }
        } catch (castException: ClassCastException) {
            handleFailure(
                RemoteResponseException("The return value type is incorrect, class cast exception, please check return value."),
                request
            )
        }
    }

    internal fun <R> handleFailure(
        exception: RemoteResponseException,
        request: RemoteServiceRequest<R>
    ) {
        LogUtils.log("${exception.message}Request send failure:")
        request.listener?.onFailure(exception)
    }

    fun <R, T> invokeServer(
        request: RemoteServiceRequest<R>,
        clazz: Class<T>
    ): T? {
        // A missing domain and a missing proxy both report the not-found exception naming clazz
        // and return null, so callers only need a null check.
        val domain = request.domain ?: run {
            LogUtils.log("Request send failure, domain is null!")
            handleFailure(
                createNotFoundException(clazz),
                request
            )
            return null
        }
        val proxy = ServiceRemoteProxy.getInstance().getProxy(domain, clazz)
        if (proxy == null) {
            handleFailure(
                createNotFoundException(clazz),
                request
            )
            return null
        }
        // The cast is unchecked at runtime because T is erased.
        return proxy as T
    }

    internal fun createNotFoundException(clazz: Class<*>): RemoteResponseException {
        return RemoteResponseException("Server manager ${clazz.name} not found, please update server")
    }
}
