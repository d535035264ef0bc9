/*
 * Keeps each sent remote request under its request token until a response or a timeout arrives,
 * then reports the outcome to the request's listener on the main thread. addRequestCallback stores
 * a request and, by default, starts a 3 second timer. A response enters through sendResponse,
 * which either broadcasts it as JSON to the app's own package or hands it straight to
 * dispatchResponse. dispatchResponse finds the stored request, parses the payload by function ID
 * and notifies success or failure. Afterwards the entry is dropped unless its timestamp is
 * Long.MAX_VALUE. The singleton registers its broadcast receiver when first created, and reset
 * clears the map and unregisters it.
 */
package com.jallaza.pma.settings.remote.biz.client.task

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.jallaza.pma.settings.remote.CarSettingsRemote
import com.jallaza.pma.settings.remote.biz.client.builder.request.RemoteClientRequest
import com.jallaza.pma.settings.remote.biz.client.task.receiver.RequestCallbackMultiProcessReceiver
import com.jallaza.pma.settings.remote.biz.interf.OnRemoteResponseListener
import com.jallaza.pma.settings.remote.biz.interf.ResponseCallback
import com.jallaza.pma.settings.remote.biz.service.interf.scene.model.SceneModeObserverChange
import com.jallaza.pma.settings.remote.biz.service.interf.scene.model.SceneObserverChange
import com.jallaza.pma.settings.remote.common.ThreadManager
import com.jallaza.pma.settings.remote.exception.RemoteResponseException
import com.jallaza.pma.settings.remote.utils.AppUtils
import com.jallaza.pma.settings.remote.utils.GsonUtils
import com.jallaza.pma.settings.remote.utils.LogUtils
import com.jallaza.pma.settings.remote.utils.cast
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Request 消息发送后的回调存储容器
 * 收到服务端返回的Response 后，进行回调返回结果
 */

class RequestCallbackObserve {

    /**
     * Kept so that unregisterMultiProcessReceiver removes the same instance that was registered.
     */
    private var receiver: RequestCallbackMultiProcessReceiver? = null

    /**
     * Holds requests awaiting a response, keyed by request token. Both timeout coroutines on the
     * main-thread scope and the public methods modify it.
     */
    private val remoteRequestMap: ConcurrentHashMap<String, RemoteClientRequest<Any>> by lazy {
        ConcurrentHashMap()
    }

    /**
     * Runs on the first getInstance call. If no context is available at that moment, no receiver
     * is registered.
     */
    init {
        // 跨进程接收服务端返回消息
        registerMultiProcessReceiver()
    }

    /**
     * A linear scan that compares listeners with equals and returns the first match.
     * ConcurrentHashMap has no fixed iteration order, so when several tokens share a listener,
     * which one is returned is not defined. A null listener matches a request stored without a
     * listener.
     */
    fun <R> findRequestToken(listener: OnRemoteResponseListener<R>?): String? {
        for (requestFun in remoteRequestMap) {
            if (requestFun.value.responseListener == listener) {
                return requestFun.key
            }
        }
        return null
    }

    private fun reportSuccessError(message: String?, request: RemoteClientRequest<Any>) {
        dispatchException(
            RemoteResponseException("[RequestCallbackObserve] On success exception:$message"),
            request
        )
    }

    /**
     * Pass isAddTimeoutCallback = false for a request that should wait for its response with no 3
     * second limit.
     */
    fun addRequestCallback(
        requestToken: String,
        request: RemoteClientRequest<*>,
        isAddTimeoutCallback: Boolean = true
    ) {
        putRequestCallback(requestToken, request)

        if (isAddTimeoutCallback) {
            //添加超时任务
            addTimeoutCallbackObserve(requestToken)
        }
    }

    /**
     * If the entry is still present after the delay, the listener gets a timeout failure. Removal
     * is not forced, so an entry whose timestamp is Long.MAX_VALUE stays mapped and can still
     * match later responses.
     */
    private fun onRequestTimeout(requestToken: String) {
        if (!remoteRequestMap.containsKey(requestToken)) {
            //不存在说明已经有服务端回调，已经移除了。
            return
        }

        val request: RemoteClientRequest<Any>? = remoteRequestMap[requestToken]
        request?.let {
            dispatchException(
                RemoteResponseException("Request callback timeout, functionId:${it.functionId}"),
                it
            )
            removeRequestCallback(requestToken, false)
        }
    }

