/*
 * Sends route calls to the route service. For function id 40960 the first parameter is a String
 * passed to `call`, along with an optional map taken from the second parameter, and the returned
 * bytes are dispatched. Any other id, or a request whose service cannot be fetched, makes
 * `matches` return false.
 */
package com.jallaza.pma.settings.remote.biz.client.task.send

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.send.base.BaseClientRequestSend
import com.jallaza.pma.settings.remote.biz.service.interf.route.IRouteRemoteServiceManager

class RouteClientRequestSend : BaseClientRequestSend() {
    override fun <R> matches(request: RemoteClientRequest<R>): Boolean {
        val service = fetchData(request, IRouteRemoteServiceManager::class.java) ?: return false
        when (request.functionId) {
            40960 -> {
                // A null second parameter is passed on as a null map
                @Suppress("UNCHECKED_CAST")
                val param: Map<String, Any>? = if (request.params.size > 1) {
                    when (request.params[1]) {
                        null, is Map<*, *> -> request.params[1] as Map<String, Any>?
                        else -> emptyMap()
                    }
                } else {
                    emptyMap()
                }
                val result = service.call(
                    request.params[0] as String,
                    param
                )
                // A null result from `call` is dispatched as an empty byte array, so this branch
                // never dispatches null.
                dispatchResult(result ?: ByteArray(0), request)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun reset() {
    }
}
