/*
 * Each of the four setters writes one scene function id and the caller's ResponseCallback into the
 * single RemoteServiceRequest this builder holds. It then returns the shared outer Builder for
 * chaining. All four write the same two fields, so only the last setter called before
 * getRemoteRequest counts. For example, sceneSwitchCallback(a) followed by
 * screenOffSwitchCallback(b) leaves SCREEN_OFF_SWITCH_CALLBACK_ID with b.
 */
package com.jallaza.pma.settings.remote.biz.service.builder.interf.scene

import com.jallaza.pma.settings.remote.biz.interf.ResponseCallback
import com.jallaza.pma.settings.remote.biz.service.CarSettingsInternalServiceRemote
import com.jallaza.pma.settings.remote.biz.service.builder.interf.ServiceFunctionId.SceneMode.SCENE_MODE_OBSERVER_CHANGE_CALLBACK_ID
import com.jallaza.pma.settings.remote.biz.service.builder.interf.ServiceFunctionId.SceneMode.SCENE_OBSERVER_CHANGE_CALLBACK_ID
import com.jallaza.pma.settings.remote.biz.service.builder.interf.ServiceFunctionId.SceneMode.SCENE_SWITCH_CALLBACK_ID
import com.jallaza.pma.settings.remote.biz.service.builder.interf.ServiceFunctionId.SceneMode.SCREEN_OFF_SWITCH_CALLBACK_ID
import com.jallaza.pma.settings.remote.biz.service.request.RemoteServiceRequest

/**
 * 场景模式远程服务 Builder 实现
 */
class SceneModeRemoteServiceBuilder<R>(private val builder: CarSettingsInternalServiceRemote.Builder<R>) :
    ISceneModeRemoteServiceBuilder<R> {

    /**
     * These setters never set callbackType, unlike the function-value builder. The request keeps
     * whatever value RemoteServiceRequest starts with.
     */
    private var remoteRequest: RemoteServiceRequest<R> = RemoteServiceRequest()

    override fun sceneObserverChangeCallback(response: ResponseCallback): CarSettingsInternalServiceRemote.Builder<R> {
        remoteRequest.functionId = SCENE_OBSERVER_CHANGE_CALLBACK_ID
        remoteRequest.responseCallback = response

        return builder
    }

    override fun sceneModeObserverChangeCallback(response: ResponseCallback): CarSettingsInternalServiceRemote.Builder<R> {

        remoteRequest.functionId = SCENE_MODE_OBSERVER_CHANGE_CALLBACK_ID
        remoteRequest.responseCallback = response

        return builder

    }

    override fun sceneSwitchCallback(response: ResponseCallback): CarSettingsInternalServiceRemote.Builder<R> {
        remoteRequest.functionId = SCENE_SWITCH_CALLBACK_ID
        remoteRequest.responseCallback = response
        return builder
    }


    override fun screenOffSwitchCallback(response: ResponseCallback): CarSettingsInternalServiceRemote.Builder<R> {
        remoteRequest.functionId = SCREEN_OFF_SWITCH_CALLBACK_ID
        remoteRequest.responseCallback = response
        return builder
    }

    override fun getRemoteRequest(): RemoteServiceRequest<R> {
        return remoteRequest
    }
}
