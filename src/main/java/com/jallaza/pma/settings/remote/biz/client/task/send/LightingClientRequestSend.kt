/*
 * Handles lighting requests. `matches` fetches the lighting service for the request. For function
 * id 16384 it passes the first parameter, cast to Int, to switchLightThemeMusic and then
 * dispatches a result. Any other id, or a request whose service cannot be fetched, makes it return
 * false.
 */
package com.jallaza.pma.settings.remote.biz.client.task.send

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.send.base.BaseClientRequestSend
import com.jallaza.pma.settings.remote.biz.service.interf.lighting.ILightingRemoteServiceManager

class LightingClientRequestSend : BaseClientRequestSend() {

    override fun <R> matches(request: RemoteClientRequest<R>): Boolean {
        val service = fetchData(request, ILightingRemoteServiceManager::class.java) ?: return false
        when (request.functionId) {
            16384 -> {
                val type = request.params[0] as Int
                service.switchLightThemeMusic(type)
                // switchLightThemeMusic gives back no value, so a new Any() is dispatched as the
                // result.
                dispatchResult(Any(), request)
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
