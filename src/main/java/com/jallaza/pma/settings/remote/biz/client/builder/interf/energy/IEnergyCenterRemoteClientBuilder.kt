/*
 * Declares the two energy-center calls, both keyed by an Int type; only operate also carries a
 * String payload.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.energy

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.IAbstractRemoteClientBuilder

interface IEnergyCenterRemoteClientBuilder<R> : IAbstractRemoteClientBuilder<R> {

    fun operate(type: Int, data: String): CarSettingsRemote.Builder<R>

    fun getEnergyData(type: Int): CarSettingsRemote.Builder<R>
}
