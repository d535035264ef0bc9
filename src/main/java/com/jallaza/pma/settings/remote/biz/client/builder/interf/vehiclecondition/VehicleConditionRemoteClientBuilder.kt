/*
 * Fills one RemoteClientRequest with a function id (plus a km parameter for the energy card), then
 * returns the wrapped builder so the caller can keep configuring and send it.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.vehiclecondition

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest

class VehicleConditionRemoteClientBuilder<R>(private val builder: CarSettingsRemote.Builder<R>) :
    IVehicleConditionRemoteClientBuilder<R> {

    /**
     * There is one request per builder instance, and each get method overwrites functionId, so the
     * last call made decides which function is requested.
     */
    override val remoteRequest = RemoteClientRequest<R>()

    override fun getEnergyCardData(km: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 32769
        remoteRequest.apply {
            params.add(km)
        }
        return builder
    }

    override fun getTireCardData(): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 32770
        return builder
    }

    override fun getTripCardData(): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 32768
        return builder
    }
}
