/*
 * Supplies the finished RemoteServiceRequest that RequestServiceBuilderController reads when it
 * sends.
 */
package com.jallaza.pma.settings.remote.biz.service.builder.interf

import com.jallaza.pma.settings.remote.biz.service.request.RemoteServiceRequest

interface IAbstractRemoteServiceBuilder<R> {

    /**
     * 返回 [RemoteServiceRequest]
     */
    fun getRemoteRequest(): RemoteServiceRequest<R>
}
