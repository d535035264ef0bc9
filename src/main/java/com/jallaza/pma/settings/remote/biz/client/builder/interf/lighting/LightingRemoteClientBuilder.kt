/*
 * Turns a light theme music switch into a remote request with a fixed function id and the index as
 * its only added parameter, then returns the outer builder for chaining.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.lighting

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest

class LightingRemoteClientBuilder<R>(private val builder: CarSettingsRemote.Builder<R>) :
    ILightingRemoteClientBuilder<R> {

    override var remoteRequest = RemoteClientRequest<R>()
        private set

    override fun switchLightThemeMusic(index: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 16384
            params.add(index)
        }
        return builder
    }

}
