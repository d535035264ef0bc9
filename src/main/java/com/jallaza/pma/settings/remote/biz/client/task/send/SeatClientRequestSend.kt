/*
 * Sends seat mode switches to the seat service. For function id 65536 it creates a RequestCallback
 * and stores the request in RequestCallbackObserve under the callback's token when the request is
 * not enabled and has a listener. It then calls switchMode with the first two parameters as Ints.
 * Enabled requests get a new Any() right after the call; any other id or a missing service returns
 * false.
 */
package com.jallaza.pma.settings.remote.biz.client.task.send

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.RequestCallbackObserve
import com.jallaza.pma.settings.remote.biz.client.task.send.base.BaseClientRequestSend
import com.jallaza.pma.settings.remote.biz.interf.RequestCallback
import com.jallaza.pma.settings.remote.biz.service.interf.seat.ISeatRemoteServiceManager

class SeatClientRequestSend :
    BaseClientRequestSend() {
    override fun <R> matches(request: RemoteClientRequest<R>): Boolean {
        val service = fetchData(request, ISeatRemoteServiceManager::class.java) ?: return false
        when (request.functionId) {
            65536 -> {
                val requestCallback = RequestCallback.with()
                    .create(request.functionId)
                // A non-enabled request without a listener is neither stored nor answered by this
                // method.
                if (!request.isEnabled && request.responseListener != null) {
                    RequestCallbackObserve.getInstance()
                        .addRequestCallback(requestCallback.requestToken, request, false)
                }
                service.switchMode(
                    requestCallback,
                    request.params[0] as Int, request.params[1] as Int
                )
                if (request.isEnabled) {
                    dispatchResult(Any(), request)
                }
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
