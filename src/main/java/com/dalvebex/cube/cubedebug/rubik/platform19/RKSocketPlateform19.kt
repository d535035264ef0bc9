/*
 * Opens a WebSocket with OkHttp and relays its events to the listener that the owning RKSocket
 * supplies. connect builds a new client with a 10-second ping and full-body logging, sends a JSON
 * "session" header that describes the device, and stores the socket. send and disconnect act on
 * that stored socket, so they depend on connect having run first. Text frames and open, closing,
 * closed and failure events are forwarded, while binary frames are only logged.
 */
package com.dalvebex.cube.cubedebug.rubik.platform19

import android.os.Build
import com.alibaba.fastjson.JSONObject
import com.dalvebex.cube.cubedebug.rubik.RKSocket
import com.dalvebex.cube.cubedebug.utils.LogUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString
import java.util.concurrent.TimeUnit

class RKSocketPlateform19(private val rkSocket: RKSocket) {
    /**
     * Null until connect runs, then replaced by each later connect.
     */
    private var websocket: WebSocket? = null

    fun  connect(url:String) {
        val logger = HttpLoggingInterceptor.Logger { message -> LogUtils.v("cb_socket:$message") }
        val loggingInterceptor = HttpLoggingInterceptor(logger)
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // OkHttp pings every 10 000 ms and fails the socket if no pong comes back.
        val okHttpClient = OkHttpClient.Builder()
            .pingInterval(10*1000, TimeUnit.MILLISECONDS)
            .addInterceptor(loggingInterceptor)
            .build()

        // The session header holds the OS release, a fixed platform name, brand and device joined
        // by a colon, and Build.ID under "token".
        val jsonObject = JSONObject()
        jsonObject["os"] = Build.VERSION.RELEASE
        jsonObject["platform"] = "android"
        jsonObject["name"] = Build.BRAND + ":" + Build.DEVICE
        jsonObject["token"] = Build.ID

        val str = jsonObject.toJSONString()
        val request = Request.Builder()
            .url(url)
            .header("session", str)
            .build()

        val listener: WebSocketListener = object : WebSocketListener() {

            override fun onMessage(webSocket: WebSocket, text: String) {
                // The listener is asserted non-null, so any event that arrives while RKSocket
                // returns null throws here.
                rkSocket.getWebSocketListener()!!.onMessage(webSocket, text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
                LogUtils.v("cb_socket: onMessage bytes=$bytes")
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                rkSocket.getWebSocketListener()!!.onClosed(webSocket, code, reason)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                rkSocket.getWebSocketListener()!!.onClosing(webSocket, code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // Many failures come with no response, so the status code falls back to 0.
                rkSocket.getWebSocketListener()!!.onFailure(webSocket, t, response?.code ?: 0)
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                rkSocket.getWebSocketListener()!!.onOpen(webSocket, response)
            }
        }

        websocket = okHttpClient.newWebSocket(request,listener)
    }

    fun disconnect() {
        // cancel drops the connection at once without a close handshake; before connect, the safe
        // call makes it do nothing.
        websocket?.cancel()
    }

    fun send(message: String) {
        // Throws NullPointerException if connect has not run; the message is only queued, and this
        // returns before it is delivered.
        websocket!!.send(message)
    }
}
