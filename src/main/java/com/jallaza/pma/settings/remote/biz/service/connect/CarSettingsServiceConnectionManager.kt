/*
 * Connects to a client package's remote service only while that package's process is running. The
 * binding is handed to the shared ServiceConnectionManager, and connect and disconnect events go
 * on to the CarSettingsServiceRemoteRequestTask singleton. A private holder object keeps the
 * single instance, which the companion's getInstance returns.
 */
package com.jallaza.pma.settings.remote.biz.service.connect

import android.content.Context
import com.jallaza.pma.settings.remote.biz.service.task.CarSettingsServiceRemoteRequestTask
import com.jallaza.pma.settings.remote.common.ServiceConnectionManager
import com.jallaza.pma.settings.remote.common.constants.ConnectionStatus
import com.jallaza.pma.settings.remote.listener.OnRemoteConnectionListener
import com.jallaza.pma.settings.remote.service.CarSettingsRemoteService
import com.jallaza.pma.settings.remote.utils.AppUtils
import com.jallaza.pma.settings.remote.utils.LogUtils

/**
 * 连接管理类
 *
 */
class CarSettingsServiceConnectionManager {

    /**
     * 客户端进程存在时，连接其Aidl服务
     */
    fun connectApp(context: Context, packageName: String) {
        // If the process is missing, the call returns before any connect attempt, so the request
        // task gets no callback for that package.
        if (!AppUtils.isProcessRunning(context, packageName)) {
            val msg = "当前客户端[${packageName}]进程不存在或已经Kill，无需连接Aidl通讯。"
            LogUtils.log(msg)
            return
        }
        // This state is only logged; connect is called whatever the state is.
        val currentState = ServiceConnectionManager.getInstance().getConnectionState(packageName)
        LogUtils.log("[connectApp] 三方App[${packageName}]，当前Service连接状态：${ConnectionStatus.getStatusText(currentState)}")
        ServiceConnectionManager.getInstance().connect(
            context,
            packageName,
            CarSettingsRemoteService.CarSettingsRemoteService0::class.java,
            object : OnRemoteConnectionListener {
                override fun onConnecting(packageName: String) {

                }

                override fun onConnected(packageName: String) {
                    CarSettingsServiceRemoteRequestTask.getInstance().onConnected(packageName)
                }

                // A disconnect reaches the request task as a connection timeout, not as a separate
                // event.
                override fun onDisconnected(packageName: String) {
                    CarSettingsServiceRemoteRequestTask.getInstance().onConnectionTimeout(packageName)
                }

            })
    }

    /**
     * The holder creates its instance once, on the first getInstance call.
     */
    private object InstanceHolder{
        private val instance = CarSettingsServiceConnectionManager()

        fun getInstance() = instance
    }

    companion object {
        fun getInstance() = InstanceHolder.getInstance()
    }
}
