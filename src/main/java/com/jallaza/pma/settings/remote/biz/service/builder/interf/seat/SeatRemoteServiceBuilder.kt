/*
 * Writes the seat mode-switch function id and the caller's ResponseCallback into one request kept
 * for the builder's life. It returns the outer Builder for chaining, and getRemoteRequest hands
 * out that same request. Repeated modeSwitchCallback calls overwrite both fields.
 */
package com.jallaza.pma.settings.remote.biz.service.builder.interf.seat

import com.jallaza.pma.settings.remote.biz.interf.ResponseCallback
import com.jallaza.pma.settings.remote.biz.service.CarSettingsInternalServiceRemote
import com.jallaza.pma.settings.remote.biz.service.builder.interf.ServiceFunctionId.Seat.MODE_SWITCH_CALLBACK_ID
import com.jallaza.pma.settings.remote.biz.service.request.RemoteServiceRequest

/**
 * 座椅模式远程服务 Builder 实现
 */
class SeatRemoteServiceBuilder<R>(private val builder: CarSettingsInternalServiceRemote.Builder<R>) :
    ISeatRemoteServiceBuilder<R> {

    private var remoteRequest: RemoteServiceRequest<R> = RemoteServiceRequest()

    override fun modeSwitchCallback(response: ResponseCallback): CarSettingsInternalServiceRemote.Builder<R> {
        remoteRequest.functionId = MODE_SWITCH_CALLBACK_ID
        remoteRequest.responseCallback = response
        return builder
    }

    override fun getRemoteRequest(): RemoteServiceRequest<R> {
        return remoteRequest
    }
}
