/*
 * Declares the vehicle-condition steps of a remote client builder: each method selects one request
 * and returns the shared CarSettingsRemote.Builder for further chaining.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.vehiclecondition

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.IAbstractRemoteClientBuilder

interface IVehicleConditionRemoteClientBuilder<R> : IAbstractRemoteClientBuilder<R> {
    fun getEnergyCardData(km: Int): CarSettingsRemote.Builder<R>

    fun getTireCardData(): CarSettingsRemote.Builder<R>

    fun getTripCardData(): CarSettingsRemote.Builder<R>
}
