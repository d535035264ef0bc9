/*
 * Routes each outgoing request to the first sender that accepts it. dispatch first checks that the
 * callback object for the request's callbackType is present, then asks each sender in senders
 * order. If the callback is missing, or no sender returns true from matches, the listener receives
 * onFailure.
 */
package com.jallaza.pma.settings.remote.biz.service.task.send.base

import com.jallaza.pma.settings.remote.biz.service.request.RemoteServiceRequest
import com.jallaza.pma.settings.remote.biz.service.task.send.functionvalue.FunctionValueChangedServiceRequestSend
import com.jallaza.pma.settings.remote.biz.service.task.send.scene.SceneModeServiceRequestSend
import com.jallaza.pma.settings.remote.biz.service.task.send.seat.SeatServiceRequestSend
import com.jallaza.pma.settings.remote.exception.RemoteResponseException
import com.jallaza.pma.settings.remote.utils.LogUtils

/**
 * desc   : 服务请求发送
 */
internal class ServiceRequestSend {
    /**
     * 发送器
     */
    val senders = arrayOf(
        SceneModeServiceRequestSend(),
        SeatServiceRequestSend(),
        FunctionValueChangedServiceRequestSend()
    )

    companion object {
        fun getInstance(): ServiceRequestSend {
            return InstanceHolder.instance
        }
    }

    object InstanceHolder {
        val instance = ServiceRequestSend()
    }


    /**
     * 发送
     */
    fun <R> send(request: RemoteServiceRequest<R>) {
        dispatch(request)
    }

    fun <R> dispatch(request: RemoteServiceRequest<R>) {
        if ((request.callbackType == RemoteServiceRequest.TYPE_RESPONSE_CALLBACK && request.responseCallback == null)
            ||
            (request.callbackType == RemoteServiceRequest.TYPE_FUNCTION_VALUE_CHANGED && request.functionValueChangedCallback == null)) {
            notifyFailure(
                RemoteResponseException("Callback type error, functionId = ${request.functionId}, request callback is null!"),
                request
            )
            return
        }
        // A true result from matches simply ends dispatch; whatever sending happens is left to
        // that sender.
        for (sender in senders) {
            if (sender.matches(request)) {
                return
            }
        }
        notifyFailure(
            RemoteResponseException("Request send matcher failure!"),
            request
        )
    }

    fun <R> notifyFailure(
        exception: RemoteResponseException,
        request: RemoteServiceRequest<R>
    ) {
        LogUtils.log("${exception.message}Request send failure:")
        request.listener?.onFailure(exception)
    }

    /**
     * 初始化套件列表
     */
    fun initAll() {
        // Calls setup on each of the three senders in array order.
        senders.forEach { it.setup(); }
    }
}
