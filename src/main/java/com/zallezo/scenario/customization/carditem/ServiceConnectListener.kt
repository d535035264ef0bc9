/*
 * Maps service connect and disconnect events onto the manager's serviceConnected flag and a
 * Boolean callback. Disconnect always clears the flag and reports false. Connect reports true only
 * on the change from disconnected, so duplicate connects are ignored.
 */
package com.zallezo.scenario.customization.carditem

import com.zallezo.scenario.customization.carditem.utils.SELog
import com.zallezo.scenarioengine.service.operation.callback.IServiceConnectListener

class ServiceConnectListener(
    val manager: CustomizeScenarioManager,
    val callback: ((Boolean) -> Unit)?
) : IServiceConnectListener {

    override fun onDisconnected() {
        manager.serviceConnected = false
        callback?.also { it(false) }
        SELog.logDebug("CustomizeScenarioManager","onServiceDisconnected")
    }

    override fun onConnected() {
        if (manager.serviceConnected) return
        manager.serviceConnected = true
        callback?.also { it(true) }
        SELog.logDebug("CustomizeScenarioManager","onServiceConnected")
    }
}
