/*
 * Records a register or unregister request for a function-value listener into a pending remote
 * request, then returns the outer CarSettingsRemote builder so the call chain can continue. Each
 * method sets a function id and appends its arguments to the request's params list. The request is
 * created once per instance, so every call adds to the same list.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.functionvalue

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.service.interf.functionvalue.OnFunctionValueChangedListener

class FunctionValueChangedRemoteClientBuilder<R>(private val builder: CarSettingsRemote.Builder<R>) :
    IFunctionValueChangedRemoteClientBuilder<R> {

    override var remoteRequest = RemoteClientRequest<R>()
        private set

    override fun registerFunctionValueChangedListener(
        functionValueChangedId: Int,
        listener: OnFunctionValueChangedListener
    ): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 20480
            // The id is appended before the listener, so params holds them in that order;
            // unregistering appends only the listener.
            params.add(functionValueChangedId)
            params.add(listener)
        }
        return builder
    }

    override fun unregisterFunctionValueChangedListener(listener: OnFunctionValueChangedListener): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 20481
            params.add(listener)
        }
        return builder
    }

}
