/*
 * Forwards energy-center requests to IEnergyCenterRemoteServiceManager. Id 28672 dispatches
 * getEnergyData for an Int param, and id 28673 calls operate with an Int and a String and then
 * dispatches a plain Any().
 */
package com.jallaza.pma.settings.remote.biz.client.task.send

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.send.base.BaseClientRequestSend
import com.jallaza.pma.settings.remote.biz.service.interf.energy.IEnergyCenterRemoteServiceManager

class EnergyCenterClientRequestSend : BaseClientRequestSend() {

    override fun <R> matches(request: RemoteClientRequest<R>): Boolean {
        var isMatches = true
        // Without a manager, or for any id other than 28672 and 28673, matches returns false.
        val manager = fetchData(request, IEnergyCenterRemoteServiceManager::class.java) ?: return false
        when (request.functionId) {
            28672 -> manager?.let {
                dispatchResult(it.getEnergyData(request.params[0] as Int), request)
            }
            28673 -> manager?.let {
                it.operate(request.params[0] as Int,
                    request.params[1] as String
                )
                dispatchResult(Any(), request)
            }

            else -> isMatches = false
        }
        return isMatches
    }

    override fun reset() {
    }
}
