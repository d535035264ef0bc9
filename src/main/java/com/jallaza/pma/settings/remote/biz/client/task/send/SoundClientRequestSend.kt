/*
 * Forwards equalizer data to the sound service. Function id 41216 passes two Int parameters to
 * processEqualizeHighData and then dispatches a new Any() as the result. Any other id, or no
 * service, returns false.
 */
package com.jallaza.pma.settings.remote.biz.client.task.send

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.send.base.BaseClientRequestSend
import com.jallaza.pma.settings.remote.biz.service.interf.sound.ISoundRemoteServiceManager

class SoundClientRequestSend : BaseClientRequestSend() {
    override fun <R> matches(request: RemoteClientRequest<R>): Boolean {
        val service = fetchData(request, ISoundRemoteServiceManager::class.java) ?: return false
        when (request.functionId) {
            41216 -> {
                // Both parameters must be Int, or the cast throws before anything is dispatched.
                service.processEqualizeHighData(
                    request.params[0] as Int,
                    request.params[1] as Int
                )
                dispatchResult(Any(), request)
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun reset() {
    }
}
