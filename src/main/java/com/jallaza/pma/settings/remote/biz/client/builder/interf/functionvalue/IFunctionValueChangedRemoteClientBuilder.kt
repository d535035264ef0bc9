/*
 * Declares the two chained calls for adding and removing a function-value listener. Both return
 * the outer builder instead of a result, and implementers must also supply the remoteRequest
 * property inherited from IAbstractRemoteClientBuilder.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.functionvalue

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.IAbstractRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.service.interf.functionvalue.OnFunctionValueChangedListener

interface IFunctionValueChangedRemoteClientBuilder<R> : IAbstractRemoteClientBuilder<R> {

    fun registerFunctionValueChangedListener(
        functionValueChangedId: Int,
        listener: OnFunctionValueChangedListener
    ): CarSettingsRemote.Builder<R>

    fun unregisterFunctionValueChangedListener(listener: OnFunctionValueChangedListener): CarSettingsRemote.Builder<R>

}
