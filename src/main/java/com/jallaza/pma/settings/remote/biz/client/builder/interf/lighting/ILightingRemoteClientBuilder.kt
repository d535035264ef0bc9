/*
 * Declares a single chained call that switches the light theme music by index and returns the
 * outer builder.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.lighting

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.IAbstractRemoteClientBuilder

interface ILightingRemoteClientBuilder<R> : IAbstractRemoteClientBuilder<R> {

    fun switchLightThemeMusic(index: Int): CarSettingsRemote.Builder<R>

}