    /**
     * 3s 后检查请求是否已回调，未回调则按超时处理
     */
    private fun addTimeoutCallbackObserve(requestToken: String) {
        // The delay suspends without blocking the main thread. The check runs after
        // CALLBACK_TIMEOUT_MS whether or not a response came, and the containsKey check makes a
        // late firing do nothing.
        ThreadManager.getMainThreadScope().launch {
            delay(CALLBACK_TIMEOUT_MS)
            onRequestTimeout(requestToken)
        }
    }

    /**
     * 添加请求发送后的回调存储
     */
    private fun putRequestCallback(requestToken: String, request: RemoteClientRequest<*>) {
        // 移除超过2分钟的过期请求
        removeExpiredRequests()

        // If more than 300 entries remain after expiry, all of them are dropped, including ones
        // still waiting, and their listeners are not notified.
        if (remoteRequestMap.size > 300) {
            remoteRequestMap.clear()
        }

        // The !! throws a NullPointerException if cast returns null, and the token is then not
        // stored.
        remoteRequestMap[requestToken] = request.cast()!!
        LogUtils.log("[addRequestCallback] RequestToken:$requestToken, map:${remoteRequestMap}, hash code:${hashCode()}")
    }

    private fun removeExpiredRequests() {
        val iterator = remoteRequestMap.iterator()
        var mapRequest: RemoteClientRequest<*>
        val currentTimeMillis = System.currentTimeMillis()
        while (iterator.hasNext()) {
            mapRequest = iterator.next().value
            // Entries older than 120000 ms are dropped. An entry with timestamp Long.MAX_VALUE
            // gives a large negative difference, so it is never expired here.
            if (currentTimeMillis - mapRequest.timestamp > 2 * 60 * 1000) {
                iterator.remove()
            }
        }
    }

    /**
     * 共进程匹配服务端返回的，匹配发送消息存保存的消息
     * 通知对应的回调
     */
    fun dispatchResponse(response: ResponseCallback) {
        LogUtils.log("[matchRequestCallbackByResponseCallback] Map:$remoteRequestMap, token:${response.requestToken}")
        // Matching uses exact token equality. A token with no entry (already timed out, expired or
        // cleared) is silently ignored. The removal after notifying is not forced, so
        // Long.MAX_VALUE entries stay and can match further responses with the same token.
        for (requestFunction in remoteRequestMap) {
            if (requestFunction.key == response.requestToken) {
                if (response.isSuccess) {
                    handleSuccessResponse(response.jsonData, requestFunction.value)
                } else {
                    dispatchException(
                        RemoteResponseException(response.errorMessage, response.errorCode),
                        requestFunction.value
                    )
                }
                //移除保存的回调
                removeRequestCallback(response.requestToken)
                break
            }
        }
    }

    /**
     * 移除request map 里的请求数据
     * @param requestToken 移除的Key
     */
    fun removeRequestCallback(requestToken: String, isForce: Boolean = false) {
        if (remoteRequestMap.containsKey(requestToken)) {
            val request = remoteRequestMap[requestToken] ?: return
            //判断此条消息是否应该移除
            var needRemove = false
            if (request.timestamp != Long.MAX_VALUE) {
                needRemove = true
            }
            //如果需要移除或者强制移除，则清除
            if (needRemove || isForce) {
                remoteRequestMap.remove(requestToken)
            }

            LogUtils.log("[removeRequestCallback] Is need remove:${needRemove}, is force:${isForce} requestToken:$requestToken, map:${remoteRequestMap}")
        }
    }


    /**
     * Does nothing when no context is available. For the excluded packages, or when the app runs
     * more than one process, the response is serialized to JSON and broadcast only to this app's
     * package, on the action the registered receiver listens for. In all other cases it is
     * dispatched in place.
     */
    fun sendResponse(response: ResponseCallback) {
        context?.let {
            val currentPackageName = AppUtils.getAppPackageName(it)
            val processCount = AppUtils.getRunningProcessCount(it)

            LogUtils.log("Current app[${AppUtils.getAppPackageName(it)}], process count $processCount, hash code:${hashCode()}")
            //排除的包名或多进程时通过广播分发，否则直接在当前进程处理
            if (currentPackageName in EXCLUDED_PACKAGES || processCount > 1) {
                //多进程发送回调广播
                LogUtils.log("Send multi process or plugin apk request callback message, $response")
                val objectToJsonString = GsonUtils.toJson(response)

                val intent =
                    Intent(RequestCallbackMultiProcessReceiver.buildAction(currentPackageName))
                intent.setPackage(currentPackageName)
                intent.putExtra(
                    "extraResponseCallback",
                    objectToJsonString
                )
                it.sendBroadcast(intent)
            } else {
                dispatchResponse(response)
            }
        }
    }


