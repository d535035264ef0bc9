/*
 * Handles remote requests with function id 16384 by handing the request's function-value callback
 * to the client manager that invokeServer finds. It then replies with an empty payload. A check on
 * whether the callback's id is registered runs first, and a rejected id is reported through
 * handleFailure instead.
 */
package com.jallaza.pma.settings.remote.biz.service.task.send.functionvalue

import com.jallaza.pma.settings.remote.biz.client.interf.functionvalue.IFunctionValueChangedClientManager
import com.jallaza.pma.settings.remote.biz.service.interf.functionvalue.FunctionValueChangedId
import com.jallaza.pma.settings.remote.biz.service.request.RemoteServiceRequest
import com.jallaza.pma.settings.remote.biz.service.task.send.base.BaseServiceRequestSend
import com.jallaza.pma.settings.remote.exception.RemoteResponseException

class FunctionValueChangedServiceRequestSend : BaseServiceRequestSend() {

    override fun setup() {
    }

    override fun <R> matches(request: RemoteServiceRequest<R>): Boolean {
        val manager = invokeServer(request, IFunctionValueChangedClientManager::class.java)

        // With no manager this sender cannot serve the request, so returning false leaves the
        // request for another sender.
        if (manager == null) {
            return false
        }

        if (request.functionId == 16384){
            // set功能值回调
            if (!FunctionValueChangedId.isContains(request.functionValueChangedCallback!!.functionValueChangedId)) {
                handleFailure(
                    RemoteResponseException("The current ID is illegal, Please register function value changed id!"),
                    request
                )
                // Returns true even on failure: the request counts as handled, and the failure is
                // the reply.
                return true
            }

            manager.setFunctionValue(request.functionValueChangedCallback!!)
            handleResponse(Any(), request)
            return true
        }

        return false
    }
}
