/*
 * Handles the single seat function id 20480 by registering the request's response callback for
 * mode switches on the seat client manager, then replying with an empty payload.
 */
package com.jallaza.pma.settings.remote.biz.service.task.send.seat

import com.jallaza.pma.settings.remote.biz.client.interf.seat.ISeatRemoteClientManager
import com.jallaza.pma.settings.remote.biz.service.request.RemoteServiceRequest
import com.jallaza.pma.settings.remote.biz.service.task.send.base.BaseServiceRequestSend

class SeatServiceRequestSend : BaseServiceRequestSend() {

    override fun setup() {
    }

    override fun <R> matches(request: RemoteServiceRequest<R>): Boolean {
        val manager = invokeServer(request, ISeatRemoteClientManager::class.java)

        if (manager == null) {
            return false
        }

        when(request.functionId) {

            /* ==================== Seat 座椅 ==================== */
            20480 -> {
                // A null callback skips both registration and reply, but the request still counts
                // as handled.
                request.responseCallback?.let {
                    manager.modeSwitchCallback(it)
                    handleResponse(Any(), request)
                }
            }
            else -> return false
        }

        return true
    }
}