    private fun handleSuccessResponse(jsonData: String?, request: RemoteClientRequest<Any>) {
        logListenerState(request.responseListener)
        try {
            // Only 12325 and 12328 parse jsonData into a model. Every other function ID reports
            // success with a plain Any and ignores the payload.
            when (request.functionId) {
                //场景
                12325 -> {
                    val successObject = GsonUtils.fromJson(jsonData, SceneObserverChange::class.java)
                    // Parsing happens on the calling thread, so parse errors reach the catch
                    // blocks below. Exceptions thrown later by the listener on the main thread are
                    // not caught here.
                    ThreadManager.runOnMainThread(Runnable {
                        notifySceneChange(
                            request,
                            successObject
                        )
                    })
                }

                //场景模式
                12328 -> {
                    val successObject = GsonUtils.fromJson(jsonData, SceneModeObserverChange::class.java)
                    ThreadManager.runOnMainThread(Runnable {
                        notifySceneModeChange(
                            request,
                            successObject
                        )
                    })
                }

                else -> {
                    ThreadManager.runOnMainThread({
                        notifySuccess(request)
                    })
                }
            }
            //data 获取失败
        } catch (e: ClassCastException) {
            // A parse failure becomes a failure callback, so the listener gets onFailure instead
            // of onSuccess for this response.
            reportSuccessError(e.message, request)
        } catch (e: JsonIOException) {
            reportSuccessError(e.message, request)
        } catch (e: JsonSyntaxException) {
            reportSuccessError(e.message, request)
        }
    }

    private fun dispatchException(
        exception: RemoteResponseException,
        request: RemoteClientRequest<Any>
    ) {
        logListenerState(request.responseListener)
        // Failure listeners are called on the main thread, the same as success listeners.
        ThreadManager.runOnMainThread(Runnable {
            notifyFailure(request, exception)
        })
    }

    private fun logListenerState(listener: OnRemoteResponseListener<*>?) {
        LogUtils.log("[checkListenerIsNull] Client set listener is ${if (listener == null) "null" else "not null"}")
    }


    fun clearRequests() {
        remoteRequestMap.clear()
    }


    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerMultiProcessReceiver() {
        LogUtils.log(
            "Register request callback multi process receiver, hash code:${hashCode()}"
        )
        context?.let {
            val action = RequestCallbackMultiProcessReceiver.buildAction(AppUtils.getAppPackageName(it))
            receiver = RequestCallbackMultiProcessReceiver()
            val filter = IntentFilter()
            filter.addAction(action)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33, a receiver registered at runtime must declare whether it is
                // exported. NOT_EXPORTED limits it to broadcasts from this app, which matches the
                // package-targeted broadcast in sendResponse.
                it.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                it.registerReceiver(receiver, filter)
            }
        }

    }

    /**
     * Clears stored requests without notifying their listeners.
     */
    fun reset() {
        remoteRequestMap.clear()
        unregisterMultiProcessReceiver()
    }

    fun unregisterMultiProcessReceiver() {
        receiver?.let { receiver ->
            context?.unregisterReceiver(receiver)
        }
    }

    /**
     * Read from CarSettingsRemote on every access, so it is null whenever that returns no context.
     */
    val context: Context?
        get() = CarSettingsRemote.default.getContext()


    companion object {
        // Delay in milliseconds before a request that has no response is failed.
        const val CALLBACK_TIMEOUT_MS = 3000L

        private val EXCLUDED_PACKAGES = arrayOf("com.android.systemui") // 这些包名的回调总是通过广播分发

        fun getInstance(): RequestCallbackObserve {
            return InstanceHolder.instance
        }

        //在主线程通知客户端回调结果
        private fun notifySceneChange(
            request: RemoteClientRequest<Any>,
            model: SceneObserverChange
        ) {
            request.responseListener?.onSuccess(model)
        }

        private fun notifySceneModeChange(
            request: RemoteClientRequest<Any>,
            model: SceneModeObserverChange
        ) {
            request.responseListener?.onSuccess(model)
        }

        private fun notifySuccess(request: RemoteClientRequest<Any>) {
            request.responseListener?.onSuccess(Any())
        }

        // Falls back to a generic exception when e is null, so onFailure always receives a
        // non-null value.
        private fun notifyFailure(request: RemoteClientRequest<Any>, e: RemoteResponseException?) {

            request.responseListener?.onFailure(
                e
                    ?: RemoteResponseException("Exception is null")
            )
        }
    }

    private object InstanceHolder {
        val instance = RequestCallbackObserve()
    }
}
