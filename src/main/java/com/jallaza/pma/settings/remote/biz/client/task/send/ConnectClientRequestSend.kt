/*
 * Routes connect-center requests to IConnectRemoteServiceManager by function id and dispatches a
 * plain Any() once each call returns. Two ids share showConnectDialog and two share
 * dismissConnectDialog; within each pair they differ only in how many Int params are passed to the
 * manager.
 */
package com.jallaza.pma.settings.remote.biz.client.task.send

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.send.base.BaseClientRequestSend
import com.jallaza.pma.settings.remote.biz.service.interf.connect.IConnectRemoteServiceManager

/**
 * 连接中心数据请求实现类
 */
class ConnectClientRequestSend : BaseClientRequestSend() {

    override fun <R> matches(request: RemoteClientRequest<R>): Boolean {
        var isMatches = true
        // With no manager from fetchData the request stays unmatched. Ids 36864 to 36869 are
        // handled except 36865, and every other id, 36865 included, yields false.
        val manager = fetchData(request, IConnectRemoteServiceManager::class.java) ?: return false

        when (request.functionId) {
            36864 -> {
                manager?.let {
                    it.showConnectDialog(request.params[0] as Int, request.params[1] as Int)
                    dispatchResult(Any(), request)
                }
            }
            36866 -> {
                manager?.let {
                    it.dismissConnectDialog(request.params[0] as Int)
                    dispatchResult(Any(), request)
                }
            }
            36867 -> {
                manager?.let {
                    it.resetTCAM()
                    dispatchResult(Any(), request)
                }
            }
            // Same dialog call as 36864 but with a third Int parameter, so the request must carry
            // at least three params.
            36868 -> {
                manager?.let {
                    it.showConnectDialog(
                        request.params[0] as Int,
                        request.params[1] as Int,
                        request.params[2] as Int
                    )
                    dispatchResult(Any(), request)
                }
            }
            36869 -> {
                manager?.let {
                    it.dismissConnectDialog(request.params[0] as Int, request.params[1] as Int)
                    dispatchResult(Any(), request)
                }
            }
            else -> isMatches = false
        }
        return isMatches
    }

    override fun reset() {

    }
}
