package com.jallaza.pma.settings.remote.biz.service.builder.interf.scene

import com.jallaza.pma.settings.remote.biz.interf.ResponseCallback
import com.jallaza.pma.settings.remote.biz.service.CarSettingsInternalServiceRemote
import com.jallaza.pma.settings.remote.biz.service.builder.interf.IAbstractRemoteServiceBuilder

/**
 * 场景模式远程 CarSettings Service Builder 接口
 */
interface ISceneModeRemoteServiceBuilder<R> : IAbstractRemoteServiceBuilder<R> {

    /**
     * 场景变更监听回调
     */
    fun sceneObserverChangeCallback(response: ResponseCallback): CarSettingsInternalServiceRemote.Builder<R>

    /**
     * 场景模式变更监听回调
     */
    fun sceneModeObserverChangeCallback(response: ResponseCallback): CarSettingsInternalServiceRemote.Builder<R>

    /**
     * 切换当前场景模式
     */
    fun sceneSwitchCallback(response: ResponseCallback): CarSettingsInternalServiceRemote.Builder<R>

    /**
     * 切换当前屏幕模式
     */
    fun screenOffSwitchCallback(response: ResponseCallback): CarSettingsInternalServiceRemote.Builder<R>

}
