/*
 * Serves cube-space theme requests through ICubeSpaceRemoteServiceManager. Id 24576 dispatches the
 * manager's custom theme list, and id 24577 activates the theme identified by a String param and
 * dispatches a plain Any().
 */
package com.jallaza.pma.settings.remote.biz.client.task.send

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.send.base.BaseClientRequestSend
import com.jallaza.pma.settings.remote.biz.service.interf.cube.ICubeSpaceRemoteServiceManager

class CubeSpaceClientRequestSend : BaseClientRequestSend() {

    override fun <R> matches(request: RemoteClientRequest<R>): Boolean {
        var isMatches = true
        // Returns false without a manager or for any other function id.
        val manager = fetchData(request, ICubeSpaceRemoteServiceManager::class.java) ?: return false
        when (request.functionId) {
            24576 -> manager?.let {
                dispatchResult(it.getCustomThemeList(), request)
            }
            24577 -> manager?.let {
                it.activateCustomTheme(request.params[0] as String)
                dispatchResult(Any(), request)
            }

            else -> isMatches = false
        }
        return isMatches
    }

    override fun reset() {
    }
}
