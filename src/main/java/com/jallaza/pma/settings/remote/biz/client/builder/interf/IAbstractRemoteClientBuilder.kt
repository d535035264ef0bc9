/*
 * Contract through which a client builder exposes the request that the controller later sends.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest

interface IAbstractRemoteClientBuilder<R> {

    val remoteRequest: RemoteClientRequest<R>
}
