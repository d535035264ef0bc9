/*
 * Handles activity-related remote client requests by mapping each function id to a dialog call on
 * the IActivityRemoteServiceManager returned by fetchData. After the call it dispatches a plain
 * Any() as the result, and matches reports whether this sender handled the id.
 */
package com.jallaza.pma.settings.remote.biz.client.task.send

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.send.base.BaseClientRequestSend
import com.jallaza.pma.settings.remote.biz.service.interf.activity.IActivityRemoteServiceManager

class ActivityClientRequestSend : BaseClientRequestSend() {

    /**
     * Returns false when fetchData yields no manager or the function id is not one of 8192 to
     * 8196. Otherwise the manager call runs synchronously before dispatchResult.
     */
    override fun <R> matches(request: RemoteClientRequest<R>): Boolean {
        var isMatches = true
        val manager = fetchData(request, IActivityRemoteServiceManager::class.java) ?: return false
        when (request.functionId) {
            8192 -> {
                manager?.let {
                    // Parameters are cast by position, so a missing entry throws
                    // IndexOutOfBoundsException and a non-Int entry throws ClassCastException
                    // before any result is dispatched.
                    it.showMirrorHudDialog(request.params[0] as Int)
                    dispatchResult(Any(), request)
                }
            }
            8193 -> {
                manager?.let {
                    it.showSentinelDialog(request.params[0] as Int)
                    dispatchResult(Any(), request)
                }
            }
            8194 -> {
                manager?.let {
                    it.showConnectDialog(request.params[0] as Int, request.params[1] as Int, )
                    dispatchResult(Any(), request)
                }
            }
            8195 -> {
                manager?.let {
                    it.showQuickSettingsDialog(request.params[0] as Int, request.params[1] as Int, request.params[2] as Int, request.params[3] as Int)
                    dispatchResult(Any(), request)
                }
            }
            8196 -> {
                manager?.let {
                    it.dismissConnectDialog(request.params[0] as Int)
                    dispatchResult(Any(), request)
                }
            }
            else -> isMatches = false
        }
        return isMatches
    }

    override fun reset() {}

}
