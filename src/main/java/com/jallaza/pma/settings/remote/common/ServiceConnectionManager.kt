/*
 * Keeps one binding per package name to a remote settings service: it tracks a status code in a
 * map (16 disconnected, 17 connecting, 18 connected) and caches the remote interface once the
 * service connects. connect sets 17, builds a RemoteServiceConnection (whose constructor starts a
 * timeout coroutine) and binds. onServiceConnected cancels that timer, stores the interface and
 * sets 18. If the timer fires first, the connection unbinds and rebinds itself up to
 * MAX_RETRY_COUNT times, then sets 16 and calls onDisconnected. sendRequest calls through the
 * cached interface.
 */
package com.jallaza.pma.settings.remote.common

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.jallaza.pma.settings.remote.listener.OnRemoteConnectionListener
import com.jallaza.pma.settings.remote.service.CarSettingsRemoteService
import com.jallaza.pma.settings.remote.service.Request
import com.jallaza.pma.settings.remote.service.Response
import com.jallaza.pma.settings.remote.service.SunService
import com.jallaza.pma.settings.remote.utils.LogUtils
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 服务连接管理器
 * 负责管理远程服务连接，处理绑定/解绑流程、超时重试逻辑。
 * 连接状态：16 = 已断开，17 = 连接中，18 = 已连接
 */
class ServiceConnectionManager private constructor() {
    /**
     * Filled only by onServiceConnected and cleared only by onServiceDisconnected.
     */
    private val mRemoteServices: ConcurrentHashMap<String, SunService> by lazy { ConcurrentHashMap() }
    private val mRemoteServiceConnections: ConcurrentHashMap<String, RemoteServiceConnection> by lazy { ConcurrentHashMap() }
    /**
     * A missing key reads as 16 in getConnectionState.
     */
    private val mRemoteServiceConnectionsStatus: ConcurrentHashMap<String, Int> by lazy { ConcurrentHashMap() }

    /**
     * Read each time a timer starts, so a change affects only later attempts.
     */
    private var timeoutMillis = DEFAULT_TIMEOUT

    companion object {
        const val DEFAULT_TIMEOUT = 10000L
        const val MAX_RETRY_COUNT = 3

        /**
         * InstanceHolder is initialised on first access, giving one lazily created manager per
         * process.
         */
        fun getInstance(): ServiceConnectionManager {
            return InstanceHolder.manager
        }
    }

    object InstanceHolder {
        val manager = ServiceConnectionManager()
    }

    fun isServiceBound(packageName: String): Boolean {
        synchronized(this) {
            val sunService = mRemoteServices[packageName] ?: return false
            // pingBinder is false once the remote process has died, so a stale cached entry counts
            // as unbound.
            return sunService.asBinder().pingBinder()
        }
    }

    /**
     * Returns null when no interface is cached or the call throws RemoteException; the status map
     * is not consulted.
     */
    fun sendRequest(packageName: String, request: Request): Response? {
        val remoteService = mRemoteServices[packageName]
        remoteService?.let {
            try {
                LogUtils.log("SunService[$packageName] send request, request data:${request.data}.")
                return it.handleRequest(request)
            } catch (e: RemoteException) {
                e.printStackTrace()
                LogUtils.log("SunService[$packageName] exception:${Unit}")
                return null
            }
        }

        return null
    }

    fun connect(context: Context, packageName: String, service: Class<out CarSettingsRemoteService>, listener: OnRemoteConnectionListener? = null) {
        val intent = Intent()
        intent.component = ComponentName(packageName, service.name)

        // 17：连接中
        if (getConnectionState(packageName) == 17) {
            return
        }

        // Releases any earlier system binding but keeps its entry and status; both are overwritten
        // just below.
        unbind(context, packageName, false)

        // 设置为连接中状态
        mRemoteServiceConnectionsStatus[packageName] = 17

        // 绑定服务
        val connection = RemoteServiceConnection(context, intent, packageName, listener)
        mRemoteServiceConnections[packageName] = connection
        bindService(context, intent, connection)
    }

