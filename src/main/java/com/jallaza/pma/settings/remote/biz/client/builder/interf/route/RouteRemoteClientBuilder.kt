/*
 * Packs a path-based call into the remote request and returns the outer builder for chaining.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.route

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest

class RouteRemoteClientBuilder<R>(private val builder: CarSettingsRemote.Builder<R>) :
    IRouteRemoteClientBuilder<R> {

    override var remoteRequest = RemoteClientRequest<R>()
        private set

    override fun call(path: String, params: Map<String, Any?>?): CarSettingsRemote.Builder<R> {
        remoteRequest.apply {
            functionId = 40960
            // this.params is required because inside apply the method parameter params would
            // shadow the request's list. The path goes in first, then the map, which is appended
            // even when it is null.
            this.params.add(path)
            this.params.add(params)
        }
        return builder
    }

}
