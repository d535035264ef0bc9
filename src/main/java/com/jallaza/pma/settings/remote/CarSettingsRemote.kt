/*
 * Gives callers one entry point for sending requests to remote car settings services and for
 * receiving value-change callbacks from them. The singleton must first be given a Context and a
 * RemoteConfig through init. After that, each call to create returns a fresh Builder, and one of
 * its getXxxService methods picks both the client builder and the target domain. The request is
 * then sent with apply, which runs asynchronously and reports through a listener, or with commit,
 * which waits for the result. release undoes this setup: it drops callbacks, clears pending
 * request records and unbinds every domain's service connection.
 */
package com.jallaza.pma.settings.remote

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.jallaza.pma.settings.remote.biz.client.builder.RequestClientBuilderController
import com.jallaza.pma.settings.remote.biz.client.builder.interf.activity.ActivityRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.activity.IActivityRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.connect.ConnectRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.connect.IConnectRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.cube.CubeSpaceRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.cube.ICubeSpaceRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.display.DisplayRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.display.IDisplayRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.energy.EnergyCenterRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.energy.IEnergyCenterRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.functionvalue.FunctionValueChangedRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.functionvalue.IFunctionValueChangedRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.lighting.ILightingRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.lighting.LightingRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.route.IRouteRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.route.RouteRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.scene.ISceneModeRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.scene.SceneModeRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.seat.ISeatRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.seat.SeatRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.sound.ISoundRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.sound.SoundRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.vehiclecondition.IVehicleConditionRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.interf.vehiclecondition.VehicleConditionRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.remote.functionvalue.FunctionValueChangedClientManager
import com.jallaza.pma.settings.remote.biz.client.task.CarSettingsClientRemoteRequestTask
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import com.jallaza.pma.settings.remote.biz.service.interf.functionvalue.OnFunctionValueChangedListener
import com.jallaza.pma.settings.remote.common.ServiceConnectionManager
import com.jallaza.pma.settings.remote.common.TypeCenter
import com.jallaza.pma.settings.remote.common.config.ConfigManager
import com.jallaza.pma.settings.remote.common.config.RemoteConfig
import com.jallaza.pma.settings.remote.common.config.domain.DomainManager
import com.jallaza.pma.settings.remote.exception.InitParamsException
import com.jallaza.pma.settings.remote.utils.LogUtils

/**
 * Only one instance exists, reached through default, and it holds the Context that every Builder's
 * controller is created with.
 */
class CarSettingsRemote private constructor() {

    /**
     * A Builder carries a single request. Each getXxxService call overwrites the controller's
     * clientBuilder and domain, so only the last service chosen on a Builder takes effect; use
     * create for each new request.
     */
    class Builder<R> {

        /**
         * The controller is lazy, so it reads default's context only when first touched. The
         * service getters run checkInit before touching it, which means a missing init fails there
         * with InitParamsException.
         */
        private val requestBuilderController: RequestClientBuilderController<R> by lazy {
            RequestClientBuilderController<R>(default.mContext)
        }


        // 封装部分
        fun apply(listener: OnRemoteResponseListener<R>? = null) {
            // The listener may be null, in which case the async request is sent with nowhere to
            // report its response.
            requestBuilderController.responseListener = listener
            requestBuilderController.sendAsyncRequest()
        }

        fun apply(owner: LifecycleOwner, listener: OnRemoteResponseListener<R>) {
            requestBuilderController.responseListener = listener
            // The owner is stored next to the listener before sending so that the controller can
            // tie delivery of the response to that owner's lifecycle.
            requestBuilderController.lifecycleOwner = owner
            requestBuilderController.sendAsyncRequest()
        }

        /**
         * This is the synchronous path; no listener or lifecycle owner is used, and the nullable R
         * is returned straight to the caller.
         */
        fun commit(): R? = requestBuilderController.fetchDataSync()


