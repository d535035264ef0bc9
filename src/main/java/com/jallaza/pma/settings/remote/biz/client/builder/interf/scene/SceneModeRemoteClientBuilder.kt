/*
 * Turns scene and mode calls into a remote request. Each method stores one numeric function id in
 * remoteRequest, appends the call's arguments to its params in a fixed order, and returns the
 * shared CarSettingsRemote.Builder so the caller can keep chaining. Only remoteRequest holds state
 * here, and the constructor's builder is passed back unchanged. The five switchScene overloads all
 * lead into the one taking SceneExtraParams. Nothing here clears params, so each instance should
 * carry one request from one method call: a second call would replace functionId but keep the
 * earlier params.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.scene

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import com.jallaza.pma.settings.remote.biz.service.interf.scene.model.SceneExtraParams
import com.jallaza.pma.settings.remote.biz.service.interf.scene.model.SceneModeObserverChange
import com.jallaza.pma.settings.remote.biz.service.interf.scene.model.SceneObserverChange

/**
 * Keeps the outer builder only to return it; R is passed through unchanged to RemoteClientRequest
 * and to every returned builder.
 */
class SceneModeRemoteClientBuilder<R>(private val builder: CarSettingsRemote.Builder<R>): ISceneModeRemoteClientBuilder<R> {
    /**
     * A new RemoteClientRequest is made for each instance of this class. Every method below writes
     * its functionId and appends to its params.
     */
    override val remoteRequest = RemoteClientRequest<R>()

    override fun switchScene(scene: Int, strategyType: Int): CarSettingsRemote.Builder<R> {
        // Fills in position 3, so switchScene(5, 1) ends with params [5, 1, 3,
        // SceneExtraParams()].
        return switchScene(scene, strategyType, 3)
    }

    override fun switchScene(scene: Int, strategyType: Int, position: Int): CarSettingsRemote.Builder<R> {
        // Uses a SceneExtraParams built with no arguments, so that class's own defaults apply.
        return switchScene(scene, strategyType, position, SceneExtraParams())
    }

    override fun switchScene(scene: Int, strategyType: Int, position: Int, isDirectSwitch: Boolean?, isCheckMode: Boolean?): CarSettingsRemote.Builder<R> {
        // The nullable flags go into SceneExtraParams as given, null included; no default is
        // substituted at this level.
        return switchScene(scene, strategyType, position, SceneExtraParams(isDirectSwitch, isCheckMode))
    }

    override fun switchScene(scene: Int, strategyType: Int, position: Int, isDirectSwitch: Boolean?, isCheckMode: Boolean?, deviceId: Int): CarSettingsRemote.Builder<R> {
        // Same as the overload above, with deviceId passed as the third SceneExtraParams argument.
        return switchScene(scene, strategyType, position, SceneExtraParams(isDirectSwitch, isCheckMode, deviceId))
    }

    override fun switchScene(scene: Int, strategyType: Int, position: Int, extraParams: SceneExtraParams): CarSettingsRemote.Builder<R> {
        // Every overload ends here, so this is the only place a scene switch request is built.
        remoteRequest.functionId = 12311
        // Values are appended in the order scene, strategyType, position, extraParams, and that
        // order is their index order in params.
        remoteRequest.params.add(scene)
        remoteRequest.params.add(strategyType)
        remoteRequest.params.add(position)
        // extraParams is added as one object, not unpacked, so a single call adds four entries
        // whichever overload was used.
        remoteRequest.params.add(extraParams)
        return builder
    }

    override fun getCurrentMode(): CarSettingsRemote.Builder<R> {
        // A query with no arguments sets only the function id and leaves params as they were.
        remoteRequest.functionId = 12327
        return builder
    }

    override fun getGameMode(): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12294
        return builder
    }

    override fun getModeEnabledType(mode: Int): CarSettingsRemote.Builder<R> {
        // The mode is the single param of this query.
        remoteRequest.functionId = 12323
        remoteRequest.params.add(mode)
        return builder
    }

    override fun getModePosition(mode: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12321
        remoteRequest.params.add(mode)
        return builder
    }

    override fun getParkComfortTime(): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12308
        return builder
    }

    override fun getRestMode(): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12291
        return builder
    }

    override fun getTheaterMode(): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12288
        return builder
    }

    override fun getWashMode(): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12297
        return builder
    }

    override fun isGameModeEnabled(position: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12296
        remoteRequest.params.add(position)
        return builder
    }

    override fun isInGameMode(position: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12295
        remoteRequest.params.add(position)
        return builder
    }

    override fun isInMode(mode: Int, position: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12322
        // mode is added before position. Swapping these two adds would swap their indexes in
        // params.
        remoteRequest.params.add(mode)
        remoteRequest.params.add(position)
        return builder
    }

    override fun isInParkComfortMode(): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12309
        return builder
    }

    override fun isInPetMode(): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12306
        return builder
    }

    override fun isInRestMode(position: Int): CarSettingsRemote.Builder<R> {
        // Like the other per-position queries, this adds position as its only param.
        remoteRequest.functionId = 12292
        remoteRequest.params.add(position)
        return builder
    }

    override fun isInTheaterMode(position: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12289
        remoteRequest.params.add(position)
        return builder
    }

    override fun isInWashMode(position: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12304
        remoteRequest.params.add(position)
        return builder
    }

    override fun isModeEnabled(mode: Int, position: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12324
        // Same mode-then-position order as isInMode.
        remoteRequest.params.add(mode)
        remoteRequest.params.add(position)
        return builder
    }

    override fun isParkComfortModeEnabled(): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12310
        return builder
    }

    override fun isPetModeEnabled(): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12307
        return builder
    }

    override fun isRestModeEnabled(position: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12293
        remoteRequest.params.add(position)
        return builder
    }

    override fun isTheaterModeEnabled(position: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12290
        remoteRequest.params.add(position)
        return builder
    }

    override fun isWashModeEnabled(position: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12305
        remoteRequest.params.add(position)
        return builder
    }

    override fun registerSceneModeObserver(): CarSettingsRemote.Builder<R> {
        // Registers without any params. The matching unregister call below passes the listener
        // object instead.
        remoteRequest.functionId = 12328
        return builder
    }

    override fun registerSceneObserver(scene: Int, observerType: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12325
        // scene is added before observerType. No listener is passed here, unlike
        // unregisterSceneObserver.
        remoteRequest.params.add(scene)
        remoteRequest.params.add(observerType)
        return builder
    }

    override fun removeHmi(): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12320
        return builder
    }

    override fun setParkComfortTime(time: Float): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12312
        // The Float is appended as is, so params can hold a Float, while other requests hold only
        // Int values.
        remoteRequest.params.add(time)
        return builder
    }

    override fun switchScreenOff(position: Int): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12313
        remoteRequest.params.add(position)
        return builder
    }

    override fun unregisterSceneModeObserver(listener: OnRemoteResponseListener<SceneModeObserverChange>): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12329
        // The listener object itself becomes the param, so params is not limited to numbers.
        remoteRequest.params.add(listener)
        return builder
    }

    override fun unregisterSceneObserver(listener: OnRemoteResponseListener<SceneObserverChange>): CarSettingsRemote.Builder<R> {
        remoteRequest.functionId = 12326
        // As with unregisterSceneModeObserver, the listener is stored as the only param.
        remoteRequest.params.add(listener)
        return builder
    }
}
