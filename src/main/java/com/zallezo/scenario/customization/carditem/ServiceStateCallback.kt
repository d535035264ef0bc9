/*
 * Serves as the Boolean callback given to ServiceConnectListener, so it runs with true once per
 * new connection and with false on each disconnect. It acts only through the manager it holds: the
 * context reference, contentObserver, observer and operation service. What happens on connect and
 * disconnect is described on the class below.
 */
package com.zallezo.scenario.customization.carditem

import android.provider.Settings
import com.zallezo.carlauncher.ApiCallbackRouter
import com.zallezo.scenario.customization.carditem.utils.SELog
import com.zallezo.scenario.customization.carditem.utils.UserManager
import com.zallezo.sdk.user.impl.UserAPI

/**
 * On connect, this initialises UserAPI, watches the guest-mode setting and adds the scenario
 * observer. On disconnect, the scenario observer is removed and the content observer is
 * unregistered.
 */
internal class ServiceStateCallback(private val manager: CustomizeScenarioManager) :
    (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        if (state) {
            val userManager = UserManager.instance
            // UserAPI setup is skipped when the context has already been collected.
            manager.contextRef?.get()?.let {
                UserAPI.get()
                    .init(it, ApiCallbackRouter(userManager, 2))
            }
            manager.context?.apply {
                SELog.logDebug("CustomizeScenarioManager","initCarSettingRemote.registerContentObserver")
                // Registered on the application context with descendants included. Each change
                // reaches contentObserver, which emits the URI into uriChangedFlow.
                applicationContext.contentResolver.registerContentObserver(
                    Settings.System.getUriFor("zallezo_bs_guest_mode"),
                    true,
                    manager.contentObserver
                )
            }
            // A failure here is swallowed; scenario callbacks then do not arrive until the next
            // connection succeeds in adding the observer.
            try {
                manager.mOperationServiceManager.addCustomizeScenarioObserver(manager.observer)
            } catch (throwable: Throwable) {
            }
        } else {
            // If the context is gone at disconnect, unregistering is skipped while the observer
            // removal below still runs.
            manager.context?.apply {
                applicationContext.contentResolver.unregisterContentObserver(manager.contentObserver)
            }
            try {
                manager.mOperationServiceManager.removeCustomizeScenarioObserver(manager.observer)
            } catch (throwable: Throwable) {
            }
        }
    }
}
