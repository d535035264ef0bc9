/*
 * Registers and unregisters function-value-changed listeners on
 * IFunctionValueChangedRemoteServiceManager, wrapping each id in a callback built by
 * FunctionValueChangedRequestCallback.with().create(id). Registration first checks the id against
 * FunctionValueChangedId. Unregistration looks up the id for the caller's listener through
 * FunctionValueChangedClientManager.
 */
package com.jallaza.pma.settings.remote.biz.client.task.send

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.remote.functionvalue.FunctionValueChangedClientManager
import com.jallaza.pma.settings.remote.biz.client.task.send.base.BaseClientRequestSend
import com.jallaza.pma.settings.remote.biz.interf.FunctionValueChangedRequestCallback
import com.jallaza.pma.settings.remote.biz.service.interf.functionvalue.FunctionValueChangedId
import com.jallaza.pma.settings.remote.biz.service.interf.functionvalue.IFunctionValueChangedRemoteServiceManager
import com.jallaza.pma.settings.remote.biz.service.interf.functionvalue.OnFunctionValueChangedListener
import com.jallaza.pma.settings.remote.exception.RemoteResponseException

class FunctionValueChangedClientRequestSend : BaseClientRequestSend() {
    override fun <R> matches(request: RemoteClientRequest<R>): Boolean {
        var isMatches = true
        val manager =
            fetchData(request, IFunctionValueChangedRemoteServiceManager::class.java) ?: return false
        when (request.functionId) {
            20480 -> {
                manager?.let {
                    // For an id that fails the check, notifyFailure reports a
                    // RemoteResponseException. The return inside the inline let then leaves
                    // matches with true, so the request counts as handled but nothing is
                    // registered and no success is dispatched.
                    val id = request.params[0] as Int
                    //ID未注册时 返回异常结果
                    if (!FunctionValueChangedId.isContains(id)) {
                        notifyFailure(
                            RemoteResponseException("The current ID is illegal. Please register function value changed id!"), request
                        )
                        return true
                    }
                    it.registerFunctionValueChangedListener(
                        FunctionValueChangedRequestCallback.with()
                            .create(id)
                    )
                    dispatchResult(Any(), request)
                }
            }
            20481 -> {
                manager?.let {
                    val id = FunctionValueChangedClientManager.instance.getUnregisterFunctionValueChangedIdByCallback(
                        request.params[0] as OnFunctionValueChangedListener
                    )
                    // Only an id greater than zero is unregistered. A lookup result of 0, for
                    // example, skips the manager call, yet a plain Any() is still dispatched, so
                    // the caller sees success either way.
                    if (id > 0) {
                        it.unregisterFunctionValueChangedListener(
                            FunctionValueChangedRequestCallback.with()
                                .create(id)
                        )
                    }
                    dispatchResult(Any(), request)
                }
            }
            else -> {
                isMatches = false
            }
        }
        return isMatches
    }

    override fun reset() {
    }
}
