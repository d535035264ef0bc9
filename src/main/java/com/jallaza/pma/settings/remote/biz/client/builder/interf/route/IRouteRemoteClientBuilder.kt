/*
 * Declares a generic chained call that sends a path plus an optional map of named values,
 * returning the outer builder.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.route

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.IAbstractRemoteClientBuilder

interface IRouteRemoteClientBuilder<R> : IAbstractRemoteClientBuilder<R> {

    fun call(path: String, params: Map<String, Any?>?): CarSettingsRemote.Builder<R>
}
