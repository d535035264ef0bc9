/*
 * Manages a WebSocket owned by a native object, identified by nativePtr, and reports its open,
 * text message, close and failure events back to that object through JNI calls. newRKSocket builds
 * an instance and connects it; when PlatformUtil.isUnderPlatform19() is true the work goes to
 * RKSocketPlateform19, otherwise OkHttp is used with RKWebSocketListener. The companion drives one
 * global native connection by ip and port, remembers the last address that opened in the
 * rk_connect preferences, and announces state changes with a local connect-state broadcast and a
 * main-thread toast. globalConnect sets connectingIp and connectingPort before the native create
 * so onOpen can save them.
 */
package com.dalvebex.cube.cubedebug.rubik

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.fastjson.JSONObject
import com.dalvebex.cube.cubedebug.CubeDebug
import com.dalvebex.cube.cubedebug.rubik.platform19.PlatformUtil
import com.dalvebex.cube.cubedebug.rubik.platform19.RKSocketPlateform19
import com.dalvebex.cube.cubedebug.utils.LogUtils

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString

import java.util.concurrent.TimeUnit

class RKSocket private constructor(
    private var nativePtr: Long
) {

    /**
     * Set true by onOpen and false by onClosed or onFailure; read-only outside this class.
     */
    var isConnecting = false
        private set
    /**
     * Non-null only on the RKSocketPlateform19 path; send and disconnect pick their transport by
     * checking it.
     */
    private var rkSocketPlateform19: RKSocketPlateform19? = null

    private var websocket: WebSocket? = null
    private var mClient: OkHttpClient? = null
    private var webSocketListener: RKWebSocketListener? = null

    private fun connect(url: String) {
        // Created before the platform branch, so getWebSocketListener returns a listener on both
        // paths.
        webSocketListener = RKWebSocketListener(this)
        if (PlatformUtil.isUnderPlatform19()) {
            if (rkSocketPlateform19 == null) {
                rkSocketPlateform19 = RKSocketPlateform19(this)
            }
            rkSocketPlateform19!!.connect(url)
            return
        }
        // Log 打印
        val logging = HttpLoggingInterceptor(Logger())
        logging.level = HttpLoggingInterceptor.Level.BODY
        val builder = OkHttpClient.Builder()
        // Sends a ping once an hour (3,600,000 ms).
        builder.pingInterval(3600000, TimeUnit.MILLISECONDS)
        builder.addInterceptor(logging)
        mClient = builder.build()
        // The session header identifies the device: OS release, platform android, a name of the
        // form BRAND:DEVICE and Build.ID as token, serialized as one JSON string.
        val jsonObject = JSONObject()
        jsonObject.put("os", Build.VERSION.RELEASE)
        jsonObject.put("platform", "android")
        jsonObject.put("name", Build.BRAND + ":" + Build.DEVICE)
        jsonObject.put("token", Build.ID) // 补充 Token。
        val sessionJsonStr = jsonObject.toJSONString()
        val request = Request.Builder().url(url).header("session", sessionJsonStr).build()

        // The connection is opened asynchronously; its outcome arrives on the listener, not here.
        websocket = mClient!!.newWebSocket(
            request, webSocketListener as WebSocketListener
        )
    }

    class RKWebSocketListener : WebSocketListener {
        private var rkSocket: RKSocket? = null

        constructor(rkSocket: RKSocket) {
            this.rkSocket = rkSocket
        }

        /**
         * Marks the socket connected, notifies native code, broadcasts connecting=true, shows a
         * toast, and saves the address only when both connectingIp and connectingPort are
         * non-empty, which also stamps the current time.
         */
        override fun onOpen(
            webSocket: WebSocket, response: Response,
        ) {
            rkSocket!!.isConnecting = true
            nativeOnOpen(rkSocket!!.nativePtr)
            val intent = Intent("connect-state")
            intent.putExtra("connecting", true)
            LocalBroadcastManager.getInstance(CubeDebug.getApplicationContext()).sendBroadcast(intent)

            LogUtils.v("cb_socket: onOpen")
            updateState()
            if (!TextUtils.isEmpty(connectingIp) &&
                !TextUtils.isEmpty(connectingPort)) {
                saveAddress(CubeDebug.getApplicationContext(), connectingIp, connectingPort)
            }
        }

        override fun onFailure(
            webSocket: WebSocket,
            t: Throwable,
            response: Response?,
        ) {
            // Without an HTTP response the code passed on is 0.
            onFailure(webSocket, t, response?.code ?: 0)
        }

        override fun onMessage(
            webSocket: WebSocket,
            text: String,
        ) {
            nativeOnMessage(rkSocket!!.nativePtr, text)
            LogUtils.v("cb_socket: onMessage text=$text")
        }

        /**
         * Binary frames are only logged; native code receives text frames alone.
         */
        override fun onMessage(
            webSocket: WebSocket,
            bytes: ByteString,
        ) {
            super.onMessage(webSocket, bytes)
            LogUtils.v("cb_socket: onMessage bytes=$bytes")
        }

        /**
         * Only onClosed tells native code that the socket is closed; onClosing just logs.
         */
        override fun onClosed(
            webSocket: WebSocket,
            code: Int,
            reason: String,
        ) {
            rkSocket!!.isConnecting = false
            nativeOnClose(rkSocket!!.nativePtr, code, reason)
            val intent = Intent("connect-state")
            intent.putExtra("connecting", false)
            LocalBroadcastManager.getInstance(CubeDebug.getApplicationContext()).sendBroadcast(intent)
            LogUtils.v("cb_socket: onClosed reason=$reason")
            updateState()
        }

        override fun onClosing(
            webSocket: WebSocket,
            code: Int,
            reason: String,
        ) {
            LogUtils.v("cb_socket: onClosing reason=$reason")
        }

        /**
         * Shared failure path: accepts a null socket and throwable, sending an empty message when
         * the throwable is null, then clears isConnecting and broadcasts connecting=false the same
         * way onClosed does.
         */
        fun onFailure(
            webSocket: WebSocket?,
            t: Throwable?,
            code: Int,
        ) {
            rkSocket!!.isConnecting = false
            nativeOnFail(rkSocket!!.nativePtr, code, if (t == null) "" else t.message)
            val intent = Intent("connect-state")
            intent.putExtra("connecting", false)
            LocalBroadcastManager.getInstance(CubeDebug.getApplicationContext()).sendBroadcast(intent)
            LogUtils.v("cb_socket: onFailure code=$code")
            updateState()
            if (t != null) {
                LogUtils.e("cb_socket", t)
            }
        }
    }

    /**
     * 主动向外部发送消息。
     */
    fun send(data: String?) {
        // Uses the RKSocketPlateform19 transport if it exists, otherwise the OkHttp socket, which
        // must already have been created by connect; data must be non-null.
        if (rkSocketPlateform19 != null) {
            rkSocketPlateform19!!.send(data!!)
        } else {
            websocket!!.send(data!!)
        }
    }

    /**
     * 将 OkHttp 日志输出到 LogUtils。
     */
    class Logger internal constructor() : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            LogUtils.v("cb_socket:$message")
        }
    }

    /**
     * 用于主动断开
     */
    private fun disconnect() {
        if (rkSocketPlateform19 != null) {
            rkSocketPlateform19!!.disconnect()
        } else if (websocket != null) {
            // cancel drops the connection at once, without a close handshake, discarding queued
            // messages.
            websocket!!.cancel()
        }
    }

    fun getWebSocketListener(): RKWebSocketListener? {
        return webSocketListener
    }

    companion object {
        /**
         * A main-thread handler, so updateState can show toasts when it is called from socket
         * threads.
         */
        private val handler = Handler(Looper.getMainLooper())

        // jni 通信
        @JvmStatic
        private external fun nativeOnOpen(ptr: Long)
        @JvmStatic
        private external fun nativeOnMessage(ptr: Long, data: String?)
        @JvmStatic
        private external fun nativeOnClose(
            ptr: Long, code: Int, reason: String?,
        )

        @JvmStatic
        private external fun nativeOnFail(
            ptr: Long, code: Int, errorMsg: String?,
        )

        @JvmStatic
        external fun nativeGlobalCreate(ip: String?, port: String?)
        @JvmStatic
        external fun nativeGlobalDisconnect()
        @JvmStatic
        external fun nativeGlobalIsConnect(): Boolean
        @JvmStatic
        fun newRKSocket(nativePtr: Long, url: String): RKSocket {
            val rkSocket = RKSocket(nativePtr)
            rkSocket.connect(url)
            LogUtils.v("cb_socket: newRKSocket:$url")
            return rkSocket
        }

        @JvmStatic
        val isGlobalConnect: Boolean
            get() = nativeGlobalIsConnect()

        /**
         * Address of the current globalConnect attempt, read by onOpen to persist it after a
         * successful open.
         */
        private var connectingIp: String? = null
        private var connectingPort: String? = null
        @JvmStatic
        fun getLastIp(context: Context): String? {
            val prefs =
                context.getSharedPreferences("rk_connect", Context.MODE_PRIVATE)
            return prefs.getString("ip", null)
        }

        @JvmStatic
        fun getLastPort(context: Context): String? {
            val prefs =
                context.getSharedPreferences("rk_connect", Context.MODE_PRIVATE)
            return prefs.getString("port", null)
        }
        @JvmStatic
        fun getConnectTimestamp(context: Context): Long {
            val prefs = context.getSharedPreferences(
                "rk_connect", Context.MODE_PRIVATE)
            // Returns 0 when no address has been saved yet.
            return prefs.getLong("time", 0)
        }

        @JvmStatic
        fun globalConnect(ip: String?, port: String?) {
            // An existing global connection is torn down before a new one is created.
            if (isGlobalConnect) {
                disconnectGlobal()
            }
            // 用ip, port 创建连接
            connectingIp = ip
            connectingPort = port
            nativeGlobalCreate(ip, port)
        }
        @JvmStatic
        fun disconnectGlobal() {
            nativeGlobalDisconnect()
        }

        /**
         * 上次的ip, port，可能有一个为空字符串
         */
        @JvmStatic
        fun connectLastIp() {
            val ip = getLastIp(CubeDebug.getApplicationContext())
            val port = getLastPort(CubeDebug.getApplicationContext())
            // Reconnects only when both saved values are non-empty; otherwise it does nothing.
            if (!TextUtils.isEmpty(ip)
                && !TextUtils.isEmpty(port)) {
                globalConnect(ip, port)
            }
        }
        @JvmStatic
        fun saveAddress(
            context: Context, ip: String?, port: String?,
        ) {
            val prefs =
                context.getSharedPreferences("rk_connect", Context.MODE_PRIVATE)
            val editor = prefs.edit()
            // Empty values leave the stored ip or port unchanged, while the time is always
            // refreshed; apply writes asynchronously.
            if (!TextUtils.isEmpty(ip)) {
                editor.putString("ip", ip)
            }
            if (!TextUtils.isEmpty(port)) {
                editor.putString("port", port)
            }
            editor.putLong("time", System.currentTimeMillis())
            editor.apply()
        }

        @JvmStatic
        fun updateState() {
            // 使用Handler后，可以在任意线程调用。
            handler.post(object : Runnable {
                override fun run() {
                    val context: Context =
                        CubeDebug.getApplicationContext()
                    // The toast reflects the native global connection state, not this instance's
                    // isConnecting.
                    if (isGlobalConnect) {
                        Toast.makeText(context, "Cube Socket: 已链接", Toast.LENGTH_LONG)
                            .show()
                    } else {
                        Toast.makeText(context, "Cube Socket: 已断开", Toast.LENGTH_LONG)
                            .show()
                    }
                }
            })
        }
    }
}
