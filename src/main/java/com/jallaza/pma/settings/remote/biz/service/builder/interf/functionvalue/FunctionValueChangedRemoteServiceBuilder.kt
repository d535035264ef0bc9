/*
 * Fills one RemoteServiceRequest with the function-value-changed function id, callback type 17 and
 * a callback holding the caller's id, version and data. It then returns the shared outer Builder
 * so chaining can continue. The builder keeps the same request for its whole life and
 * getRemoteRequest returns it, so a second setFunctionValue call overwrites the first call's
 * values.
 */
package com.jallaza.pma.settings.remote.biz.service.builder.interf.functionvalue

import com.jallaza.pma.settings.remote.biz.interf.FunctionValueChangedResponseCallback
import com.jallaza.pma.settings.remote.biz.service.CarSettingsInternalServiceRemote
import com.jallaza.pma.settings.remote.biz.service.builder.interf.ServiceFunctionId.FunctionValueChanged.FUNCTION_VALUE_CHANGED_CALLBACK_ID
import com.jallaza.pma.settings.remote.biz.service.request.RemoteServiceRequest

/**
 * 功能值远程服务 Builder
 */
class FunctionValueChangedRemoteServiceBuilder<R>(private val builder: CarSettingsInternalServiceRemote.Builder<R>) :
    IFunctionValueChangedRemoteServiceBuilder<R> {

    private var remoteRequest: RemoteServiceRequest<R> = RemoteServiceRequest()


    /**
     * 设置功能值变化回调
     * [functionValueChangedId]:条件语句 id
     * [version]:条件语句版本
     * [data]:条件语句
     */
    override fun setFunctionValue(
        functionValueChangedId: Int,
        version: Int,
        data: String
    ): CarSettingsInternalServiceRemote.Builder<R> {

        remoteRequest.apply {
            functionId = FUNCTION_VALUE_CHANGED_CALLBACK_ID
            callbackType = 17
            // The callback is built fresh on each call, so no id, version or data from an earlier
            // call carries over.
            functionValueChangedCallback = FunctionValueChangedResponseCallback.with().setFunctionValueChangedId(functionValueChangedId)
                    .setVersion(version)
                    .setData(data)
        }
        return builder
    }


    override fun getRemoteRequest(): RemoteServiceRequest<R> {
        return remoteRequest
    }
}
