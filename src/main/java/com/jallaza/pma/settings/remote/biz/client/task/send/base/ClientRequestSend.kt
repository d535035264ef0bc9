/*
 * Routes a client request to one of twelve domain senders and returns whatever result that sender
 * last cached for the request's functionId. dispatch walks the sends array in order and asks each
 * sender's matches, while resetAll clears every sender. Failures, including the case where no
 * sender matches, reach the request's listener on the main thread through notifyFailure and
 * deliverFailure. One shared instance is exposed through getInstance.
 */
package com.jallaza.pma.settings.remote.biz.client.task.send.base

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.send.ActivityClientRequestSend
import com.jallaza.pma.settings.remote.biz.client.task.send.ConnectClientRequestSend
import com.jallaza.pma.settings.remote.biz.client.task.send.CubeSpaceClientRequestSend
import com.jallaza.pma.settings.remote.biz.client.task.send.DisplayClientRequestSend
import com.jallaza.pma.settings.remote.biz.client.task.send.EnergyCenterClientRequestSend
import com.jallaza.pma.settings.remote.biz.client.task.send.FunctionValueChangedClientRequestSend
import com.jallaza.pma.settings.remote.biz.client.task.send.LightingClientRequestSend
import com.jallaza.pma.settings.remote.biz.client.task.send.RouteClientRequestSend
import com.jallaza.pma.settings.remote.biz.client.task.send.SceneModeClientRequestSend
import com.jallaza.pma.settings.remote.biz.client.task.send.SeatClientRequestSend
import com.jallaza.pma.settings.remote.biz.client.task.send.SoundClientRequestSend
import com.jallaza.pma.settings.remote.biz.client.task.send.VehicleConditionClientRequestSend
import com.jallaza.pma.settings.remote.common.ThreadManager
import com.jallaza.pma.settings.remote.exception.RemoteResponseException
import com.jallaza.pma.settings.remote.utils.LogUtils

class ClientRequestSend {

    /**
     * Order matters: dispatch stops at the first sender whose matches returns true, so an earlier
     * broad matcher would shadow later ones.
     */
    private val sends: Array<BaseClientRequestSend> = arrayOf(
        DisplayClientRequestSend(),
        ActivityClientRequestSend(),
        SceneModeClientRequestSend(),
        LightingClientRequestSend(),
        EnergyCenterClientRequestSend(),
        CubeSpaceClientRequestSend(),
        VehicleConditionClientRequestSend(),
        ConnectClientRequestSend(),
        SeatClientRequestSend(),
        FunctionValueChangedClientRequestSend(),
        RouteClientRequestSend(),
        SoundClientRequestSend()
    )

    /**
     * dispatch always runs first, including any failure notice, and takeIf only decides what is
     * returned: with isEnabled false the result is null even when a matching sender holds data.
     */
    fun <R> send(request: RemoteClientRequest<R>) =
        dispatch(request).takeIf { request.isEnabled }

    fun <R> notifyFailure(exception: RemoteResponseException, request: RemoteClientRequest<R>) {
        LogUtils.log("Request send failure:${exception.message}")
        ThreadManager.runOnMainThread {
            deliverFailure(request, exception)
        }
    }

    fun resetAll() {
        sends.forEach {
            it.reset()
        }
    }

    private fun <R> dispatch(request: RemoteClientRequest<R>): R? {
        sends.forEach { send ->
            if (send.matches(request)) {
                // Only reads the cache filled by that sender's dispatchResult; nothing here starts
                // a remote call.
                return send.takeData(request.functionId)
            }
        }
        // Reached only when no sender matched; the listener gets this failure and the caller gets
        // null.
        notifyFailure(RemoteResponseException("Request send matcher failure!"), request)
        return null
    }

    companion object {

        fun getInstance(): ClientRequestSend = InstanceHolder.instance

        fun deliverFailure(
            request: RemoteClientRequest<*>,
            exception: RemoteResponseException,
        ) {
            request.responseListener?.onFailure(exception)
        }

    }

    /**
     * A Kotlin object is initialized on first access, so the shared ClientRequestSend is created
     * the first time getInstance is called.
     */
    object InstanceHolder {
        val instance = ClientRequestSend()
    }

}
