/*
 * Routes scene-mode requests to the scene service by function id. Query ids read a value from the
 * service and dispatch it at once. The switch, screen-off and observer-registration ids give the
 * service a fresh RequestCallback. For non-enabled requests with a listener, they also store the
 * request in RequestCallbackObserve under that callback's token; enabled requests are answered
 * immediately instead. The unregister ids find the token by listener and remove both the service
 * observer and the stored entry. Unknown ids or a missing service make `matches` return false.
 */
package com.jallaza.pma.settings.remote.biz.client.task.send

import android.text.TextUtils
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.RequestCallbackObserve
import com.jallaza.pma.settings.remote.biz.client.task.send.base.BaseClientRequestSend
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import com.jallaza.pma.settings.remote.biz.interf.RequestCallback
import com.jallaza.pma.settings.remote.biz.service.interf.scene.ISceneModeRemoteServiceManager
import com.jallaza.pma.settings.remote.biz.service.interf.scene.model.SceneExtraParams
import com.jallaza.pma.settings.remote.exception.RemoteResponseException

class SceneModeClientRequestSend : BaseClientRequestSend() {
    /**
     * Every listed id returns true once its branch runs, including an unregister that ends in
     * notifyFailure. Only the else branch and a missing service give false.
     */
    override fun <R> matches(request: RemoteClientRequest<R>): Boolean {
        val service = fetchData(request, ISceneModeRemoteServiceManager::class.java) ?: return false
        when (request.functionId) {
            12288 -> {
                dispatchResult(service.getTheaterMode(), request)
            }
            12289 -> {
                // Single-mode queries cast the first parameter to Int. A missing or non-Int
                // parameter throws instead of returning false.
                dispatchResult(service.isInTheaterMode(request.params[0] as Int), request)
            }
            12290 -> {
                dispatchResult(service.isTheaterModeEnabled(request.params[0] as Int), request)
            }
            12291 -> {
                dispatchResult(service.getRestMode(), request)
            }
            12292 -> {
                dispatchResult(service.isInRestMode(request.params[0] as Int), request)
            }
            12293 -> {
                dispatchResult(service.isRestModeEnabled(request.params[0] as Int), request)
            }
            12294 -> {
                dispatchResult(service.getGameMode(), request)
            }
            12295 -> {
                dispatchResult(service.isInGameMode(request.params[0] as Int), request)
            }
            12296 -> {
                dispatchResult(service.isGameModeEnabled(request.params[0] as Int), request)
            }
            12297 -> {
                dispatchResult(service.getWashMode(), request)
            }
            12304 -> {
                dispatchResult(service.isInWashMode(request.params[0] as Int), request)
            }
            12305 -> {
                dispatchResult(service.isWashModeEnabled(request.params[0] as Int), request)
            }
            12306 -> {
                // The pet and park-comfort queries ignore the request parameters.
                dispatchResult(service.isInPetMode(), request)
            }
            12307 -> {
                dispatchResult(service.isPetModeEnabled(), request)
            }
            12308 -> {
                dispatchResult(service.getParkComfortTime(), request)
            }
            12309 -> {
                dispatchResult(service.isInParkComfortMode(), request)
            }
            12310 -> {
                dispatchResult(service.isParkComfortModeEnabled(), request)
            }
            12311 -> {
                // This callback goes to the service, and its requestToken is the key under which
                // the request is stored.
                val requestCallback = RequestCallback.with()
                    .create(request.functionId)
                // Storing and the immediate reply below never both happen. A non-enabled request
                // with a listener is stored, an enabled one is answered after the call, and a
                // non-enabled one without a listener gets neither.
                if (!request.isEnabled && request.responseListener != null) {
                    RequestCallbackObserve.getInstance()
                        .addRequestCallback(requestCallback.requestToken, request, false)
                }
                val switchMode = request.params[0] as Int
                // A SceneExtraParams fourth parameter selects the overload that takes it. Any
                // other non-null fourth parameter is read as the Boolean isNeed, with optional
                // playSound and path after it.
                if (request.params.size > 3
                    && request.params[3] != null
                    && request.params[3] is SceneExtraParams
                ) {
                    service.switchScene(
                        requestCallback,
                        switchMode,
                        request.params[1] as Int,
                        request.params[2] as Int,
                        request.params[3] as SceneExtraParams
                    )
                } else {
                    val isNeed = if (request.params.size > 3 && request.params[3] != null) {
                        request.params[3] as Boolean
                    } else {
                        false
                    }
                    // For example, params [mode, a, b, true] give isNeed true, playSound false and
                    // path -1. Since there is no sixth parameter, the overload without path is
                    // called.
                    val playSound = if (request.params.size > 4 && request.params[4] != null) {
                        request.params[4] as Boolean
                    } else {
                        false
                    }
                    val path = if (request.params.size > 5 && request.params[5] != null) {
                        request.params[5] as Int
                    } else {
                        -1
                    }
                    // The path overload runs whenever a sixth slot exists, even a null one, in
                    // which case -1 is sent.
                    if (request.params.size > 5) {
                        service.switchScene(
                            requestCallback,
                            switchMode,
                            request.params[1] as Int,
                            request.params[2] as Int,
                            isNeed,
                            playSound,
                            path
                        )
                    } else {
                        service.switchScene(
                            requestCallback,
                            switchMode,
                            request.params[1] as Int,
                            request.params[2] as Int,
                            isNeed,
                            playSound
                        )
                    }
                }
                if (request.isEnabled) {
                    // The switch outcome is not awaited; enabled requests get a new Any() as soon
                    // as switchScene returns.
                    dispatchResult(Any(), request)
                }
            }
            12312 -> {
                // The first parameter must be a boxed Float; an Int here makes the cast throw.
                service.setParkComfortTime(request.params[0] as Float)
                //没有结果
                dispatchResult(Unit, request)
            }
            12313 -> {
                val requestCallback = RequestCallback.with()
                    .create(request.functionId)
                if (!request.isEnabled && request.responseListener != null) {
                    // This is the only registration here that passes true as the last argument.
                    RequestCallbackObserve.getInstance()
                        .addRequestCallback(requestCallback.requestToken, request, true)
                }
                // Screen-off takes one Int parameter besides the callback.
                service.switchScreenOff(requestCallback, request.params[0] as Int)
                if (request.isEnabled) {
                    dispatchResult(Any(), request)
                }
            }
            12320 -> {
                // No callback or parameter is used, and the result is sent regardless of
                // isEnabled.
                service.removeHmi()
                dispatchResult(Any(), request)
            }
            12321 -> {
                dispatchResult(service.getModePosition(request.params[0] as Int), request)
            }
            12322 -> {
                // Mode-pair queries take the first two parameters as Ints, in that order.
                dispatchResult(
                    service.isInMode(request.params[0] as Int, request.params[1] as Int),
                    request
                )
            }
            12323 -> {
                dispatchResult(service.getModeEnabledType(request.params[0] as Int), request)
            }
            12324 -> {
                dispatchResult(
                    service.isModeEnabled(request.params[0] as Int, request.params[1] as Int),
                    request
                )
            }
            12325 -> {
                val requestCallback = RequestCallback.with()
                    .create(request.functionId)
                if (!request.isEnabled && request.responseListener != null) {
                    // Observer registrations set the timestamp to Long.MAX_VALUE before storing,
                    // which the one-shot switch and screen-off registrations do not.
                    request.timestamp = Long.MAX_VALUE
                    RequestCallbackObserve.getInstance()
                        .addRequestCallback(requestCallback.requestToken, request, false)
                }
                service.registerSceneObserver(
                    requestCallback,
                    request.params[0] as Int,
                    request.params[1] as Int
                )
                if (request.isEnabled) {
                    dispatchResult(Any(), request)
                }
            }
            12326 -> {
                // The first parameter is the listener of an earlier request. findRequestToken maps
                // it back to the token that request was stored under.
                val requestToken =
                    RequestCallbackObserve.getInstance()
                        .findRequestToken(request.params[0] as OnRemoteResponseListener<*>)
                // A null or empty token means nothing is stored, so the request fails with
                // RemoteResponseException and the service is not called. Inside this branch the ?:
                // "" fallbacks never apply.
                if (!TextUtils.isEmpty(requestToken)) {
                    service.unregisterSceneObserver(requestToken ?: "")
                    RequestCallbackObserve.getInstance()
                        .removeRequestCallback(requestToken ?: "", true)
                    dispatchResult(Any(), request)
                } else {
                    notifyFailure(RemoteResponseException("Request token is null"), request)
                }
            }
            12327 -> {
                dispatchResult(service.getCurrentMode(), request)
            }
            12328 -> {
                val requestCallback = RequestCallback.with()
                    .create(request.functionId)
                if (!request.isEnabled && request.responseListener != null) {
                    request.timestamp = Long.MAX_VALUE
                    RequestCallbackObserve.getInstance()
                        .addRequestCallback(requestCallback.requestToken, request, false)
                }
                // Unlike 12325, this observer takes no parameters besides the callback.
                service.registerSceneModeObserver(requestCallback)
                if (request.isEnabled) {
                    dispatchResult(Any(), request)
                }
            }
            12329 -> {
                // Same lookup and failure path as 12326, but for the scene-mode observer.
                val requestToken =
                    RequestCallbackObserve.getInstance()
                        .findRequestToken(request.params[0] as OnRemoteResponseListener<*>)
                if (!TextUtils.isEmpty(requestToken)) {
                    service.unregisterSceneModeObserver(requestToken ?: "")
                    RequestCallbackObserve.getInstance()
                        .removeRequestCallback(requestToken ?: "", true)
                    dispatchResult(Any(), request)
                } else {
                    notifyFailure(RemoteResponseException("Request token is null"), request)
                }
            }
            else -> {
                return false
            }
        }
        // Non-enabled switch and registration requests reach this point without this method having
        // dispatched anything.
        return true
    }

    override fun reset() {
    }
}
