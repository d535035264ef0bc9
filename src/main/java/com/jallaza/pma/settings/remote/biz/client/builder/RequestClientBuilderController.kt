/*
 * Builds a remote request from a configured client builder and sends it, either asynchronously
 * through the request task with results reported to a listener, or synchronously when the service
 * for the request's domain is already connected. Callers set the properties first; only
 * clientBuilder is required, since buildRequest throws InitParamsException without it. Both send
 * paths start from buildRequest, copy the domain into the request and set isEnabled before
 * sending.
 */
package com.jallaza.pma.settings.remote.biz.client.builder

import android.content.Context
import android.os.Process
import androidx.lifecycle.LifecycleOwner
import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.interf.IAbstractRemoteClientBuilder
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.connect.CarSettingsClientConnectionManager
import com.jallaza.pma.settings.remote.biz.client.task.CarSettingsClientRemoteRequestTask
import com.jallaza.pma.settings.remote.biz.client.task.send.base.ClientRequestSend
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import com.jallaza.pma.settings.remote.common.ServiceConnectionManager
import com.jallaza.pma.settings.remote.common.ThreadManager
import com.jallaza.pma.settings.remote.common.config.domain.DomainManager
import com.jallaza.pma.settings.remote.common.config.domain.model.Domain
import com.jallaza.pma.settings.remote.exception.InitParamsException
import com.jallaza.pma.settings.remote.utils.AppUtils
import com.jallaza.pma.settings.remote.utils.LogUtils

/**
 * Description: 请求构建器--控制器，方法提供同步和异步两种，方法调用后立即发送请求
 */
class RequestClientBuilderController<R>(
  private val context: Context,
) {

    var domain: Domain = DomainManager.carSettingsDomain
    /**
     * Copied into the request only by sendAsyncRequest; fetchDataSync returns its result directly
     * and never sets a listener.
     */
    var responseListener: OnRemoteResponseListener<R>? = null
    /**
     * Bound to the request only when sendAsyncRequest runs on the main thread; a background
     * caller's owner is ignored.
     */
    var lifecycleOwner: LifecycleOwner? = null
    var clientBuilder: IAbstractRemoteClientBuilder<R>? = null

    /**
     * 异步获取数据，设置监听器后，通过监听器返回
     */
    fun sendAsyncRequest() {
        // The settings below are written onto the object returned by the builder's remoteRequest
        // property.
        val request = buildRequest()
        request.domain = domain
        request.responseListener = responseListener
        // Async requests go out with isEnabled false, whereas fetchDataSync sets it true.
        request.isEnabled = false

        if (AppUtils.isMainThread) {
            lifecycleOwner?.let {
                request.bindLifecycle(it)
            }
        }
        LogUtils.log("[SendRequest] 异步获取数据。")
        // onStart is posted through ThreadManager instead of being called inline, and the listener
        // is read from the request inside the posted block.
        ThreadManager.runOnMainThread {
            request.responseListener?.onStart()
        }
        CarSettingsClientRemoteRequestTask.getInstance().sendRequest(context, request)
    }

    fun buildRequest(): RemoteClientRequest<R> {
        // Logged before the null check, so the PID and version appear even when the call then
        // throws.
        LogUtils.log("[SendRequest] From PID:${Process.myPid()}, version:${AppUtils.versionName}.")
        return clientBuilder?.remoteRequest ?: throw InitParamsException("RemoteRequest 不能为空，请检查 Controller 配置。")
    }

    /**
     * 返回同步的数据，注意：调用此接口时必须保证已连接服务端，如果当前的连接状态是未连接状态则会触发连接流程。
     */
    fun fetchDataSync(): R? {
        val request = buildRequest()
        request.domain = domain
        request.isEnabled = true

        val connectionState = ServiceConnectionManager.getInstance().getConnectionState(request.domain.packageName)
        // 18 为已连接状态
        if (connectionState == 18) {
            LogUtils.log("[SendRequest] 已连接状态，同步获取数据。")
            return ClientRequestSend.getInstance().send(request)
        } else {
            LogUtils.log("[SendRequest] 同步获取数据，当前状态未连接，尝试连接...")
            // The connect attempt uses CarSettingsRemote.default's context, not this controller's,
            // and is skipped if that context is null; null is returned either way, even if the
            // connection later succeeds.
            CarSettingsRemote.default.getContext()
                    ?.let {
                        CarSettingsClientConnectionManager.instance.connectService(it, request.domain)
                    }
            return null
        }
    }
}
