/*
 * Connects the client to a domain's remote service through ServiceConnectionManager and routes
 * connection events onward. An onConnecting event clears pending request callbacks and goes
 * through retryConnect, whose checks may call connectService again. Connected and disconnected
 * events go to CarSettingsClientRemoteRequestTask. One shared instance is reached through
 * instance, and its lastRetryTime throttles reconnect attempts across all domains.
 */
package com.jallaza.pma.settings.remote.biz.client.connect

import android.content.Context
import android.text.TextUtils
import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.task.CarSettingsClientRemoteRequestTask
import com.jallaza.pma.settings.remote.biz.client.task.RequestCallbackObserve
import com.jallaza.pma.settings.remote.common.ServiceConnectionManager
import com.jallaza.pma.settings.remote.common.config.domain.DomainManager
import com.jallaza.pma.settings.remote.common.config.domain.model.Domain
import com.jallaza.pma.settings.remote.common.constants.ConnectionStatus
import com.jallaza.pma.settings.remote.listener.OnRemoteConnectionListener
import com.jallaza.pma.settings.remote.utils.AppUtils
import com.jallaza.pma.settings.remote.utils.LogUtils

class CarSettingsClientConnectionManager {

    /**
     * The holder object creates the manager on the first access of instance.
     */
    object InstanceHolder {
        val manager = CarSettingsClientConnectionManager()
    }

    companion object {
        val instance: CarSettingsClientConnectionManager
            get() = InstanceHolder.manager
    }

    /**
     * 连接服务
     */
    fun connectService(context: Context, domain: Domain) {
        // The status is only read for the log line; connect is called regardless of its value.
        val connectionStatus =
            ServiceConnectionManager.getInstance().getConnectionState(domain.packageName)
        LogUtils.log(
            "[connect] Service[$domain] connection status:${ConnectionStatus.getStatusText(
                connectionStatus
            )}, preparing to connect..."
        )
        ServiceConnectionManager.getInstance().connect(
            context,
            domain.packageName,
            domain.serviceClass,
            object : OnRemoteConnectionListener {
                override fun onConnecting(packageName: String) {
                    RequestCallbackObserve.getInstance().clearRequests()
                    retryConnect(domain)
                }

                override fun onConnected(packageName: String) {
                    CarSettingsClientRemoteRequestTask.getInstance().onConnected(packageName)
                }

                override fun onDisconnected(packageName: String) {
                    CarSettingsClientRemoteRequestTask.getInstance().onConnectionTimeout(packageName)
                }
            })
    }


    /**
     * 存储上次连接服务时间
     */
    private var lastRetryTime: Long = 0


    /**
     * 尝试重新连接业务服务。
     */
    private fun retryConnect(domain: Domain) {
        // Domains that DomainManager reports as cube packages are never reconnected here.
        if (DomainManager.isCubePackage(domain)) {
            LogUtils.log("[retryConnectOnDisconnected] [$domain]连接断开，无需重新尝试连接。")
            return
        }
        val context = CarSettingsRemote.default.getContext()
        val appPackageName = AppUtils.getAppPackageName(context)
        if (context == null || TextUtils.isEmpty(appPackageName)) {
            return
        }
        // Reconnects only while this app's own process is still running, as reported by AppUtils.
        if (!AppUtils.isProcessRunning(context, appPackageName!!)) {
            LogUtils.log("当前客户端[$appPackageName]进程不存在或已经Kill，无需尝试重新连接。")
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // 180000 ms is three minutes. With lastRetryTime at 0 the first attempt passes, and a
        // second attempt 100 s later (100000 < 180000) is skipped.
        if (currentTimeMillis - lastRetryTime < 180000) {
            LogUtils.log("[retryConnectOnDisconnected] 客户端[$appPackageName]服务连接断开，距离上次连接时长小于3分钟，不进行连接。")
            return
        }
        LogUtils.log("[retryConnectOnDisconnected] 客户端[$appPackageName]服务连接断开，尝试重新连接。")
        // Stamped before connecting, so any onConnecting that follows within three minutes is
        // throttled instead of starting another connect.
        lastRetryTime = currentTimeMillis
        connectService(context, domain)
    }
}
