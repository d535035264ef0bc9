/*
 * Routes scene function ids 12288 to 12291 to the matching callback registration on the scene
 * client manager, answering each with an empty payload. Any other id, or a missing manager,
 * returns false so the request is left for another sender.
 */
package com.jallaza.pma.settings.remote.biz.service.task.send.scene

import com.jallaza.pma.settings.remote.biz.client.interf.scene.ISceneModeRemoteClientManager
import com.jallaza.pma.settings.remote.biz.service.request.RemoteServiceRequest
import com.jallaza.pma.settings.remote.biz.service.task.send.base.BaseServiceRequestSend

class SceneModeServiceRequestSend : BaseServiceRequestSend() {

    override fun setup() {
    }

    override fun <R> matches(request: RemoteServiceRequest<R>): Boolean {
        val manager = invokeServer(request, ISceneModeRemoteClientManager::class.java)
        if (manager == null) {
            return false
        }

        when(request.functionId) {

            // ### 与场景有关的方法 ###

            12288 -> {
                // With a null responseCallback nothing is registered and no response is sent, yet
                // the method still returns true.
                request.responseCallback?.let {
                    manager.sceneSwitchCallback(it)
                    handleResponse(Any(), request)
                }
            }
            12289 -> {
                request.responseCallback?.let {
                    manager.screenOffSwitchCallback(it)
                    handleResponse(Any(), request)
                }
            }

            12290 -> {
                request.responseCallback?.let {
                    manager.sceneObserverChangeCallback(it)
                    handleResponse(Any(), request)
                }
            }
            12291 -> {
                request.responseCallback?.let {
                    manager.sceneModeObserverChangeCallback(it)
                    handleResponse(Any(), request)
                }
            }
            else -> return false
        }

        // Only reached for the four handled ids, so true marks the request as consumed.
        return true
    }
}