        // 暴露部分
        fun getRouteService(path: String? = null): IRouteRemoteClientBuilder<R> {
            default.checkInit()
            return RouteRemoteClientBuilder<R>(this).apply {
                requestBuilderController.clientBuilder = this
                // This is the only getter whose domain depends on an argument: a null or unmatched
                // path is resolved by DomainManager.getDomainByPath. The other getters use a fixed
                // domain.
                requestBuilderController.domain = DomainManager.getDomainByPath(path)
            }
        }

        fun getActivityService(): IActivityRemoteClientBuilder<R> {
            default.checkInit()
            return ActivityRemoteClientBuilder<R>(this).apply {
                requestBuilderController.clientBuilder = this
                requestBuilderController.domain = DomainManager.carSettingsDomain
            }
        }

        fun getConnectService(): IConnectRemoteClientBuilder<R> {
            default.checkInit()
            return ConnectRemoteClientBuilder<R>(this).apply {
                requestBuilderController.clientBuilder = this
                requestBuilderController.domain = DomainManager.carSettingsDomain
            }
        }

        fun getCubeSpaceService(): ICubeSpaceRemoteClientBuilder<R> {
            default.checkInit()
            return CubeSpaceRemoteClientBuilder<R>(this).apply {
                requestBuilderController.clientBuilder = this
                // The cube space and scene mode services each get their own domain; every other
                // public getter targets carSettingsDomain.
                requestBuilderController.domain = DomainManager.cubeSpaceDomain
            }
        }

        fun getDisplayService(): IDisplayRemoteClientBuilder<R> {
            default.checkInit()
            return DisplayRemoteClientBuilder<R>(this).apply {
                requestBuilderController.clientBuilder = this
                requestBuilderController.domain = DomainManager.carSettingsDomain
            }
        }

        fun getEnergyCenterService(): IEnergyCenterRemoteClientBuilder<R> {
            default.checkInit()
            return EnergyCenterRemoteClientBuilder<R>(this).apply {
                requestBuilderController.clientBuilder = this
                requestBuilderController.domain = DomainManager.carSettingsDomain
            }
        }

        fun getLightingService(): ILightingRemoteClientBuilder<R> {
            default.checkInit()
            return LightingRemoteClientBuilder<R>(this).apply {
                requestBuilderController.clientBuilder = this
                requestBuilderController.domain = DomainManager.carSettingsDomain
            }
        }

        fun getSceneModeService(): ISceneModeRemoteClientBuilder<R> {
            default.checkInit()
            return SceneModeRemoteClientBuilder<R>(this).apply {
                requestBuilderController.clientBuilder = this
                requestBuilderController.domain = DomainManager.sceneModeDomain
            }
        }

        fun getSeatService(): ISeatRemoteClientBuilder<R> {
            default.checkInit()
            return SeatRemoteClientBuilder<R>(this).apply {
                requestBuilderController.clientBuilder = this
                requestBuilderController.domain = DomainManager.carSettingsDomain
            }
        }

        fun getSoundService(): ISoundRemoteClientBuilder<R> {
            default.checkInit()
            return SoundRemoteClientBuilder<R>(this).apply {
                requestBuilderController.clientBuilder = this
                requestBuilderController.domain = DomainManager.carSettingsDomain
            }
        }

        fun getVehicleConditionService(): IVehicleConditionRemoteClientBuilder<R> {
            default.checkInit()
            return VehicleConditionRemoteClientBuilder<R>(this).apply {
                requestBuilderController.clientBuilder = this
                requestBuilderController.domain = DomainManager.carSettingsDomain
            }
        }

        /**
         * This getter is private because function value changes are reached only through the
         * register and unregister helpers below, where the domain is chosen by serverId instead of
         * a fixed field.
         */
        private fun getFunctionValueChangedService(serverId: Int): IFunctionValueChangedRemoteClientBuilder<R> {
            default.checkInit()
            return FunctionValueChangedRemoteClientBuilder<R>(this).apply {
                requestBuilderController.clientBuilder = this
                requestBuilderController.domain = DomainManager.getDomainByServerId(serverId)
            }
        }


