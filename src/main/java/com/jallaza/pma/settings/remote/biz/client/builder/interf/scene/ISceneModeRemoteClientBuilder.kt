/*
 * Declares the chained calls for scene modes: park-comfort settings, checks for whether a mode is
 * enabled or active at a position, screen off, scene observers, and several switchScene overloads.
 * Every method, including the checks, returns the outer builder rather than the checked value.
 * Default argument values declared here also apply in implementing classes, because Kotlin does
 * not let an override redeclare them.
 */
package com.jallaza.pma.settings.remote.biz.client.builder.interf.scene

import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.IAbstractRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import com.jallaza.pma.settings.remote.biz.service.interf.scene.model.SceneExtraParams
import com.jallaza.pma.settings.remote.biz.service.interf.scene.model.SceneModeObserverChange
import com.jallaza.pma.settings.remote.biz.service.interf.scene.model.SceneObserverChange

interface ISceneModeRemoteClientBuilder<R> : IAbstractRemoteClientBuilder<R> {

    fun setParkComfortTime(time: Float): CarSettingsRemote.Builder<R>

    fun isInParkComfortMode(): CarSettingsRemote.Builder<R>

    fun getParkComfortTime(): CarSettingsRemote.Builder<R>

    fun isParkComfortModeEnabled(): CarSettingsRemote.Builder<R>

    fun removeHmi(): CarSettingsRemote.Builder<R>

    fun getTheaterMode(): CarSettingsRemote.Builder<R>

    fun getCurrentMode(): CarSettingsRemote.Builder<R>

    fun getRestMode(): CarSettingsRemote.Builder<R>

    fun isPetModeEnabled(): CarSettingsRemote.Builder<R>

    fun getModeEnabledType(mode: Int): CarSettingsRemote.Builder<R>

    /**
     * Position defaults to 0 for these per-mode checks, while switchScene defaults it to 3, so an
     * omitted position means different values depending on the method.
     */
    fun isTheaterModeEnabled(position: Int = 0): CarSettingsRemote.Builder<R>

    fun isRestModeEnabled(position: Int = 0): CarSettingsRemote.Builder<R>

    fun isWashModeEnabled(position: Int = 0): CarSettingsRemote.Builder<R>

    fun isGameModeEnabled(position: Int = 0): CarSettingsRemote.Builder<R>

    fun isInPetMode(): CarSettingsRemote.Builder<R>

    fun isInTheaterMode(position: Int = 0): CarSettingsRemote.Builder<R>

    fun isInRestMode(position: Int = 0): CarSettingsRemote.Builder<R>

    fun isInWashMode(position: Int = 0): CarSettingsRemote.Builder<R>

    fun isInGameMode(position: Int = 0): CarSettingsRemote.Builder<R>

    fun isInMode(mode: Int, position: Int = 0): CarSettingsRemote.Builder<R>

    fun getModePosition(mode: Int): CarSettingsRemote.Builder<R>

    fun getGameMode(): CarSettingsRemote.Builder<R>

    fun getWashMode(): CarSettingsRemote.Builder<R>

    fun isModeEnabled(mode: Int, position: Int = 0): CarSettingsRemote.Builder<R>

    fun switchScreenOff(position: Int): CarSettingsRemote.Builder<R>

    /**
     * The deprecation message directs callers to registerSceneModeObserver, which takes neither a
     * scene nor an observer type.
     */
    @Deprecated("请使用 registerSceneModeObserver 方法替换。")
    fun registerSceneObserver(scene: Int, observerType: Int = 3): CarSettingsRemote.Builder<R>

    @Deprecated("请使用 unregisterSceneModeObserver 方法替换。")
    fun unregisterSceneObserver(listener: OnRemoteResponseListener<SceneObserverChange>): CarSettingsRemote.Builder<R>

    fun registerSceneModeObserver(): CarSettingsRemote.Builder<R>

    fun unregisterSceneModeObserver(listener: OnRemoteResponseListener<SceneModeObserverChange>): CarSettingsRemote.Builder<R>

    /**
     * A call with only scene and strategyType binds here, not to the overloads below, because
     * Kotlin prefers a candidate that needs no default values. Three positional arguments likewise
     * bind to the next overload.
     */
    fun switchScene(scene: Int, strategyType: Int): CarSettingsRemote.Builder<R>

    fun switchScene(scene: Int, strategyType: Int, position: Int): CarSettingsRemote.Builder<R>

    fun switchScene(
        scene: Int,
        strategyType: Int,
        position: Int = 3,
        isDirectSwitch: Boolean? = false,
        isCheckMode: Boolean? = false,
        deviceId: Int = -1
    ): CarSettingsRemote.Builder<R>

    /**
     * Five positional arguments bind here rather than to the deviceId form, since this overload
     * then needs no defaults. Reaching the deviceId form takes a sixth argument or a named
     * deviceId.
     */
    fun switchScene(
        scene: Int,
        strategyType: Int,
        position: Int = 3,
        isDirectSwitch: Boolean? = false,
        isCheckMode: Boolean? = false
    ): CarSettingsRemote.Builder<R>

    /**
     * Chosen when a SceneExtraParams is passed, which no other overload accepts. Position keeps
     * its default only if extraParams is passed by name, because extraParams has no default of its
     * own.
     */
    fun switchScene(
        scene: Int,
        strategyType: Int,
        position: Int = 3,
        extraParams: SceneExtraParams
    ): CarSettingsRemote.Builder<R>

}
