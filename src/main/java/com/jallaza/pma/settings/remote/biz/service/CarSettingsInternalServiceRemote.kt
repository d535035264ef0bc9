/*
 * Singleton entry point for remote car-settings requests. init must run first: it stores the
 * application context and starts the function-value manager, and each service getter in Builder
 * calls checkInit and throws InitParamsException if init has not run. A caller gets a fresh
 * Builder from create, picks one service, whose builder becomes the controller's
 * remoteServiceBuilder, and calls apply to attach the listener and send. register passes classes
 * to TypeCenter, and release drops waiting tasks and then the service connection.
 */
package com.jallaza.pma.settings.remote.biz.service

import android.annotation.SuppressLint
import android.content.Context
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import com.jallaza.pma.settings.remote.biz.service.builder.RequestServiceBuilderController
import com.jallaza.pma.settings.remote.biz.service.builder.interf.functionvalue.FunctionValueChangedRemoteServiceBuilder
import com.jallaza.pma.settings.remote.biz.service.builder.interf.functionvalue.IFunctionValueChangedRemoteServiceBuilder
import com.jallaza.pma.settings.remote.biz.service.builder.interf.scene.ISceneModeRemoteServiceBuilder
import com.jallaza.pma.settings.remote.biz.service.builder.interf.scene.SceneModeRemoteServiceBuilder
import com.jallaza.pma.settings.remote.biz.service.builder.interf.seat.ISeatRemoteServiceBuilder
import com.jallaza.pma.settings.remote.biz.service.builder.interf.seat.SeatRemoteServiceBuilder
import com.jallaza.pma.settings.remote.biz.service.remote.FunctionValueChangedRemoteServiceManager
import com.jallaza.pma.settings.remote.biz.service.task.CarSettingsServiceRemoteRequestTask
import com.jallaza.pma.settings.remote.common.ServiceConnectionManager
import com.jallaza.pma.settings.remote.common.TypeCenter
import com.jallaza.pma.settings.remote.exception.InitParamsException
import com.jallaza.pma.settings.remote.utils.LogUtils

class CarSettingsInternalServiceRemote private constructor() {

    /**
     * Reading this before init throws UninitializedPropertyAccessException, so outside code reads
     * the nullable context property instead.
     */
    private lateinit var mContext: Context

    internal val context: Context? get() = if (::mContext.isInitialized) mContext else null

    private fun checkInit() {
        if (!::mContext.isInitialized) throw InitParamsException("初始化错误，请传入正确的Context。")
    }

    /**
     * The JVM initializes this holder on the first getDefault call, so the single instance is
     * created once and only when first needed.
     */
    private object InstanceHolder {
        /**
         * The instance holds only the application context set in init, not an Activity.
         */
        @SuppressLint("StaticFieldLeak")
        val sSingle = CarSettingsInternalServiceRemote()
    }

    fun init(context: Context) {
        // The application context is stored so that the long-lived singleton does not keep a
        // shorter-lived Context alive.
        mContext = context.applicationContext
        LogUtils.log("CarSettingsServiceRemote init")
        checkInit()
        // The context is assigned before the manager is initialized.
        FunctionValueChangedRemoteServiceManager.instance.initData()
    }

    /**
     * Registers each class in the order given; an empty call does nothing.
     */
    fun register(vararg clazz: Class<*>) {
        clazz.forEach { c ->
            TypeCenter.getInstance().register(c)
        }
    }

    fun release() {
        // Queued tasks are cleared before the connection they would use is released.
        CarSettingsServiceRemoteRequestTask.getInstance().clearWaitTasks()
        ServiceConnectionManager.getInstance().release()
    }

    companion object {

        /**
         * Each call returns a new Builder. R is the response type handed to the listener.
         */
        @JvmStatic
        fun <R> create(): Builder<R> {
            return Builder()
        }

        @JvmStatic
        fun getDefault(): CarSettingsInternalServiceRemote {
            return InstanceHolder.sSingle
        }
    }

    @Suppress("HardCodedStringLiteral")
    class Builder<R> {

        /**
         * Created on first use and reads the singleton's context then. If apply is called before
         * init, this throws UninitializedPropertyAccessException, not InitParamsException.
         */
        private val requestBuilderController by lazy {
            RequestServiceBuilderController<R>(
                context = getDefault().mContext
            )
        }

        /**
         * 功能开关
         */
        private fun getFunctionValueChangedService(): IFunctionValueChangedRemoteServiceBuilder<R> {
            getDefault().checkInit()
            val builder = FunctionValueChangedRemoteServiceBuilder<R>(this)
            // Each service getter replaces remoteServiceBuilder, so only the last service chosen
            // before apply is sent.
            requestBuilderController.remoteServiceBuilder = builder
            return builder
        }

        fun apply(listener: OnRemoteResponseListener<R>? = null) {
            // The listener, which may be null, is set before sendRequest.
            requestBuilderController.responseListener = listener
            requestBuilderController.sendRequest()
        }

        fun getSceneModeService(): ISceneModeRemoteServiceBuilder<R> {
            getDefault().checkInit()
            val builder = SceneModeRemoteServiceBuilder<R>(this)
            requestBuilderController.remoteServiceBuilder = builder
            return builder
        }

        fun getSeatService(): ISeatRemoteServiceBuilder<R> {
            getDefault().checkInit()
            val builder = SeatRemoteServiceBuilder<R>(this)
            requestBuilderController.remoteServiceBuilder = builder
            return builder
        }

        /**
         * Picks the function-value service, fills in the ID, version (0 by default) and data, and
         * sends the request in one call.
         */
        fun setFunctionValue(
            functionValueChangedId: Int,
            version: Int = 0,
            data: String
        ) {
            getFunctionValueChangedService().setFunctionValue(
                functionValueChangedId,
                version,
                data
            ).apply()
        }

    }

}
