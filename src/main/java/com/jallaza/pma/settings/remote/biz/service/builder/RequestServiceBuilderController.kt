/*
 * Sends one remote CarSettings request assembled elsewhere. The caller assigns a builder to
 * remoteServiceBuilder and optionally a responseListener, then calls sendRequest. sendRequest
 * takes the builder's request, attaches the listener, posts onStart to the main thread and hands
 * the request with the context to the shared CarSettingsServiceRemoteRequestTask.
 */
package com.jallaza.pma.settings.remote.biz.service.builder

import android.content.Context
import android.os.Process
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import com.jallaza.pma.settings.remote.biz.service.builder.interf.IAbstractRemoteServiceBuilder
import com.jallaza.pma.settings.remote.biz.service.request.RemoteServiceRequest
import com.jallaza.pma.settings.remote.biz.service.task.CarSettingsServiceRemoteRequestTask
import com.jallaza.pma.settings.remote.common.ThreadManager
import com.jallaza.pma.settings.remote.exception.InitParamsException
import com.jallaza.pma.settings.remote.utils.AppUtils
import com.jallaza.pma.settings.remote.utils.LogUtils

internal class RequestServiceBuilderController<R> constructor(val context: Context) {
    internal var responseListener: OnRemoteResponseListener<R>? = null

    /**
     * 远程服务 Builder 接口
     */
    internal var remoteServiceBuilder: IAbstractRemoteServiceBuilder<R>? = null

    @Throws(InitParamsException::class)
    fun sendRequest() {

        // A null builder and a builder returning nothing both lead to the exception below, so
        // sendRequest never dispatches without a request.
        val remoteRequest = remoteServiceBuilder?.getRemoteRequest()
        if (remoteRequest == null) {
            throw InitParamsException("RemoteRequest 不能为空，请检查 Controller 配置。")
        }

        val myPid = Process.myPid()
        val processName = context.applicationInfo.processName
        LogUtils.log("[SendRequest] From PID:${myPid}, processName:$processName, version:${AppUtils.versionName}.")

        // This replaces any listener already on the request, with null if responseListener was
        // never set, so onStart reaches only this controller's listener.
        remoteRequest.apply {
            listener = responseListener
        }

        notifyStart(remoteRequest)

        CarSettingsServiceRemoteRequestTask.getInstance().sendRequest(context, remoteRequest)
    }

    companion object {

        /**
         * Reads the listener from the request, so it must run after the listener is attached.
         */
        private fun <R> notifyStart(remoteRequest: RemoteServiceRequest<R>) {
            ThreadManager.runOnMainThread(Runnable { remoteRequest.listener?.onStart() })
        }
    }
}