        // 特殊处理
        fun registerFunctionValueChangedListener(
            serverId: Int,
            functionValueChangedId: Int,
            listener: OnFunctionValueChangedListener
        ) {
            // Each call builds a new function value service on this Builder, so running register
            // and unregister on the same Builder resets its clientBuilder and domain each time.
            val service = getFunctionValueChangedService(serverId)
            // The remote registration request goes out first, keyed by functionValueChangedId, and
            // apply() sends it without waiting for a result.
            service.registerFunctionValueChangedListener(functionValueChangedId, listener)
                .apply()
            // The same listener is also recorded locally under the same id, so that incoming
            // changes can be dispatched to it.
            FunctionValueChangedClientManager.instance
                .registerFunctionValueChangedCallback(functionValueChangedId, listener)
        }

        fun unregisterFunctionValueChangedListener(
            serverId: Int,
            listener: OnFunctionValueChangedListener
        ) {
            val service = getFunctionValueChangedService(serverId)
            // Unregistration identifies the listener only, not an id, both remotely and in the
            // local callback manager.
            service.unregisterFunctionValueChangedListener(listener)
                .apply()
            FunctionValueChangedClientManager.instance
                .unregisterFunctionValueChangedCallback(listener)
        }
    }

    /**
     * The holder object creates the singleton on first access to sSingle. The lint suppression
     * covers the Context field; init stores the application context when one exists.
     */
    object InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        val sSingle = CarSettingsRemote()
    }

    companion object {
        /**
         * Every call returns a new, independent Builder; no Builder state is shared between
         * requests.
         */
        @JvmStatic
        fun <R> create() = Builder<R>()

        @JvmStatic
        val default: CarSettingsRemote
            get() = InstanceHolder.sSingle
    }


    /**
     * This field is set only by init and is never cleared, including by release.
     */
    private lateinit var mContext: Context


    /**
     * Returning null instead of throwing lets release run before init has set the context.
     */
    internal fun getContext(): Context? = if (::mContext.isInitialized) mContext else null

    /**
     * Each class passed in is registered in turn with the shared TypeCenter; passing nothing
     * registers nothing.
     */
    internal fun register(vararg clazz: Class<*>) {
        clazz.forEach {
            TypeCenter.getInstance().register(it)
        }
    }

    fun init(context: Context) {
        // This overload uses the default RemoteConfig.with() configuration.
        init(context, RemoteConfig.with())
    }

    fun init(context: Context, config: RemoteConfig) {
        // The application context is preferred so that the singleton does not keep an Activity
        // alive; the passed context is used only if applicationContext is null.
        mContext = context.applicationContext ?: context
        checkInit()

        LogUtils.log("CarSettingsRemote init")

        // Configuration starts only after the context is stored, because ConfigManager receives
        // the stored mContext, not the raw argument.
        ConfigManager.getInstance().initialize(mContext, config)
    }

    private fun checkInit() {
        if (!::mContext.isInitialized) {
            // The message text reports that initialization failed and that a valid Context must be
            // supplied.
            throw InitParamsException("初始化错误，请传入正确的Context。")
        }
    }


    /**
     * The steps run in order: remote value-change callbacks are dropped first, then recorded
     * request tasks are cleared, then each known domain's package is unbound, and finally the
     * connection manager itself is released.
     */
    fun release() {
        // 全局销毁
        // 注销取消回调
        FunctionValueChangedClientManager.instance.unregisterAllFunctionValueChangedCallback()

        // 删除其他记录
        CarSettingsClientRemoteRequestTask.getInstance().clearAll()

        // 全断连通知
        DomainManager.domains.forEach { item ->
            ServiceConnectionManager.getInstance().unbind(getContext(), item.packageName)
        }

        // This runs after the per-domain unbinds so that each unbind still has the manager's
        // connection state to work with.
        ServiceConnectionManager.getInstance().release()
    }

}
