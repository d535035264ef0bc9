/*
 * Carries one call to a remote settings service: the function, which of the two callback kinds
 * applies, the callback object for that kind, the listener for the typed result and the domain the
 * call is sent to.
 */
package com.jallaza.pma.settings.remote.biz.service.request

import com.jallaza.pma.settings.remote.biz.interf.FunctionValueChangedResponseCallback
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import com.jallaza.pma.settings.remote.biz.interf.ResponseCallback
import com.jallaza.pma.settings.remote.common.config.domain.model.Domain

/**
 * desc   : 远程服务请求
 */
class RemoteServiceRequest<R> {
    /**
     * Filled in with the target package by the request task just before sending, and null until
     * then.
     */
    var domain: Domain? = null

    /**
     * 功能ID
     */
    var functionId = 0

    /**
     * @see TYPE_RESPONSE_CALLBACK
     * @see TYPE_FUNCTION_VALUE_CHANGED
     */
    var callbackType: Int = TYPE_RESPONSE_CALLBACK


    /**
     * 响应回调
     */
    var responseCallback: ResponseCallback? = null

    /**
     * 功能值变化回调
     */
    var functionValueChangedCallback: FunctionValueChangedResponseCallback? = null

    /**
     * 远程服务的结果回调监听
     */
    var listener: OnRemoteResponseListener<R>? = null

    companion object {
        const val TYPE_RESPONSE_CALLBACK = 0x00000010

        const val TYPE_FUNCTION_VALUE_CHANGED = 0x00000011
    }
}
