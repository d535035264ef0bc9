/*
 * Declares the one seat setter. Like the other builders, it returns the outer
 * CarSettingsInternalServiceRemote.Builder so a request can be chained and then sent.
 */
package com.jallaza.pma.settings.remote.biz.service.builder.interf.seat

import com.jallaza.pma.settings.remote.biz.interf.ResponseCallback
import com.jallaza.pma.settings.remote.biz.service.CarSettingsInternalServiceRemote
import com.jallaza.pma.settings.remote.biz.service.builder.interf.IAbstractRemoteServiceBuilder

interface ISeatRemoteServiceBuilder<R> : IAbstractRemoteServiceBuilder<R> {

    /**
     * 座椅模式切换回调
     */
    fun modeSwitchCallback(response: ResponseCallback): CarSettingsInternalServiceRemote.Builder<R>

}