    private fun bindService(context: Context, intent: Intent, connection: RemoteServiceConnection) {
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * 获取连接状态
     */
    fun getConnectionState(packageName: String): Int {
        // Example: stored 18 but the cached binder fails its ping → returns 16, without changing
        // the map.
        val status = mRemoteServiceConnectionsStatus[packageName] ?: 16
        // 若为已连接但服务不存在 → 视为断开
        if (status == 18 && !isServiceBound(packageName)) {
            return 16
        }

        return status
    }

    fun setTimeoutMillis(millisecond: Long) {
        // Values under 1000 ms are ignored and the previous timeout is kept.
        if (millisecond >= 1000) {
            timeoutMillis = millisecond
        }
    }

    /**
     * With isChangeStatus false only the system binding is dropped. A null context skips
     * unbindService but still clears the entry when isChangeStatus is true.
     * IllegalArgumentException from an unbound connection is logged and ignored.
     */
    fun unbind(context: Context?, packageName: String, isChangeStatus: Boolean = true) {
        synchronized(this) {
            val conn = mRemoteServiceConnections[packageName]
            LogUtils.log("ServiceConnectionManager unbind connection:$packageName, isExit:${conn != null}")

            if (conn != null && context != null) {
                try {
                    context.unbindService(conn)
                } catch (e: IllegalArgumentException) {
                    LogUtils.log("${e.message}Unbind exception:")
                }
            }

            if (isChangeStatus) {
                mRemoteServiceConnections.remove(packageName)
                mRemoteServiceConnectionsStatus[packageName] = 16
            }
        }
    }

    /**
     * Sets every known status to 16 but keeps connection entries and cached interfaces; a null
     * context skips all unbinding.
     */
    fun unbindAll(context: Context?) {
        synchronized(this) {
            mRemoteServiceConnections.forEach { (_, conn) ->
                if (context == null) return@forEach
                try {
                    context.unbindService(conn)
                } catch (e: IllegalArgumentException) {
                    e.message
                }
            }

            // Overwriting existing keys during iteration is permitted by ConcurrentHashMap.
            mRemoteServiceConnectionsStatus.forEach { (pkg, _) ->
                mRemoteServiceConnectionsStatus[pkg] = 16
            }
        }
    }

    fun release() {

    }

    /**
     * 远程服务连接回调（带超时机制）
     */
    private inner class RemoteServiceConnection(
        private val context: Context,
        private val intent: Intent,
        private val packageName: String,
        private val listener: OnRemoteConnectionListener?
    ) : ServiceConnection {

        private var timeoutJob: Job? = null
        /**
         * Example with defaults: one attempt plus 3 rebinds gives 4 timed attempts, about 40 s
         * before giving up.
         */
        private var retryCount = 0

        init {
            LogUtils.log("[addConnectTimeout] Service[$packageName] add connection timeout listening.")
            addConnectTimeout()
        }

        /**
         * 开始计时
         */
        private fun addConnectTimeout() {
            timeoutJob?.cancel()
            // MainScope dispatches on the main thread, so the timeout handler and its map updates
            // run there; cancelling during the delay suppresses it.
            timeoutJob = ThreadManager.getMainThreadScope().launch {
                delay(timeoutMillis)
                handleConnectTimeout()
            }
        }

        /**
         * 取消计时
         */
        private fun cancelConnectTimeout() {
            timeoutJob?.cancel()
        }

        /**
         * 处理超时
         */
        private fun handleConnectTimeout() {
            // A timer whose connection has been replaced by a later connect call does nothing.
            if (mRemoteServiceConnections[packageName] !== this) {
                return
            }

            // 如果状态已变为已连接，取消计时后返回
            if (getConnectionState(packageName) == 18) {
                cancelConnectTimeout()
                return
            }

            // 断开当前连接
            unbind(context, packageName, false)

            // 尝试重连
            if (retryCount < MAX_RETRY_COUNT) {
                retryCount++
                LogUtils.log(
                    "[handleConnectTimeoutTask] Service[$packageName] " +
                            "try reconnecting:${retryCount}/${MAX_RETRY_COUNT}"
                )
                addConnectTimeout()
                // Rebinds with this same object, keeping the retry count.
                bindService(context, intent, this)
            } else {
                LogUtils.log("[onServiceConnected] Service[$packageName] connection timeout!")
                // After the final timeout the entry stays in the map, so a later connect unbinds
                // it first.
                mRemoteServiceConnectionsStatus[packageName] = 16
                listener?.onDisconnected(packageName)
            }
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val sunService = SunService.Stub.asInterface(service)
            LogUtils.log("[onConnected] [$name] connected!")

            // 连接成功，取消计时
            cancelConnectTimeout()

            // 保存服务实例
            mRemoteServices[name.packageName] = sunService
            // The key matches connect's packageName because the intent's component was built from
            // it.
            mRemoteServiceConnectionsStatus[name.packageName] = 18
            listener?.onConnected(name.packageName)
        }

        /**
         * Android keeps the binding and calls onServiceConnected again if the service restarts; no
         * new timer is started for that wait.
         */
        override fun onServiceDisconnected(name: ComponentName) {
            LogUtils.log("[onDisconnected] [$name] disconnected!")
            cancelConnectTimeout()
            mRemoteServices.remove(name.packageName)
            mRemoteServiceConnectionsStatus[name.packageName] = 16
            listener?.onConnecting(name.packageName)
        }
    }
}
