/*
 * Maps display function ids 4096 to 4104 onto IDisplayRemoteServiceManager calls for theme,
 * brightness backlight and system language. It dispatches either the manager's return value or,
 * for setters, a plain Any(). For the current-theme and backlight getters, request.isEnabled
 * decides whether dispatch happens on the calling thread or later from a coroutine on
 * ThreadManager's scope.
 */
package com.jallaza.pma.settings.remote.biz.client.task.send

import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.send.base.BaseClientRequestSend
import com.jallaza.pma.settings.remote.biz.language.ZallezoLanguageManager
import com.jallaza.pma.settings.remote.biz.service.interf.display.IDisplayRemoteServiceManager
import com.jallaza.pma.settings.remote.common.ThreadManager
import kotlinx.coroutines.launch

class DisplayClientRequestSend : BaseClientRequestSend() {
    override fun <R> matches(request: RemoteClientRequest<R>): Boolean {
        var isMatches = true
        // A missing manager or an id outside 4096 to 4104 makes matches return false.
        val manager = fetchData(request, IDisplayRemoteServiceManager::class.java) ?: return false
        when (request.functionId) {
            4096 -> manager?.let {
                it.changeTheme(request.params[0] as Int)
                dispatchResult(Any(), request)
            }
            4097 -> manager?.let {
                // When isEnabled is true the theme is read and dispatched before matches returns.
                // When false, matches returns true right away and the getter and dispatch run
                // later inside the launched coroutine.
                if (request.isEnabled) {
                    dispatchResult(it.getCurrentTheme(), request)
                } else {
                    ThreadManager.getScope().launch {
                        dispatchResult(it.getCurrentTheme(), request)
                    }
                }
            }
            4098 -> manager?.let {
                it.setCsdAuto(request.params[0] as Boolean)
                dispatchResult(Any(), request)
            }
            4099 -> manager?.let {
                dispatchResult(it.getThemeAutoStartTime(), request)
            }
            4100 -> manager?.let {
                dispatchResult(it.getThemeAutoEndTime(), request)
            }
            4101 -> manager?.let {
                // params[0] must be a Float; a boxed Int or Double fails the cast.
                it.setBrightnessBacklight(request.params[0] as Float)
                dispatchResult(Any(), request)
            }
            4102 -> manager?.let {
                // Same isEnabled threading rule as the theme getter above.
                if (request.isEnabled) {
                    dispatchResult(it.getBrightnessBacklight(), request)
                } else {
                    ThreadManager.getScope().launch {
                        dispatchResult(it.getBrightnessBacklight(), request)
                    }
                }
            }
            4103 -> manager?.let {
                dispatchResult(it.getSystemLanguageList(), request)
            }
            4104 -> manager?.let {
                // params[0] must already be a ZallezoLanguage instance, not a code or name.
                it.setSystemLanguage(request.params[0] as ZallezoLanguageManager.ZallezoLanguage)
                dispatchResult(Any(), request)
            }
            else -> isMatches = false
        }
        return isMatches
    }

    override fun reset() {
    }
}
