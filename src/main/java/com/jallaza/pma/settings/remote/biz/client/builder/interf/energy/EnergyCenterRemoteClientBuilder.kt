/*
 * Builds energy-center requests on one shared remoteRequest and returns the outer builder for
 * chaining.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.energy

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest

class EnergyCenterRemoteClientBuilder<R> constructor(private val builder: CarSettingsRemote.Builder<R>) :
    IEnergyCenterRemoteClientBuilder<R> {
    override var remoteRequest = RemoteClientRequest<R>()
        private set

    /**
     * Appends type and then data, so params holds the Int before the String. getEnergyData uses
     * 28672, while this call uses 28673 and adds the data string.
     */
    override fun operate(type: Int, data: String): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 28673
            params.add(type)
            params.add(data)
        }
        return builder
    }

    override fun getEnergyData(type: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 28672
            params.add(type)
        }
        return builder
    }
}
